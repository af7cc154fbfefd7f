/*
 * Builds handler references for three comment actions. Each one pairs the action from the
 * api.Comments controller instance with a HandlerDef. The HandlerDef records the controller name,
 * method, parameter types, HTTP verb, a note string and a path pattern. Every path begins with the
 * router prefix imported as _prefix.
 */
import unnamed.Routes.{prefix => _prefix}

package api.ref {
  import models.UUID
  import play.api.Play
  import play.api.mvc.HandlerRef
  import router.HandlerDef

  class ReverseComments {

    /**
     * The $id<[^/]+> part of the pattern matches exactly one path segment, so an id must contain
     * no slash to fit this route.
     */
    def editComment(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).editComment(id), HandlerDef(this, "api.Comments", "editComment", Seq(classOf[UUID]), "POST", """""", _prefix + """api/comment/$id<[^/]+>/editComment""")
    )
  
    def comment(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).comment(id), HandlerDef(this, "api.Comments", "comment", Seq(classOf[UUID]), "POST", """ ----------------------------------------------------------------------
 COMMENTS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/comment/$id<[^/]+>""")
    )
  
    def removeComment(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).removeComment(id), HandlerDef(this, "api.Comments", "removeComment", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/comment/$id<[^/]+>/removeComment""")
    )
  
  }


}

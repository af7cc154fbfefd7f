/*
 * Builds handler references for three thumbnail actions on api.Thumbnails. Each pairs the
 * controller's action with route metadata: verb, parameter types and a path under the router
 * prefix.
 */
import unnamed.Routes.{prefix => _prefix}

package api.ref {
  import models.UUID
  import play.api.Play
  import play.api.mvc.HandlerRef
  import router.HandlerDef

  class ReverseThumbnails {

    /**
     * The controller lookup falls back to Play's DefaultGlobal when no application is running, so
     * the reference can be built without a started app.
     */
    def removeThumbnail(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).removeThumbnail(id), HandlerDef(this, "api.Thumbnails", "removeThumbnail", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/thumbnails/$id<[^/]+>""")
    )
  
    def list(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).list(), HandlerDef(this, "api.Thumbnails", "list", Seq(), "GET", """""", _prefix + """api/thumbnails""")
    )
  
    /**
     * The upload route uses the api/fileThumbnail path, not api/thumbnails.
     */
    def uploadThumbnail(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).uploadThumbnail(), HandlerDef(this, "api.Thumbnails", "uploadThumbnail", Seq(), "POST", """ ----------------------------------------------------------------------
 THUMBNAILS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/fileThumbnail""")
    )
  
  }


}

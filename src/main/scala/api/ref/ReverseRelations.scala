/*
 * Builds HandlerRef values for the routes of the api.Relations controller. Each method looks up
 * the controller, calls the action of the same name with its arguments, and pairs that call with a
 * HandlerDef. The HandlerDef records the controller name, method name, parameter classes, HTTP
 * verb, a comment string and the path pattern, with the path put after the imported prefix. The
 * class keeps no state of its own.
 */
import unnamed.Routes.{prefix => _prefix}
import models.UUID
import play.api.mvc.HandlerRef
import router.HandlerDef

package api.ref {

  /**
   * Holds no fields, so every call builds a new HandlerRef.
   */
  class ReverseRelations {

    // Controller instances come from the running application's global settings, or the default ones.
    def delete(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Relations]).delete(id), HandlerDef(this, "api.Relations", "delete", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/relations/$id<[^/]+>""")
    )
  
    /**
     * Uses the same path pattern as delete, and only the verb tells them apart. The pattern
     * $id<[^/]+> matches a single path segment, so api/relations/abc matches but api/relations/a/b
     * does not.
     */
    def get(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Relations]).get(id), HandlerDef(this, "api.Relations", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/relations/$id<[^/]+>""")
    )
  
    /**
     * The three classOf[String] entries follow the order of the arguments passed to findTargets.
     * The path has no placeholder, so none of the three values is part of the pattern.
     */
    def findTargets(sourceId:String, sourceType:String, targetType:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Relations]).findTargets(sourceId, sourceType, targetType), HandlerDef(this, "api.Relations", "findTargets", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """api/relations/search""")
    )
  
    /**
     * The empty parameter Seq matches the call with no arguments. This route shares its path with
     * list and differs only by POST.
     */
    def add(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Relations]).add(), HandlerDef(this, "api.Relations", "add", Seq(), "POST", """""", _prefix + """api/relations""")
    )
  
    /**
     * Unlike the other routes, list carries a banner text as its HandlerDef comment instead of an
     * empty string.
     */
    def list(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Relations]).list(), HandlerDef(this, "api.Relations", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 RELATIONS API
 ----------------------------------------------------------------------""", _prefix + """api/relations""")
    )
  
  }


}

/*
 * Builds, for each action of controllers.CurationObjects, a Play HandlerRef that pairs a call on
 * that controller's action with a HandlerDef describing its route. Every method has the same
 * shape: it gets the controller instance from the running application's global object, or from
 * play.api.DefaultGlobal when no application is started. It invokes the action of the same name
 * with the given arguments. It then describes the route by controller name, method name, parameter
 * classes, HTTP verb, route comment text and path pattern. The pattern is the shared routes prefix
 * followed by a path in which $name<[^/]+> matches exactly one segment containing no slash.
 */
import unnamed.Routes.{prefix => _prefix}
import play.core.Router._
import router.HandlerDef
import models.UUID

package controllers.ref {

  // Handler references for the CurationObjects routes
  class ReverseCurationObjects {

    /**
     * The parameter classes must list the action's arguments in order, here a single UUID. The
     * empty triple-quoted string means the route has no comment text.
     */
    def getStatusFromRepository(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).getStatusFromRepository(id), HandlerDef(this, "controllers.CurationObjects", "getStatusFromRepository", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/getStatusFromRepository""")
      )
    }
  
    /**
     * For a request to spaces/curations/abc/edit, abc is the segment bound to id. A value holding
     * a slash cannot match [^/]+.
     */
    def editCuration(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).editCuration(id), HandlerDef(this, "controllers.CurationObjects", "editCuration", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/edit""")
      )
    }
  
    /**
     * This is a GET, like getStatusFromRepository and compareToRepository, although its name
     * suggests a change of state.
     */
    def sendToRepository(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).sendToRepository(id), HandlerDef(this, "controllers.CurationObjects", "sendToRepository", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/sendToRepository""")
      )
    }
  
    /**
     * It has the same path pattern, spaces/curations/$id, as getCurationObject. Only the verb
     * tells the two routes apart: DELETE here, GET there.
     */
    def deleteCuration(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).deleteCuration(id), HandlerDef(this, "controllers.CurationObjects", "deleteCuration", Seq(classOf[UUID]), "DELETE", """""", _prefix + """spaces/curations/$id<[^/]+>""")
      )
    }
  
    /**
     * Only id appears in the pattern. curationFolderId, limit and pageIndex are listed among the
     * parameter classes but not in the path, so Play binds them from the query string. The order
     * UUID, String, Int, Int must match the action's argument order.
     */
    def getUpdatedFilesAndFolders(id:UUID, curationFolderId:String, limit:Int, pageIndex:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).getUpdatedFilesAndFolders(id, curationFolderId, limit, pageIndex), HandlerDef(this, "controllers.CurationObjects", "getUpdatedFilesAndFolders", Seq(classOf[UUID], classOf[String], classOf[Int], classOf[Int]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/updatedFilesAndFolders""")
      )
    }
  
    /**
     * The route has two path variables. For spaces/curations/A/spaces/B/update, A binds to id and
     * B to spaceId, and both are declared as UUID.
     */
    def updateCuration(id:UUID, spaceId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).updateCuration(id, spaceId), HandlerDef(this, "controllers.CurationObjects", "updateCuration", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """spaces/curations/$id<[^/]+>/spaces/$spaceId<[^/]+>/update""")
      )
    }
  
    /**
     * This route takes only the curation id from the path and has no query parameters.
     */
    def findMatchingRepositories(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).findMatchingRepositories(id), HandlerDef(this, "controllers.CurationObjects", "findMatchingRepositories", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/matchmaker""")
      )
    }
  
    /**
     * Unlike most routes here, this one starts under dataset/, with the dataset id in the second
     * segment. The space argument is not in the pattern, so it comes from the query string.
     */
    def newCO(id:UUID, space:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).newCO(id, space), HandlerDef(this, "controllers.CurationObjects", "newCO", Seq(classOf[UUID], classOf[String]), "GET", """""", _prefix + """dataset/$id<[^/]+>/curations/new""")
      )
    }
  
    /**
     * limit is absent from the pattern and is read from the query string, while the path itself is
     * shared with deleteCuration.
     */
    def getCurationObject(id:UUID, limit:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).getCurationObject(id, limit), HandlerDef(this, "controllers.CurationObjects", "getCurationObject", Seq(classOf[UUID], classOf[Int]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>""")
      )
    }
  
    /**
     * This is a POST to a fixed suffix, with the curation id as its only parameter.
     */
    def submitRepositorySelection(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).submitRepositorySelection(id), HandlerDef(this, "controllers.CurationObjects", "submitRepositorySelection", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/curations/$id<[^/]+>/submitRepositorySelection""")
      )
    }
  
    /**
     * repository is not a path segment, so a request looks like
     * spaces/curations/abc/compareToRepository?repository=x.
     */
    def compareToRepository(id:UUID, repository:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).compareToRepository(id, repository), HandlerDef(this, "controllers.CurationObjects", "compareToRepository", Seq(classOf[UUID], classOf[String]), "GET", """""", _prefix + """spaces/curations/$id<[^/]+>/compareToRepository""")
      )
    }
  
    /**
     * Both ids sit in the path: dataset/D/curations/spaces/S/submit binds D to id and S to
     * spaceId. It has the same method name as the Spaces submit route, but it is tied to
     * CurationObjects.
     */
    def submit(id:UUID, spaceId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.CurationObjects]).submit(id, spaceId), HandlerDef(this, "controllers.CurationObjects", "submit", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """dataset/$id<[^/]+>/curations/spaces/$spaceId<[^/]+>/submit""")
      )
    }
  
  }

}

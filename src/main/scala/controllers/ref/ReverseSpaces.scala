/*
 * Creates Play HandlerRef values for the actions of controllers.Spaces. Each one joins the action
 * call to a HandlerDef naming controller, method, parameter classes, verb, route comment and a
 * prefixed path pattern. The controller comes from the started application's global object, or
 * from play.api.DefaultGlobal if no application is running. Path variables use $id<[^/]+>,
 * matching a single slash-free segment, and arguments absent from the pattern are query-string
 * parameters.
 */
import unnamed.Routes.{prefix => _prefix}
import play.core.Router._
import router.HandlerDef
import models.UUID

package controllers.ref {

  // Handler references for the Spaces routes
  class ReverseSpaces {

    /**
     * It has the same path, spaces/$id/extractors, as selectExtractors. The verb separates them:
     * POST here and GET there.
     */
    def updateExtractors(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateExtractors(id), HandlerDef(this, "controllers.Spaces", "updateExtractors", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
      )
    }
  
    /**
     * The pattern spaces/$id carries only id, so size and direction arrive as query parameters.
     */
    def getSpace(id:UUID, size:Int, direction:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).getSpace(id, size, direction), HandlerDef(this, "controllers.Spaces", "getSpace", Seq(classOf[UUID], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/$id<[^/]+>""")
      )
    }
  
    /**
     * All eight arguments come from the query string, since the path is just spaces.
     * Option[String] and Boolean are listed as classes, and classOf[Option[String]] erases to
     * Option. The comment text holds a dashed section heading reading Spaces.
     */
    def list(when:String, date:String, size:Int, mode:String, owner:Option[String], showAll:Boolean, showPublic:Boolean, onlyTrial:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).list(when, date, size, mode, owner, showAll, showPublic, onlyTrial), HandlerDef(this, "controllers.Spaces", "list", Seq(classOf[String], classOf[String], classOf[Int], classOf[String], classOf[Option[String]], classOf[Boolean], classOf[Boolean], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 Spaces
 ----------------------------------------------------------------------""", _prefix + """spaces""")
      )
    }
  
    /**
     * following is a literal segment that the [^/]+ variable in getSpace's spaces/$id pattern
     * would also match.
     */
    def followingSpaces(index:Int, size:Int, mode:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).followingSpaces(index, size, mode), HandlerDef(this, "controllers.Spaces", "followingSpaces", Seq(classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/following""")
      )
    }
  
    /**
     * This is a POST carrying the space id from the path.
     */
    def inviteToSpace(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).inviteToSpace(id), HandlerDef(this, "controllers.Spaces", "inviteToSpace", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/invite""")
      )
    }
  
    /**
     * This is a POST with no parameters, so the parameter class list is empty.
     */
    def submit(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).submit(), HandlerDef(this, "controllers.Spaces", "submit", Seq(), "POST", """""", _prefix + """spaces/submit""")
      )
    }
  
    /**
     * This is the GET counterpart of updateExtractors on the same path.
     */
    def selectExtractors(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).selectExtractors(id), HandlerDef(this, "controllers.Spaces", "selectExtractors", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
      )
    }
  
    /**
     * id is the only parameter, taken from spaces/$id/users.
     */
    def manageUsers(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).manageUsers(id), HandlerDef(this, "controllers.Spaces", "manageUsers", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/users""")
      )
    }
  
    /**
     * index and limit are not in the pattern and are read from the query string in that order.
     */
    def stagingArea(id:UUID, index:Int, limit:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).stagingArea(id, index, limit), HandlerDef(this, "controllers.Spaces", "stagingArea", Seq(classOf[UUID], classOf[Int], classOf[Int]), "GET", """""", _prefix + """spaces/$id<[^/]+>/stagingArea""")
      )
    }
  
    /**
     * Like following, the literal new in spaces/new would also satisfy getSpace's [^/]+ segment.
     */
    def newSpace(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).newSpace(), HandlerDef(this, "controllers.Spaces", "newSpace", Seq(), "GET", """""", _prefix + """spaces/new""")
      )
    }
  
    /**
     * This is a GET route even though its name suggests a change.
     */
    def updateSpace(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateSpace(id), HandlerDef(this, "controllers.Spaces", "updateSpace", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/updateSpace""")
      )
    }
  
    /**
     * addRequest is a GET bound only to the space id from the path.
     */
    def addRequest(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).addRequest(id), HandlerDef(this, "controllers.Spaces", "addRequest", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/addRequest""")
      )
    }
  
  }

}

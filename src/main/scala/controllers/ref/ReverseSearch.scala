/*
 * Produces a Play HandlerRef for each action of controllers.Search, combining the action call with
 * a HandlerDef of controller name, method name, parameter classes, verb, route comment and path
 * pattern. Each method gets the controller from the running application's global object, or from
 * play.api.DefaultGlobal when none is running. The methods share no state, so call order does not
 * matter.
 */
import unnamed.Routes.{prefix => _prefix}
import play.core.Router._
import router.HandlerDef
import models.UUID

package controllers.ref {

  // Handler references for the Search routes
  class ReverseSearch {

    /**
     * id is the one path segment in files/$id/similar, matched by [^/]+.
     */
    def findSimilarToExistingFile(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).findSimilarToExistingFile(id), HandlerDef(this, "controllers.Search", "findSimilarToExistingFile", Seq(classOf[UUID]), "GET", """""", _prefix + """files/$id<[^/]+>/similar""")
      )
    }
  
    /**
     * The action takes no arguments, so the parameter class list is empty. The comment string
     * carries the text of a routes line as the route's comment, not as a route of its own.
     */
    def advanced(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).advanced(), HandlerDef(this, "controllers.Search", "advanced", Seq(), "GET", """GET           /multimediaserach1                                                       @controllers.Search.multimediasearch1(f, id: UUID)""", _prefix + """advanced""")
      )
    }
  
    /**
     * The literal path segment SearchByText matches the method name. query is not in the pattern
     * and comes from the query string.
     */
    def SearchByText(query:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).SearchByText(query), HandlerDef(this, "controllers.Search", "SearchByText", Seq(classOf[String]), "GET", """""", _prefix + """SearchByText""")
      )
    }
  
    /**
     * The comment text here is a block of dashed separator lines around a blank line, kept exactly
     * as it appears in the routes source.
     */
    def search(query:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).search(query), HandlerDef(this, "controllers.Search", "search", Seq(classOf[String]), "GET", """ ----------------------------------------------------------------------

 ----------------------------------------------------------------------""", _prefix + """search""")
      )
    }
  
    /**
     * This is a POST with no route parameters, so the parameter class list is empty.
     */
    def uploadquery(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).uploadquery(), HandlerDef(this, "controllers.Search", "uploadquery", Seq(), "POST", """""", _prefix + """uploadquery""")
      )
    }
  
    /**
     * By Scala erasure, classOf[List[String]] yields the plain List class, so the descriptor does
     * not record the element type. Only id is bound from the path.
     */
    def findSimilarToQueryFile(id:UUID, typeToSearch:String, sectionsSelected:List[String]): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).findSimilarToQueryFile(id, typeToSearch, sectionsSelected), HandlerDef(this, "controllers.Search", "findSimilarToQueryFile", Seq(classOf[UUID], classOf[String], classOf[List[String]]), "GET", """""", _prefix + """queries/$id<[^/]+>/similar""")
      )
    }
  
    /**
     * This is a POST with an empty parameter list under the queries/ prefix, beside the GET route
     * queries/$id/similar.
     */
    def findSimilarWeightedIndexes(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).findSimilarWeightedIndexes(), HandlerDef(this, "controllers.Search", "findSimilarWeightedIndexes", Seq(), "POST", """""", _prefix + """queries/similarWeightedIndexes""")
      )
    }
  
    /**
     * The underscored name section_id must match the $section_id variable in the path pattern for
     * binding to line up.
     */
    def callSearchMultimediaIndexView(section_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).callSearchMultimediaIndexView(section_id), HandlerDef(this, "controllers.Search", "callSearchMultimediaIndexView", Seq(classOf[UUID]), "GET", """""", _prefix + """searchbyfeature/$section_id<[^/]+>""")
      )
    }
  
    /**
     * This is a GET with no arguments on a fixed path.
     */
    def multimediasearch(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).multimediasearch(), HandlerDef(this, "controllers.Search", "multimediasearch", Seq(), "GET", """""", _prefix + """multimediasearch""")
      )
    }
  
    /**
     * query is bound from the query string, as in search and SearchByText.
     */
    def searchbyURL(query:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Search]).searchbyURL(query), HandlerDef(this, "controllers.Search", "searchbyURL", Seq(classOf[String]), "GET", """""", _prefix + """searchbyURL""")
      )
    }
  
  }

}

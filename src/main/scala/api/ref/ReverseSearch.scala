/*
 * Builds handler references for three search actions. Each one calls the api.Search controller
 * obtained from the running application's global object, or from the default global when no
 * application is running, and pairs the result with a description of its route.
 */
import unnamed.Routes.{prefix => _prefix}
import router.HandlerDef

package api.ref {

  class ReverseSearch {


    /**
     * The banner text is passed as the HandlerDef comment and is not part of the path. section_id
     * appears only in the parameter types and not in the path pattern.
     */
    def searchMultimediaIndex(section_id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchMultimediaIndex(section_id), HandlerDef(this, "api.Search", "searchMultimediaIndex", Seq(classOf[models.UUID]), "GET", """ ----------------------------------------------------------------------
 SEARCH ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/search/multimediasearch""")
    )
  
    def querySPARQL(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).querySPARQL(), HandlerDef(this, "api.Search", "querySPARQL", Seq(), "POST", """""", _prefix + """api/sparqlquery""")
    )
  
    def search(query:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).search(query), HandlerDef(this, "api.Search", "search", Seq(classOf[String]), "GET", """""", _prefix + """api/search""")
    )
  
  }


}

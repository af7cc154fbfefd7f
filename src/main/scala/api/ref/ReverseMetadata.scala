/*
 * Builds Play handler references for each route served by the api.Metadata controller. Each method
 * resolves the controller through the running application's global settings, or through
 * play.api.DefaultGlobal when no application is started. It then calls the matching controller
 * method at once to get its action, and pairs that action with a HandlerDef. The HandlerDef
 * records the controller name, method name, parameter classes, HTTP verb and path pattern. Methods
 * share no state and may be called in any order.
 */
import play.api.Play
import router.HandlerDef
import models.UUID
import unnamed.Routes

package api.ref {
  // Handler references for the api.Metadata routes
  class ReverseMetadata {

    /**
     * The path is Routes.prefix joined directly to the literal, so a prefix of "/" gives
     * "/api/metadata/definitions". The empty Seq matches the method having no parameters, and
     * addDefinition uses the same path, told apart only by the POST verb.
     */
    def getDefinitions(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitions(),
      HandlerDef(this, "api.Metadata", "getDefinitions", Seq(), "GET", """""", Routes.prefix + """api/metadata/definitions"""))
                          

    /**
     * The pattern <.+> can span slashes, so a request for "api/metadata/url/a/b" passes "a/b"
     * whole as in_url.
     */
    def getUrl(in_url:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getUrl(in_url),
      HandlerDef(this, "api.Metadata", "getUrl", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/metadata/url/$in_url<.+>"""))
                          

    /**
     * This route sits under admin/ rather than api/, even though it uses the same controller. Its
     * <[^/]+> pattern takes exactly one path segment as id.
     */
    def deleteDefinition(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).deleteDefinition(id),
      HandlerDef(this, "api.Metadata", "deleteDefinition", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """admin/metadata/definitions/$id<[^/]+>"""))
                          

    /**
     * None of mdkey, mdvalue or count appears in the path pattern. Because of erasure, both
     * classOf[Option[String]] entries record only the Option class.
     */
    def searchByKeyValue(mdkey:Option[String], mdvalue:Option[String], count:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).searchByKeyValue(mdkey, mdvalue, count),
      HandlerDef(this, "api.Metadata", "searchByKeyValue", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/metadata/search"""))
                          

    /**
     * This POST path has no id segment, while removeMetadata uses the same base path with an id.
     */
    def addUserMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addUserMetadata(),
      HandlerDef(this, "api.Metadata", "addUserMetadata", Seq(), "POST", """""", Routes.prefix + """api/metadata.jsonld"""))
                          

    def addDefinition(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinition(),
      HandlerDef(this, "api.Metadata", "addDefinition", Seq(), "POST", """""", Routes.prefix + """api/metadata/definitions"""))
                          

    /**
     * The GET verb separates this route from editDefinition, which has the identical pattern with
     * PUT.
     */
    def getDefinition(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinition(id),
      HandlerDef(this, "api.Metadata", "getDefinition", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/metadata/definitions/$id<[^/]+>"""))
                          

    def getDefinitionsDistinctName(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitionsDistinctName(),
      HandlerDef(this, "api.Metadata", "getDefinitionsDistinctName", Seq(), "GET", """""", Routes.prefix + """api/metadata/distinctdefinitions"""))
                          

    /**
     * This POST path is the same as the GET path of searchByKeyValue.
     */
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).search(),
      HandlerDef(this, "api.Metadata", "search", Seq(), "POST", """""", Routes.prefix + """api/metadata/search"""))
                          

    /**
     * The id here is taken from the spaces segment of the path, not from a metadata path.
     */
    def addDefinitionToSpace(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinitionToSpace(id),
      HandlerDef(this, "api.Metadata", "addDefinitionToSpace", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/spaces/$id<[^/]+>/metadata"""))
                          

    /**
     * Only id comes from the path, and spaceId is not part of the pattern.
     */
    def editDefinition(id:UUID, spaceId:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).editDefinition(id, spaceId),
      HandlerDef(this, "api.Metadata", "editDefinition", Seq(classOf[UUID], classOf[Option[String]]), "PUT", """""", Routes.prefix + """api/metadata/definitions/$id<[^/]+>"""))
                          

    /**
     * The id is the single segment after api/metadata.jsonld/.
     */
    def removeMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).removeMetadata(id),
      HandlerDef(this, "api.Metadata", "removeMetadata", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/metadata.jsonld/$id<[^/]+>"""))
                          

  }

}

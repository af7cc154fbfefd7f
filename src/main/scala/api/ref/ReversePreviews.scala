/*
 * Builds handler references for the preview endpoints of api.Previews, one method per route, each
 * keyed by its HTTP verb and path. Every method looks up the running application's global
 * settings, or falls back to DefaultGlobal when no application is running. It asks that object for
 * the api.Previews controller instance and calls the matching action with the given arguments. It
 * then pairs that call with a HandlerDef giving the controller name, action name, parameter
 * classes, verb, route comment and the path pattern joined onto the shared route prefix.
 */
import unnamed.Routes.{prefix => _prefix}

import play.api.mvc.HandlerRef
import router.HandlerDef

package api.ref {

/**
 * Holds no state, so each call builds a fresh reference and resolves the controller again.
 */
class ReversePreviews {


/**
 * In the path pattern, $id<[^/]+> is a dynamic segment matching one or more non-slash characters,
 * so a path such as api/previews/abc/annotationEdit binds id to abc.
 */
def editAnnotation(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).editAnnotation(id), HandlerDef(this, "api.Previews", "editAnnotation", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/previews/$id<[^/]+>/annotationEdit""")
)
                      

def listAnnotations(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).listAnnotations(id), HandlerDef(this, "api.Previews", "listAnnotations", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/previews/$id<[^/]+>/annotationsList""")
)
                      

/**
 * The HandlerDef records the parameter types as Seq(classOf[models.UUID]), matching the single id
 * argument passed to the action.
 */
def attachAnnotation(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).attachAnnotation(id), HandlerDef(this, "api.Previews", "attachAnnotation", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/previews/$id<[^/]+>/annotationAdd""")
)
                      

/**
 * Shares its path with getMetadata; only the verb, POST here and GET there, tells the two routes
 * apart.
 */
def uploadMetadata(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).uploadMetadata(id), HandlerDef(this, "api.Previews", "uploadMetadata", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/previews/$id<[^/]+>/metadata""")
)
                      

def getMetadata(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).getMetadata(id), HandlerDef(this, "api.Previews", "getMetadata", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/previews/$id<[^/]+>/metadata""")
)
                      

def setTitle(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).setTitle(id), HandlerDef(this, "api.Previews", "setTitle", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/previews/$id<[^/]+>/title""")
)
                      

/**
 * The banner text is passed as the HandlerDef's comment field rather than an empty string, and
 * both UUID classes are listed in argument order: preview first, dataset second.
 */
def downloadPreview(preview_id:models.UUID, datasetid:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).downloadPreview(preview_id, datasetid), HandlerDef(this, "api.Previews", "downloadPreview", Seq(classOf[models.UUID], classOf[models.UUID]), "GET", """ ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/previews/$preview_id<[^/]+>/textures/dataset/$datasetid<[^/]+>/json""")
)
                      

/**
 * The path has no segment for iipKey, yet its String class is still listed in the HandlerDef. The
 * path is the same as in list, which uses GET.
 */
def upload(iipKey:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).upload(iipKey), HandlerDef(this, "api.Previews", "upload", Seq(classOf[String]), "POST", """""", _prefix + """api/previews""")
)
                      

def list(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).list(), HandlerDef(this, "api.Previews", "list", Seq(), "GET", """""", _prefix + """api/previews""")
)
                      

/**
 * DELETE on the same path that download serves with GET.
 */
def removePreview(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).removePreview(id), HandlerDef(this, "api.Previews", "removePreview", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/previews/$id<[^/]+>""")
)
                      

def download(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).download(id), HandlerDef(this, "api.Previews", "download", Seq(classOf[models.UUID]), "GET", """""", _prefix + """api/previews/$id<[^/]+>""")
)
                      

/**
 * The pattern has four segments after api/previews, with the literal tiles second, so
 * api/previews/a/tiles/b/c binds dzi_id=a, tile_id=b and level=c.
 */
def attachTile(dzi_id:models.UUID, tile_id:models.UUID, level:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).attachTile(dzi_id, tile_id, level), HandlerDef(this, "api.Previews", "attachTile", Seq(classOf[models.UUID], classOf[models.UUID], classOf[String]), "POST", """""", _prefix + """api/previews/$dzi_id<[^/]+>/tiles/$tile_id<[^/]+>/$level<[^/]+>""")
)
                      

/**
 * Three dynamic segments after api/previews, all bound as Strings. For example,
 * api/previews/d/3/x.png gives dzi_id_dir=d, level=3 and filename=x.png.
 */
def getTile(dzi_id_dir:String, level:String, filename:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).getTile(dzi_id_dir, level, filename), HandlerDef(this, "api.Previews", "getTile", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """api/previews/$dzi_id_dir<[^/]+>/$level<[^/]+>/$filename<[^/]+>""")
)
                      

}

}

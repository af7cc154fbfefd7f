/*
 * Builds Play handler references for the file API controller. Each method looks up the controller
 * instance through the running application's global settings and calls the matching action with
 * the given arguments. It then pairs that action with a HandlerDef recording the controller name,
 * method name, parameter classes, HTTP verb, a route comment string and a path pattern. Every
 * pattern starts with the route prefix imported under the alias _prefix, so changing that value
 * moves every path here. The methods share no state and can be called in any order, and each call
 * does its own controller lookup.
 */
import unnamed.Routes.{prefix => _prefix}
import models.UUID
import router.HandlerDef

package api.ref {

  // Each handler is resolved through the running application's global settings, falling back to the default global.
  class ReverseFiles {

    /**
     * Returns a reference to the PUT filename action. The segment $id<[^/]+> matches one or more
     * characters other than a slash, so an id cannot span two segments; for example,
     * api/files/abc/filename yields id abc.
     */
    def updateFileName(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      // The action is built eagerly: the controller method runs here with these arguments, and its
      // result and the HandlerDef together form the HandlerRef. When no application is running,
      // maybeApplication is None and DefaultGlobal supplies the controller instance instead.
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateFileName(id), HandlerDef(this, "api.Files", "updateFileName", Seq(classOf[UUID]),"PUT", """""", _prefix + """api/files/$id<[^/]+>/filename""")
      )
    }

    /**
     * Only id has a segment in the path pattern. extractor_id is passed to the action and appears
     * in the parameter class list, but no part of the pattern carries it.
     */
    def updateMetadata(id:UUID, extractor_id:String): _root_.play.api.mvc.HandlerRef[_] = {
      // The parameter class list must follow the action's parameter order, here UUID then String
      // for id and extractor_id, or the HandlerDef will describe a different signature.
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateMetadata(id, extractor_id), HandlerDef(this, "api.Files", "updateMetadata", Seq(classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/files/$id<[^/]+>/updateMetadata""")
      )
    }

    /**
     * The id comes after a fixed rdfUserMetadata segment, and mappingNum has no segment. For
     * api/files/rdfUserMetadata/abc, the pattern yields only id abc.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFUserMetadata(id, mappingNum), HandlerDef(this, "api.Files", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]),"GET", """""", _prefix + """api/files/rdfUserMetadata/$id<[^/]+>""")
      )
    }

    /**
     * GET reference keyed by a single id segment followed by the fixed getPreviews suffix.
     */
    def getPreviews(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getPreviews(id), HandlerDef(this, "api.Files", "getPreviews", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/getPreviews""")
      )
    }

    /**
     * The two dynamic segments appear in argument order, so api/files/f1/3dTextures/t1 yields
     * three_d_file_id f1 and texture_id t1. UUID is listed twice in that same order.
     */
    def attachTexture(three_d_file_id:UUID, texture_id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachTexture(three_d_file_id, texture_id), HandlerDef(this, "api.Files", "attachTexture", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/files/$three_d_file_id<[^/]+>/3dTextures/$texture_id<[^/]+>""")
      )
    }

    /**
     * Differs from updateFileName only in its last fixed segment, license instead of filename, and
     * in using POST rather than PUT.
     */
    def updateLicense(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateLicense(id), HandlerDef(this, "api.Files", "updateLicense", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/license""")
      )
    }

    /**
     * Takes no arguments, so the parameter class list is empty and the pattern has no dynamic
     * segment.
     */
    def searchFilesUserMetadata(): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesUserMetadata(), HandlerDef(this, "api.Files", "searchFilesUserMetadata", Seq(),"POST", """""", _prefix + """api/files/searchusermetadata""")
      )
    }

    /**
     * Of the four arguments, only id and flags have segments, in that order after withFlags, so
     * .../withFlags/abc/x yields id abc and flags x. showPreviews and originalZipFile reach the
     * action but are absent from the pattern.
     */
    def uploadToDataset(id:UUID, showPreviews:String, originalZipFile:String, flags:String): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadToDataset(id, showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "uploadToDataset", Seq(classOf[UUID], classOf[String], classOf[String], classOf[String]),"POST", """""", _prefix + """api/uploadToDataset/withFlags/$id<[^/]+>/$flags<[^/]+>""")
      )
    }

    /**
     * Same shape as attachTexture: two UUID segments, with thumbnails as the fixed segment between
     * them.
     */
    def attachThumbnail(file_id:UUID, thumbnail_id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/files/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
      )
    }

    /**
     * The third HandlerDef text argument is a multi-line banner string. It is stored verbatim as
     * the route comment and has no effect on the verb or the pattern.
     */
    def dumpFilesMetadata(): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).dumpFilesMetadata(), HandlerDef(this, "api.Files", "dumpFilesMetadata", Seq(),"POST", """ ----------------------------------------------------------------------
 DANGEROUS ENDPOINTS
 ----------------------------------------------------------------------""", _prefix + """api/dumpFilesMd""")
      )
    }

    /**
     * GET on the metadata.jsonld suffix. addMetadataJsonLD uses the identical pattern with POST,
     * so only the verb tells these two handlers apart.
     */
    def getMetadataJsonLD(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataJsonLD(id), HandlerDef(this, "api.Files", "getMetadataJsonLD", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
      )
    }

    /**
     * POST on versus_metadata. getVersusMetadataJSON reads the same path with GET.
     */
    def addVersusMetadata(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addVersusMetadata(id), HandlerDef(this, "api.Files", "addVersusMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/versus_metadata""")
      )
    }

    /**
     * Both arguments are segments after the fixed sendJob segment, with fileId first, so
     * api/files/sendJob/abc/img yields fileId abc and fileType img.
     */
    def sendJob(fileId:UUID, fileType:String): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).sendJob(fileId, fileType), HandlerDef(this, "api.Files", "sendJob", Seq(classOf[UUID], classOf[String]),"POST", """""", _prefix + """api/files/sendJob/$fileId<[^/]+>/$fileType<[^/]+>""")
      )
    }

    /**
     * POST reference with one id segment followed by the fixed reindex segment.
     */
    def reindex(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).reindex(id), HandlerDef(this, "api.Files", "reindex", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/reindex""")
      )
    }

    /**
     * GET reference on one file id with the fixed isBeingProcessed suffix.
     */
    def isBeingProcessed(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).isBeingProcessed(id), HandlerDef(this, "api.Files", "isBeingProcessed", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/isBeingProcessed""")
      )
    }

    /**
     * The class for space is written as classOf[Option[String]], but type erasure makes the
     * runtime class plain Option, so the element type is not recorded. space has no segment in the
     * pattern.
     */
    def getMetadataDefinitions(id:UUID, space:Option[String]): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getMetadataDefinitions(id, space), HandlerDef(this, "api.Files", "getMetadataDefinitions", Seq(classOf[UUID], classOf[Option[String]]),"GET", """""", _prefix + """api/files/$id<[^/]+>/metadataDefinitions""")
      )
    }

    /**
     * The removal action is registered under POST with a trailing remove segment, and the
     * HandlerDef records that verb.
     */
    def removeFile(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeFile(id), HandlerDef(this, "api.Files", "removeFile", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/remove""")
      )
    }

    /**
     * GET counterpart of addVersusMetadata on the same versus_metadata path.
     */
    def getVersusMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getVersusMetadataJSON(id), HandlerDef(this, "api.Files", "getVersusMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/versus_metadata""")
      )
    }

    /**
     * removeTags and removeAllTags both POST under tags. Only the last segment, remove versus
     * remove_all, separates them.
     */
    def removeTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeTags(id), HandlerDef(this, "api.Files", "removeTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/tags/remove""")
      )
    }

    /**
     * POST on the metadata suffix. get uses the same pattern with GET.
     */
    def addMetadata(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadata(id), HandlerDef(this, "api.Files", "addMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/metadata""")
      )
    }

    /**
     * Like dumpFilesMetadata, this one passes a banner string as the route comment. The path takes
     * id and then p_id around a fixed previews segment, matching the argument order.
     */
    def attachPreview(id:UUID, p_id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachPreview(id, p_id), HandlerDef(this, "api.Files", "attachPreview", Seq(classOf[UUID], classOf[UUID]),"POST", """ ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/files/$id<[^/]+>/previews/$p_id<[^/]+>""")
      )
    }

    def removeAllTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeAllTags(id), HandlerDef(this, "api.Files", "removeAllTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/tags/remove_all""")
      )
    }

    /**
     * The comment argument here is a plain quoted string containing route-line text, stored as is.
     * The pattern has two dynamic segments directly after api/files, so any two-segment tail such
     * as api/files/abc/model.obj fits it, including tails that fixed-suffix patterns in this class
     * also fit.
     */
    def getTexture(three_d_file_id:UUID, filename:String): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTexture(three_d_file_id, filename), HandlerDef(this, "api.Files", "getTexture", Seq(classOf[UUID], classOf[String]),"GET", "GET\t\t   /api/files/:three_d_file_id/:filename\t\t\t                        @api.Files.getGeometry(three_d_file_id: UUID, filename)", _prefix + """api/files/$three_d_file_id<[^/]+>/$filename<[^/]+>""")
      )
    }

    /**
     * The path orders its segments as preview_id, dataset_id, filename, but the argument order and
     * the parameter class list are dataset_id, filename, preview_id.
     */
    def downloadByDatasetAndFilename(dataset_id:UUID, filename:String, preview_id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadByDatasetAndFilename(dataset_id, filename, preview_id), HandlerDef(this, "api.Files", "downloadByDatasetAndFilename", Seq(classOf[UUID], classOf[String], classOf[UUID]),"GET", """""", _prefix + """api/previews/$preview_id<[^/]+>/textures/dataset/$dataset_id<[^/]+>//$filename<[^/]+>""")
      )
    }

    /**
     * GET side of the metadata path that addMetadata posts to.
     */
    def get(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).get(id), HandlerDef(this, "api.Files", "get", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/metadata""")
      )
    }

    /**
     * Mirrors attachThumbnail, but under the queries segment instead of files.
     */
    def attachQueryThumbnail(file_id:UUID, thumbnail_id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachQueryThumbnail(file_id, thumbnail_id), HandlerDef(this, "api.Files", "attachQueryThumbnail", Seq(classOf[UUID], classOf[UUID]),"POST", """""", _prefix + """api/queries/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
      )
    }

    /**
     * GET with the id placed after a fixed getRDFURLsForFile segment, not before a suffix as in
     * most routes here.
     */
    def getRDFURLsForFile(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFURLsForFile(id), HandlerDef(this, "api.Files", "getRDFURLsForFile", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/getRDFURLsForFile/$id<[^/]+>""")
      )
    }

    /**
     * POST on the tags suffix. getTags reads the same path with GET, while removeTags and
     * removeAllTags add a further segment.
     */
    def addTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addTags(id), HandlerDef(this, "api.Files", "addTags", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/tags""")
      )
    }

    /**
     * A no-argument POST like searchFilesUserMetadata, but at searchmetadata.
     */
    def searchFilesGeneralMetadata(): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesGeneralMetadata(), HandlerDef(this, "api.Files", "searchFilesGeneralMetadata", Seq(),"POST", """""", _prefix + """api/files/searchmetadata""")
      )
    }

    /**
     * POST to usermetadata for one id. Reading goes through getUserMetadataJSON at a different
     * suffix, usermetadatajson.
     */
    def addUserMetadata(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addUserMetadata(id), HandlerDef(this, "api.Files", "addUserMetadata", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/usermetadata""")
      )
    }

    /**
     * GET counterpart of addTags on the same tags path.
     */
    def getTags(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTags(id), HandlerDef(this, "api.Files", "getTags", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/tags""")
      )
    }

    /**
     * None of the three String arguments has a segment. The pattern is just the prefix plus
     * api/files, which list shares under GET while this one uses POST.
     */
    def upload(showPreviews:String, originalZipFile:String, flags:String): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).upload(showPreviews, originalZipFile, flags), HandlerDef(this, "api.Files", "upload", Seq(classOf[String], classOf[String], classOf[String]),"POST", """""", _prefix + """api/files""")
      )
    }

    /**
     * POST reference to the comment action for one file id.
     */
    def comment(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).comment(id), HandlerDef(this, "api.Files", "comment", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/comment""")
      )
    }

    /**
     * GET on the bare api/files path that upload posts to, with an empty parameter class list.
     */
    def list(): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).list(), HandlerDef(this, "api.Files", "list", Seq(),"GET", """""", _prefix + """api/files""")
      )
    }

    /**
     * GET on the listpreviews suffix, distinct from getPreviews, which uses the getPreviews suffix
     * on the same id.
     */
    def filePreviewsList(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).filePreviewsList(id), HandlerDef(this, "api.Files", "filePreviewsList", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/listpreviews""")
      )
    }

    /**
     * Another banner string is used as the comment here. The pattern takes three_d_file_id and
     * geometry_id around a fixed geometries segment.
     */
    def attachGeometry(three_d_file_id:UUID, geometry_id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachGeometry(three_d_file_id, geometry_id), HandlerDef(this, "api.Files", "attachGeometry", Seq(classOf[UUID], classOf[UUID]),"POST", """ ----------------------------------------------------------------------
 FILES ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/files/$three_d_file_id<[^/]+>/geometries/$geometry_id<[^/]+>""")
      )
    }

    /**
     * POST side of metadata.jsonld, which getMetadataJsonLD reads with GET.
     */
    def addMetadataJsonLD(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadataJsonLD(id), HandlerDef(this, "api.Files", "addMetadataJsonLD", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/metadata.jsonld""")
      )
    }

    /**
     * idAndFlags is typed String rather than UUID, so its one segment accepts any non-slash text;
     * uploadIntermediate/abc-x yields abc-x.
     */
    def uploadIntermediate(idAndFlags:String): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadIntermediate(idAndFlags), HandlerDef(this, "api.Files", "uploadIntermediate", Seq(classOf[String]),"POST", """""", _prefix + """api/files/uploadIntermediate/$idAndFlags<[^/]+>""")
      )
    }

    /**
     * GET on the blob suffix for one file id.
     */
    def download(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).download(id), HandlerDef(this, "api.Files", "download", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/blob""")
      )
    }

    /**
     * GET on the xmlmetadatajson suffix, alongside the technical and user metadata JSON reads.
     */
    def getXMLMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getXMLMetadataJSON(id), HandlerDef(this, "api.Files", "getXMLMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/xmlmetadatajson""")
      )
    }

    /**
     * updateDescription and updateFileName are the two PUT routes in this class.
     */
    def updateDescription(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateDescription(id), HandlerDef(this, "api.Files", "updateDescription", Seq(classOf[UUID]),"PUT", """""", _prefix + """api/files/$id<[^/]+>/updateDescription""")
      )
    }

    /**
     * follow and unfollow both POST on the same id and differ only in the final segment.
     */
    def unfollow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).unfollow(id), HandlerDef(this, "api.Files", "unfollow", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/unfollow""")
      )
    }

    /**
     * GET on api/queries with one id, the same queries segment that attachQueryThumbnail extends
     * with thumbnails.
     */
    def downloadquery(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadquery(id), HandlerDef(this, "api.Files", "downloadquery", Seq(classOf[UUID]),"GET", """""", _prefix + """api/queries/$id<[^/]+>""")
      )
    }

    /**
     * GET on extracted_metadata for one file id.
     */
    def extract(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).extract(id), HandlerDef(this, "api.Files", "extract", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/extracted_metadata""")
      )
    }

    /**
     * POST counterpart of unfollow, using the fixed segment follow.
     */
    def follow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).follow(id), HandlerDef(this, "api.Files", "follow", Seq(classOf[UUID]),"POST", """""", _prefix + """api/files/$id<[^/]+>/follow""")
      )
    }

    /**
     * GET on the technicalmetadatajson suffix for one id.
     */
    def getTechnicalMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTechnicalMetadataJSON(id), HandlerDef(this, "api.Files", "getTechnicalMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/technicalmetadatajson""")
      )
    }

    /**
     * GET on usermetadatajson, a different path from the usermetadata POST in addUserMetadata.
     */
    def getUserMetadataJSON(id:UUID): _root_.play.api.mvc.HandlerRef[_] = {
      new _root_.play.api.mvc.HandlerRef(
        _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getUserMetadataJSON(id), HandlerDef(this, "api.Files", "getUserMetadataJSON", Seq(classOf[UUID]),"GET", """""", _prefix + """api/files/$id<[^/]+>/usermetadatajson""")
      )
    }

  }


}

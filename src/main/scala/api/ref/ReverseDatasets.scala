/*
 * Builds handler references that tie each api.Datasets controller action to its route details, so
 * an action can be named or invoked by reference instead of through an incoming request. Every
 * method follows one pattern. It takes the controller instance from the running application's
 * global settings, or from DefaultGlobal when no application is running, and calls the matching
 * action with the given arguments. It pairs that call with a HandlerDef holding this object, the
 * controller and method names, the parameter classes in argument order, the HTTP verb, a route
 * comment and a path pattern built on Routes.prefix. The class keeps no state, so the lookup
 * repeats on every call and the methods can be called in any order.
 */
package api.ref {

  import models.UUID
  import unnamed.Routes
  import play.api.{DefaultGlobal, Play}
  import router.HandlerDef

  // Handler references for the api.Datasets routes.
  class ReverseDatasets {

    /**
     * The segment $id<[^/]+> captures one or more non-slash characters. With a prefix of "/", the
     * path /api/datasets/abc/detachdelete captures the text abc for id. The single classOf[UUID]
     * entry must stay in step with the single id parameter.
     */
    def detachAndDeleteDataset(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachAndDeleteDataset(id), 
      HandlerDef(this, "api.Datasets", "detachAndDeleteDataset", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/detachdelete"""))
                        

    /**
     * The id segment follows the fixed getRDFURLsForDataset segment rather than sitting directly
     * after datasets. That gives this path three segments under api, so it cannot match get's
     * two-segment pattern.
     */
    def getRDFURLsForDataset(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getRDFURLsForDataset(id), 
      HandlerDef(this, "api.Datasets", "getRDFURLsForDataset", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/getRDFURLsForDataset/$id<[^/]+>"""))
                        

    /**
     * mappingNum is a String parameter with no segment in the path pattern, so its value is not
     * taken from the path. The parameter class list still names UUID and then String, in argument
     * order.
     */
    def getRDFUserMetadata(id:UUID, mappingNum:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getRDFUserMetadata(id, mappingNum), 
      HandlerDef(this, "api.Datasets", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]), "GET", """""", Routes.prefix + """api/datasets/rdfUserMetadata/$id<[^/]+>"""))
                        

    /**
     * Same shape as the other single-id GET references. Only the trailing getPreviews segment
     * separates it from sibling paths under api/datasets/$id.
     */
    def getPreviews(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getPreviews(id), 
      HandlerDef(this, "api.Datasets", "getPreviews", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/getPreviews"""))
                        

    /**
     * recursive has no path segment, so only id comes from the URL. classOf[Boolean] resolves to
     * the primitive boolean class, and that is what the list records for it.
     */
    def reindex(id:UUID, recursive:Boolean): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).reindex(id, recursive), 
      HandlerDef(this, "api.Datasets", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/reindex"""))
                        

    /**
     * Takes no arguments, so the parameter class list is empty. The fixed searchmetadata segment
     * sits where other paths put an id, and this reference is marked POST.
     */
    def searchDatasetsGeneralMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsGeneralMetadata(), 
      HandlerDef(this, "api.Datasets", "searchDatasetsGeneralMetadata", Seq(), "POST", """""", Routes.prefix + """api/datasets/searchmetadata"""))
                        

    /**
     * The singular removeTag posts to a removeTag segment. removeTags and removeAllTags use
     * tags/remove and tags/remove_all, so the three are told apart by path alone.
     */
    def removeTag(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTag(id), 
      HandlerDef(this, "api.Datasets", "removeTag", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/removeTag"""))
                        

    /**
     * Posts to the license segment under a dataset id, with the same id-only parameter list as its
     * neighbours.
     */
    def updateLicense(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateLicense(id), 
      HandlerDef(this, "api.Datasets", "updateLicense", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/license"""))
                        

    /**
     * Two dynamic segments are captured in order. With prefix "/", the path
     * /api/datasets/d1/files/f2 gives the text d1 for ds_id and f2 for file_id, which line up with
     * the two classOf[UUID] entries.
     */
    def attachExistingFile(ds_id:UUID, file_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachExistingFile(ds_id, file_id), 
      HandlerDef(this, "api.Datasets", "attachExistingFile", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/files/$file_id<[^/]+>"""))
                        

    /**
     * listAllFiles is a separate trailing segment from the listFiles segment used by
     * datasetFilesList. Both take only the dataset id.
     */
    def datasetAllFilesList(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetAllFilesList(id), 
      HandlerDef(this, "api.Datasets", "datasetAllFilesList", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/listAllFiles"""))
                        

    /**
     * ignoreNotFound is a path segment typed as String, so any non-slash text there is passed
     * through unchanged. A path with an empty third capture cannot match, because [^/]+ needs at
     * least one character.
     */
    def detachFile(ds_id:UUID, file_id:UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).detachFile(ds_id, file_id, ignoreNotFound), 
      HandlerDef(this, "api.Datasets", "detachFile", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/datasets/$ds_id<[^/]+>/filesRemove/$file_id<[^/]+>/$ignoreNotFound<[^/]+>"""))
                        

    /**
     * Shares the metadata.jsonld path with addMetadataJsonLD. The GET verb here and POST there are
     * what keep the two references apart.
     */
    def getMetadataJsonLD(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataJsonLD(id), 
      HandlerDef(this, "api.Datasets", "getMetadataJsonLD", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
                        

    /**
     * inFolder and fileCount are not in the path. The parameter classes list Boolean and then Int
     * after UUID, in the same order as the method arguments.
     */
    def addFileEvent(id:UUID, inFolder:Boolean, fileCount:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addFileEvent(id, inFolder, fileCount), 
      HandlerDef(this, "api.Datasets", "addFileEvent", Seq(classOf[UUID], classOf[Boolean], classOf[Int]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/addFileEvent"""))
                        

    /**
     * Empty argument list and a fixed path. The controller call and the empty Seq must agree that
     * there are no parameters.
     */
    def attachMultipleFiles(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).attachMultipleFiles(), 
      HandlerDef(this, "api.Datasets", "attachMultipleFiles", Seq(), "POST", """""", Routes.prefix + """api/datasets/attachmultiple"""))
                        

    /**
     * This path sits directly under api rather than under api/datasets, unlike most references
     * here.
     */
    def dumpDatasetGroupings(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetGroupings(), 
      HandlerDef(this, "api.Datasets", "dumpDatasetGroupings", Seq(), "POST", """""", Routes.prefix + """api/dumpDatasetGroupings"""))
                        

    /**
     * GET on the isBeingProcessed segment of a dataset, with only id captured.
     */
    def isBeingProcessed(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).isBeingProcessed(id), 
      HandlerDef(this, "api.Datasets", "isBeingProcessed", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/isBeingProcessed"""))
                        

    /**
     * space is an Option[String], but classOf erases the type argument, so the recorded class is
     * Option alone. The path is shared with addMetadata and split from it by GET versus POST.
     */
    def getMetadataDefinitions(id:UUID, space:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getMetadataDefinitions(id, space), 
      HandlerDef(this, "api.Datasets", "getMetadataDefinitions", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata"""))
                        

    /**
     * The path starts at api/collections, and the captured segment is a collection id, coll_id.
     * listOutsideCollection captures its coll_id under a different path.
     */
    def listInCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listInCollection(coll_id), 
      HandlerDef(this, "api.Datasets", "listInCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets"""))
                        

    /**
     * bagit and compression follow id in both the controller call and the parameter class list.
     * Neither appears in the path.
     */
    def download(id:UUID, bagit:Boolean, compression:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).download(id, bagit, compression), 
      HandlerDef(this, "api.Datasets", "download", Seq(classOf[UUID], classOf[Boolean], classOf[Int]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/download"""))
                        

    /**
     * Three captures in order. With prefix "/", the path /api/datasets/a/moveBetweenDatasets/b/c
     * gives datasetId a, toDataset b and fileId c, matching the three UUID classes in that order.
     */
    def moveFileBetweenDatasets(datasetId:UUID, toDataset:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).moveFileBetweenDatasets(datasetId, toDataset, fileId), 
      HandlerDef(this, "api.Datasets", "moveFileBetweenDatasets", Seq(classOf[UUID], classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveBetweenDatasets/$toDataset<[^/]+>/$fileId<[^/]+>"""))
                        

    /**
     * tags/remove sits one level below the tags path that addTags and getTags use.
     */
    def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeTags(id), 
      HandlerDef(this, "api.Datasets", "removeTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags/remove"""))
                        

    /**
     * POST on the metadata path that getMetadataDefinitions reads with GET.
     */
    def addMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadata(id), 
      HandlerDef(this, "api.Datasets", "addMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata"""))
                        

    /**
     * This path stops at files, while attachExistingFile adds a file_id segment after files. Both
     * are POST.
     */
    def uploadToDatasetFile(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).uploadToDatasetFile(id), 
      HandlerDef(this, "api.Datasets", "uploadToDatasetFile", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/files"""))
                        

    /**
     * The remove_all segment follows tags, beside the tags/remove path of removeTags.
     */
    def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).removeAllTags(id), 
      HandlerDef(this, "api.Datasets", "removeAllTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags/remove_all"""))
                        

    /**
     * datasetId is captured before the fixed copyDatasetToSpace segment, and spaceId after it.
     */
    def copyDatasetToSpace(datasetId:UUID, spaceId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).copyDatasetToSpace(datasetId, spaceId), 
      HandlerDef(this, "api.Datasets", "copyDatasetToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/copyDatasetToSpace/$spaceId<[^/]+>"""))
                        

    /**
     * Same path pattern as deleteDataset. The verb, GET here and DELETE there, is the only
     * difference between the two references.
     */
    def get(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).get(id), 
      HandlerDef(this, "api.Datasets", "get", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>"""))
                        

    /**
     * POST on the bare api/datasets path that list serves with GET.
     */
    def createDataset(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createDataset(), 
      HandlerDef(this, "api.Datasets", "createDataset", Seq(), "POST", """""", Routes.prefix + """api/datasets"""))
                        

    /**
     * title and date are optional and limit is an Int, and none of them is in the path. The fixed
     * canEdit segment takes the place of a dataset id.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listCanEdit(title, date, limit), 
      HandlerDef(this, "api.Datasets", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/datasets/canEdit"""))
                        

    /**
     * No parameters. The POST searchusermetadata segment stands where an id would be in other
     * paths.
     */
    def searchDatasetsUserMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).searchDatasetsUserMetadata(), 
      HandlerDef(this, "api.Datasets", "searchDatasetsUserMetadata", Seq(), "POST", """""", Routes.prefix + """api/datasets/searchusermetadata"""))
                        

    /**
     * POST on the tags path that getTags reads with GET.
     */
    def addTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addTags(id), 
      HandlerDef(this, "api.Datasets", "addTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags"""))
                        

    /**
     * User metadata is posted to the usermetadata segment. getUserMetadataJSON reads from a
     * separate usermetadatajson segment.
     */
    def addUserMetadata(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addUserMetadata(id), 
      HandlerDef(this, "api.Datasets", "addUserMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/usermetadata"""))
                        

    /**
     * A fixed createempty segment with no arguments, beside createDataset on the bare path.
     */
    def createEmptyDataset(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).createEmptyDataset(), 
      HandlerDef(this, "api.Datasets", "createEmptyDataset", Seq(), "POST", """""", Routes.prefix + """api/datasets/createempty"""))
                        

    /**
     * GET counterpart of addTags on the same path.
     */
    def getTags(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTags(id), 
      HandlerDef(this, "api.Datasets", "getTags", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/tags"""))
                        

    /**
     * One of the PUT references, along with updateAccess and updateDescription.
     */
    def updateName(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateName(id), 
      HandlerDef(this, "api.Datasets", "updateName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/datasets/$id<[^/]+>/title"""))
                        

    /**
     * POST to the comment segment under a dataset id.
     */
    def comment(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).comment(id), 
      HandlerDef(this, "api.Datasets", "comment", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/comment"""))
                        

    /**
     * Posts to a urls segment, while uploadToDatasetFile posts to files.
     */
    def uploadToDatasetJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).uploadToDatasetJSON(id), 
      HandlerDef(this, "api.Datasets", "uploadToDatasetJSON", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/urls"""))
                        

    /**
     * Uses the listFiles segment, while datasetAllFilesList uses listAllFiles.
     */
    def datasetFilesList(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).datasetFilesList(id), 
      HandlerDef(this, "api.Datasets", "datasetFilesList", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/listFiles"""))
                        

    /**
     * POST on metadata.jsonld, paired with the GET of getMetadataJsonLD.
     */
    def addMetadataJsonLD(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).addMetadataJsonLD(id), 
      HandlerDef(this, "api.Datasets", "addMetadataJsonLD", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/metadata.jsonld"""))
                        

    /**
     * The only reference here with a non-empty comment argument; the banner text goes to
     * HandlerDef verbatim. Its GET on api/datasets pairs with the POST of createDataset. title,
     * date and limit do not appear in the path.
     */
    def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).list(title, date, limit), 
      HandlerDef(this, "api.Datasets", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 DATASETS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/datasets"""))
                        

    /**
     * The second parameter is named aceess and is passed on as given. Its String class follows
     * UUID in the list, and it has no path segment.
     */
    def updateAccess(id:UUID, aceess:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateAccess(id, aceess), 
      HandlerDef(this, "api.Datasets", "updateAccess", Seq(classOf[UUID], classOf[String]), "PUT", """""", Routes.prefix + """api/datasets/$id<[^/]+>/access"""))
                        

    /**
     * GET on the xmlmetadatajson segment, with id as the only argument.
     */
    def getXMLMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getXMLMetadataJSON(id), 
      HandlerDef(this, "api.Datasets", "getXMLMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/xmlmetadatajson"""))
                        

    /**
     * PUT on the description segment of a dataset.
     */
    def updateDescription(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateDescription(id), 
      HandlerDef(this, "api.Datasets", "updateDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/datasets/$id<[^/]+>/description"""))
                        

    /**
     * Uses POST on an editing segment, unlike the PUT references for title, description and
     * access.
     */
    def updateInformation(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).updateInformation(id), 
      HandlerDef(this, "api.Datasets", "updateInformation", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/editing"""))
                        

    /**
     * DELETE on the same pattern that get serves with GET.
     */
    def deleteDataset(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).deleteDataset(id), 
      HandlerDef(this, "api.Datasets", "deleteDataset", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/datasets/$id<[^/]+>"""))
                        

    /**
     * unfollow and follow differ only in their last path segment.
     */
    def unfollow(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).unfollow(id), 
      HandlerDef(this, "api.Datasets", "unfollow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/unfollow"""))
                        

    /**
     * POST counterpart of unfollow on the follow segment.
     */
    def follow(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).follow(id), 
      HandlerDef(this, "api.Datasets", "follow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$id<[^/]+>/follow"""))
                        

    /**
     * GET on the technicalmetadatajson segment, with id only.
     */
    def getTechnicalMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getTechnicalMetadataJSON(id), 
      HandlerDef(this, "api.Datasets", "getTechnicalMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/technicalmetadatajson"""))
                        

    /**
     * Like dumpDatasetGroupings, its path sits directly under api.
     */
    def dumpDatasetsMetadata(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).dumpDatasetsMetadata(), 
      HandlerDef(this, "api.Datasets", "dumpDatasetsMetadata", Seq(), "POST", """""", Routes.prefix + """api/dumpDatasetsMd"""))
                        

    /**
     * coll_id is captured after the fixed listOutsideCollection segment under api/datasets.
     * listInCollection instead sits under api/collections.
     */
    def listOutsideCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listOutsideCollection(coll_id), 
      HandlerDef(this, "api.Datasets", "listOutsideCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/listOutsideCollection/$coll_id<[^/]+>"""))
                        

    /**
     * GET on usermetadatajson, the read side of the usermetadata data posted by addUserMetadata.
     */
    def getUserMetadataJSON(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).getUserMetadataJSON(id), 
      HandlerDef(this, "api.Datasets", "getUserMetadataJSON", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$id<[^/]+>/usermetadatajson"""))
                        

    /**
     * file_id, title and limit are all absent from the path, so the fixed moveFileToDataset
     * segment alone sets this path apart. The class list keeps UUID, Option and Int in argument
     * order.
     */
    def listMoveFileToDataset(file_id:UUID, title:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[api.Datasets]).listMoveFileToDataset(file_id, title, limit), 
      HandlerDef(this, "api.Datasets", "listMoveFileToDataset", Seq(classOf[UUID], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/datasets/moveFileToDataset"""))
                        
  
  }

}

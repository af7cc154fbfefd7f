/*
 * Serves files and the documents tied to them: previews, textures and thumbnails point at a file
 * through file_id or thumbnail fields, and a file's datasets are found by scanning the datasets'
 * files lists. Uploads go through saveParts, so each saved part also goes to extraction and, when
 * a dataset is named, joins it. Extractor results are merged into the file's metadata object under
 * the extractor id, and versus descriptors are kept for files and queries alike. The companion
 * object shapes the preview and summary JSON that Datasets also uses.
 */
package api

import models.{Extraction, Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action

class Files extends Resource {
  val kind = "files"

  /**
   * A file's spaces are those of every dataset holding it, with repeats kept.
   */
  def spacesOf(doc: JsObject) = Store.holding("datasets", "files", id(doc)).flatMap(Store.strings(_, "spaces"))

  def xmlOf(doc: JsObject) = (doc \ "xmlMetadata").asOpt[JsValue].getOrElse(Json.obj())

  def updateFileName(id: UUID) = change("files", id, "name", "filename")

  /**
   * Stores the body under the extractor id, replacing that extractor's earlier result, and then
   * marks the extractor done for this file.
   */
  def updateMetadata(id: UUID, extractor_id: String) = Action(parse.json)(request => found("files", id) { _ =>
    Store.modify("files", id)(f => Json.obj("metadata" -> (Store.objectIn(f, "metadata") ++ Json.obj(extractor_id -> request.body))))
    Extraction.done(id, extractor_id)
    success
  })

  def getPreviews(id: UUID) = Action(found("files", id)(_ => Ok(Json.toJson(Files.previews(id.stringify)))))

  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = link("textures", texture_id, "file_id", "files", three_d_file_id)

  def updateLicense(id: UUID) = setLicense("files", id)

  def searchFilesUserMetadata() = searchMetadata(general = false)

  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) =
    uploadFile(showPreviews, originalZipFile, flags, Some(id))

  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = link("files", file_id, "thumbnail", "thumbnails", thumbnail_id)

  def dumpFilesMetadata() = dumpMetadata()

  /**
   * The id is looked up among files first, then queries. Every element must have a string type and
   * a numeric descriptor list, otherwise the answer is 400 and nothing is stored; valid
   * descriptors are appended to any already there.
   */
  def addVersusMetadata(id: UUID) = Action(parse.json)(request => Seq("files", "queries").find(Store.get(_, id).isDefined).map { kind =>
    request.body.asOpt[List[JsObject]].filter(_.forall(d => (d \ "type").asOpt[String].isDefined && (d \ "descriptor").asOpt[List[Double]].isDefined)).map { descriptors =>
      Store.modify(kind, id)(d => Json.obj("versusDescriptors" -> (Store.objects(d, "versusDescriptors") ++ descriptors)))
      success
    }.getOrElse(bad("a list of {type, descriptor} is needed"))
  }.getOrElse(missing("file")))

  /**
   * Resubmits with fileType as the content type and the stored flags, or empty flags when none are
   * stored.
   */
  def sendJob(fileId: UUID, fileType: String) = Action { implicit request =>
    found("files", fileId) { f => Extraction.submit("files", fileId, fileType, (f \ "flags").asOpt[String].getOrElse("")); success }
  }

  def reindex(id: UUID) = Action(reindexed(Seq("files" -> id.stringify)))

  def isBeingProcessed(id: UUID) = Action(found("files", id)(_ => Ok(Json.obj("isBeingProcessed" -> Extraction.busy(id.stringify)))))

  def removeFile(id: UUID) = Action(found("files", id) { f => deleteFile(f); success })

  /**
   * Looks in files first, then queries; answers an empty array when no descriptors are stored.
   */
  def getVersusMetadataJSON(id: UUID) = Action(Seq("files", "queries").flatMap(Store.get(_, id)).headOption
    .map(d => Ok((d \ "versusDescriptors").asOpt[JsArray].getOrElse(Json.arr()))).getOrElse(missing("file")))

  def removeTags(id: UUID) = removeTagNames("files", id)

  def attachPreview(id: UUID, p_id: UUID) = link("previews", p_id, "file_id", "files", id)

  def removeAllTags(id: UUID) = removeAllTagsOf("files", id)

  def getTexture(three_d_file_id: UUID, filename: String) = texture(three_d_file_id.stringify, filename, "previews")

  /** The bytes of the file's texture (or of a preview of kind also) with that filename. */
  private def texture(file: String, filename: String, also: String*) = Action {
    ("textures" +: also).flatMap(Store.find(_, Json.obj("file_id" -> file, "filename" -> filename))).headOption
      .map(t => Ok(Store.getBlob(UUID(id(t))).getOrElse(Array[Byte]())).as((t \ "contentType").as[String])).getOrElse(missing("texture"))
  }

  /**
   * The preview's file_id is used only when that file is in the dataset; otherwise "-" stands in
   * its place. Only textures are searched here, not previews.
   */
  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = Action.async(parse.anyContent) { request =>
    val file = Store.get("previews", preview_id).flatMap(p => (p \ "file_id").asOpt[String])
      .filter(f => Store.get("datasets", dataset_id).exists(Store.strings(_, "files").contains(f)))
    texture(file.getOrElse("-"), filename)(request)
  }

  /**
   * Merges the summary fields with the stored document and adds the ids of every dataset that
   * holds the file.
   */
  def get(id: UUID) = Action(found("files", id)(f => Ok(Files.summary(f) ++ f ++
    Json.obj("datasets" -> Store.holding("datasets", "files", id.stringify).map(this.id)))))

  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = link("queries", file_id, "thumbnail", "thumbnails", thumbnail_id)

  def getRDFURLsForFile(id: UUID) = rdfURLs(id, _ => Nil)

  def addTags(id: UUID) = addTagsTo("files", id)

  def searchFilesGeneralMetadata() = searchMetadata(general = true)

  def getTags(id: UUID) = getTagsOf("files", id)

  def upload(showPreviews: String, originalZipFile: String, flags: String) = uploadFile(showPreviews, originalZipFile, flags, None)

  private def uploadFile(showPreviews: String, originalZipFile: String, flags: String, dataset: Option[UUID]) = withUser(parse.multipartFormData) { (user, request) =>
    // All parts named File are saved, but only the first new id is answered.
    if (dataset.exists(Store.get("datasets", _).isEmpty)) missing("dataset") else saveParts(request, "files", Json.obj("author" -> user, "showPreviews" -> showPreviews, "originalZipFile" -> originalZipFile, "flags" -> flags), dataset).headOption.map(created).getOrElse(bad("no file part"))
  }

  def comment(id: UUID) = commentOn("files", id)

  def list() = Action(Ok(Json.toJson(Store.find("files").map(f => Files.summary(f) ++ f))))

  def filePreviewsList(id: UUID) = Action(found("files", id)(_ => Ok(Json.toJson(Store.find("previews", Json.obj("file_id" -> id.stringify))))))

  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = link("previews", geometry_id, "file_id", "files", three_d_file_id)

  def uploadIntermediate(idAndFlags: String) = Action(parse.multipartFormData) { request =>
    // The first 36 characters are the original file's id, and the flags start after the character
    // at position 36. An intermediate file gets no author.
    val (original, flags) = (idAndFlags.take(36), idAndFlags.drop(37))
    if (!UUID.isValid(original) || Store.get("files", original).isEmpty) missing("original file")
    else saveParts(request, "files", Json.obj("original" -> original, "flags" -> flags)).headOption.map(created).getOrElse(bad("no file part"))
  }

  def download(id: UUID) = bytes("files", id)

  def updateDescription(id: UUID) = change("files", id, "description", "description")

  def unfollow(id: UUID) = setFollowing("files", id, add = false)

  def downloadquery(id: UUID) = bytes("queries", id)

  /**
   * Any part the file lacks comes out as null.
   */
  def extract(id: UUID) = Action(found("files", id) { f =>
    Ok(Json.obj("metadata" -> (f \ "metadata").asOpt[JsObject], "previews" -> Files.previews(id.stringify), "versusDescriptors" -> (f \ "versusDescriptors").asOpt[JsArray]))
  })

  def follow(id: UUID) = setFollowing("files", id, add = true)
}

object Files {
  /**
   * Each preview's url is built from its id.
   */
  def previews(file: String) = Store.find("previews", Json.obj("file_id" -> file)).map(p =>
    Json.obj("id" -> p \ "id", "contentType" -> p \ "contentType", "url" -> s"/api/previews/${(p \ "id").as[String]}"))

  /**
   * Renames length to size and uploadDate to date for the listing.
   */
  def summary(f: JsObject) = Json.obj("id" -> f \ "id", "filename" -> f \ "filename", "contentType" -> f \ "contentType",
    "size" -> f \ "length", "date" -> f \ "uploadDate")
}

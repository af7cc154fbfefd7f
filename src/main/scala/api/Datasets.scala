/*
 * Serves datasets, each listing its files' ids in a "files" array; one file can sit in several
 * datasets, and the dataset's collections and spaces are likewise id lists on its document.
 * Uploads go through the shared save path, so each new file also joins the dataset and goes to
 * extraction. The companion object gives the file lookup and the index entries that Collections
 * reuses. Deleting a dataset removes only the files that no other dataset still holds.
 */
package api

import models.{Extraction, Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action
import scala.concurrent.Await
import scala.concurrent.duration._

class Datasets extends Resource {
  val kind = "datasets"

  def spacesOf(doc: JsObject) = Store.strings(doc, "spaces")

  /**
   * Maps each file id to its parsed XML metadata; files without any are left out.
   */
  def xmlOf(doc: JsObject) = JsObject(Datasets.files(doc).flatMap(f => (f \ "xmlMetadata").asOpt[JsValue].map(id(f) -> _)))

  def detachAndDeleteDataset(id: UUID) = removeDoc("datasets", id)

  def getRDFURLsForDataset(id: UUID) = rdfURLs(id, Store.strings(_, "files"))

  def getPreviews(id: UUID) = Action(found("datasets", id)(d => Ok(Json.toJson(Store.strings(d, "files").map(f => Json.obj("file_id" -> f, "previews" -> Files.previews(f)))))))

  def reindex(id: UUID, recursive: Boolean) = Action(reindexed(Datasets.entries(id.stringify, recursive)))

  def searchDatasetsGeneralMetadata() = searchMetadata(general = true)

  def removeTag(id: UUID) = removeTagsFrom("datasets", id, "id", jsonField(_, "tagId").map(List(_)))

  def updateLicense(id: UUID) = setLicense("datasets", id)

  def attachExistingFile(ds_id: UUID, file_id: UUID) = Action(attach(ds_id, List(file_id.stringify)))

  /**
   * Combines the files listed directly with those in folders whose dataset is this one; ids with
   * no file document are dropped, and a file listed in both places appears twice.
   */
  def datasetAllFilesList(id: UUID) = Action(found("datasets", id) { d =>
    Ok(Json.toJson((Store.strings(d, "files") ++ Store.find("folders", Json.obj("dataset" -> id.stringify)).flatMap(Store.strings(_, "files")))
      .flatMap(Store.get("files", _)).map(Files.summary)))
  })

  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String) = Action(detach("datasets", ds_id, "files", file_id.stringify, ignoreNotFound))

  /**
   * Records an upload event → {id}; the counts are stored as given, without checking them against
   * the dataset.
   */
  def addFileEvent(id: UUID, inFolder: Boolean, fileCount: Int) = withUser { (user, _) =>
    found("datasets", id)(_ => created(Store.insert("events", Json.obj("dataset" -> id.stringify, "user" -> user, "fileCount" -> fileCount, "inFolder" -> inFolder, "created" -> now))))
  }

  /**
   * existingfiles is a comma-separated id list in which blanks are dropped, so "a, ,b" gives a and
   * b.
   */
  def attachMultipleFiles() = Action { request =>
    (jsonField(request, "datasetid").filter(UUID.isValid), jsonField(request, "existingfiles")) match {
      case (Some(ds), Some(files)) => attach(UUID(ds), files.split(",").map(_.trim).filter(_.nonEmpty).toList)
      case _ => bad("datasetid and existingfiles are needed")
    }
  }

  /**
   * Writes one text per dataset, named after its id, with one line per file holding the file id
   * and filename; the count returned by Resource.dump is the answer.
   */
  def dumpDatasetGroupings() = Action(Ok(Json.obj("count" -> Resource.dump("datasetGroupings", Store.find("datasets").map(d => s"${id(d)}.txt" ->
    Datasets.files(d).map(f => s"${id(f)} ${(f \ "filename").as[String]}\n").mkString)))))

  def isBeingProcessed(id: UUID) = Action(found("datasets", id)(d => Ok(Json.obj("isBeingProcessed" -> Store.strings(d, "files").exists(Extraction.busy)))))

  def listInCollection(coll_id: UUID) = Action(Ok(Json.toJson(Store.holding("datasets", "collections", coll_id.stringify))))

  /**
   * The whole zip is built in memory. compression goes to setLevel, which accepts 0 to 9 or -1 and
   * throws on any other value.
   */
  def download(id: UUID, bagit: Boolean, compression: Int) = Action(found("datasets", id) { d =>
    val out = new java.io.ByteArrayOutputStream
    val zip = new java.util.zip.ZipOutputStream(out)
    zip.setLevel(compression)
    def entry(name: String, bytes: Array[Byte]) = { zip.putNextEntry(new java.util.zip.ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
    // Files whose document or bytes are missing are skipped.
    val files = Store.strings(d, "files").flatMap(f => Store.get("files", f).zip(Store.getBlob(UUID(f))))
    val plain = files.map { case (f, _) => (f \ "filename").as[String] }
    // A filename seen earlier in the list goes under its file id, so a second a.txt becomes
    // <id>/a.txt; with bagit every payload path also starts with data/.
    val names = plain.zipWithIndex.map { case (n, i) => (if (bagit) "data/" else "") + (if (plain.take(i).contains(n)) s"${(files(i)._1 \ "id").as[String]}/$n" else n) }
    names.zip(files).foreach { case (name, (_, bytes)) => entry(name, bytes) }
    // BagIt tag files: the declaration, and an MD5 manifest with one "hex  path" line per payload
    // entry, two spaces apart.
    if (bagit) {
      entry("bagit.txt", "BagIt-Version: 0.97\nTag-File-Character-Encoding: UTF-8\n".getBytes)
      entry("manifest-md5.txt", names.zip(files).map { case (name, (_, bytes)) =>
        java.security.MessageDigest.getInstance("MD5").digest(bytes).map("%02x".format(_)).mkString + "  " + name + "\n" }.mkString.getBytes)
    }
    // Closing writes the end of the zip, so the bytes are read only after it.
    zip.close()
    Ok(out.toByteArray).as("application/zip").withHeaders(CONTENT_DISPOSITION -> s"""attachment; filename="${(d \ "name").as[String]}.zip"""")
  })

  /**
   * The file is attached to the target only when it was actually removed from the source dataset.
   */
  def moveFileBetweenDatasets(datasetId: UUID, toDataset: UUID, fileId: UUID) = Action(found("datasets", toDataset) { _ =>
    if (Store.removeFrom("datasets", datasetId, "files", fileId.stringify)) attach(toDataset, List(fileId.stringify)) else missing("file in dataset")
  })

  def removeTags(id: UUID) = removeTagNames("datasets", id)

  /**
   * Every part named File is saved as a file authored by the user and added to this dataset.
   */
  def uploadToDatasetFile(id: UUID) = withUser(parse.multipartFormData) { (user, request) =>
    found("datasets", id)(_ => saveParts(request, "files", Json.obj("author" -> user), Some(id)) match {
      case Nil => bad("no file part")
      case ids => createdAll(ids)
    })
  }

  def removeAllTags(id: UUID) = removeAllTagsOf("datasets", id)

  /**
   * The copy gets a new id and created time and keeps files and other fields. Its collections,
   * tags and followers are emptied, and it is placed only in the target space.
   */
  def copyDatasetToSpace(datasetId: UUID, spaceId: UUID) = withUser { (user, _) =>
    found("datasets", datasetId)(d => found("spaces", spaceId)(_ => created(Store.insert("datasets", d - "id" ++ Json.obj("created" -> now, "author" -> user,
      "collections" -> Json.arr(), "spaces" -> Json.arr(spaceId.stringify), "tags" -> Json.arr(), "followers" -> Json.arr())))))
  }

  def get(id: UUID) = showDoc("datasets", id)

  def createDataset() = create(withFile = true)

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action { request =>
    Ok(Json.toJson(filtered(editable("datasets", request), title, date, limit)))
  }

  def searchDatasetsUserMetadata() = searchMetadata(general = false)

  def addTags(id: UUID) = addTagsTo("datasets", id)

  def createEmptyDataset() = create(withFile = false)

  /**
   * Checks run in order: a missing or empty name, or no file_id when withFile, gives 400; then a
   * named but absent file gives 404; then the first named collection or space that is not found
   * gives 404. collections and spaces are always written, each as a list of zero or one id.
   */
  private def create(withFile: Boolean) = withUser { (user, request) =>
    val file = jsonField(request, "file_id").filter(_ => withFile)
    val place = Seq("collection" -> "collections", "space" -> "spaces").map { case (k, kinds) => kinds -> jsonField(request, k).filter(_.nonEmpty) }
    if (jsonField(request, "name").forall(_.isEmpty) || withFile && file.isEmpty) bad("name and file_id are needed")
    else if (file.exists(Store.get("files", _).isEmpty)) missing("file")
    else place.collectFirst { case (kinds, Some(p)) if Store.get(kinds, p).isEmpty => missing(kinds.stripSuffix("s")) }.getOrElse {
      created(Store.insert("datasets", Json.obj("name" -> jsonField(request, "name"), "description" -> jsonField(request, "description").getOrElse[String](""),
        "created" -> now, "author" -> user, "files" -> file.toList, "tags" -> Json.arr()) ++ JsObject(place.map { case (k, v) => k -> Json.toJson(v.toList) })))
    }
  }

  def getTags(id: UUID) = getTagsOf("datasets", id)

  def updateName(id: UUID) = change("datasets", id, "name", "name")

  def comment(id: UUID) = commentOn("datasets", id)

  /**
   * Waits up to one minute for all fetches, and a timeout throws. A Left is the 400 naming the
   * first failed URL, and in that case no file is saved.
   */
  def uploadToDatasetJSON(id: UUID) = withUser(parse.json) { (user, request) =>
    found("datasets", id) { _ =>
      val urls = (request.body \ "urls").asOpt[List[String]].getOrElse(Nil)
      if (urls.isEmpty) bad("no urls") else Await.result(saveUrls("files", urls, Json.obj("author" -> user), Some(id))(request), 1.minute)
        .fold(identity, createdAll)
    }
  }

  def datasetFilesList(id: UUID) = Action(found("datasets", id)(d => Ok(Json.toJson(Datasets.files(d).map(Files.summary)))))

  def list(title: Option[String], date: Option[String], limit: Int) = Action(Ok(Json.toJson(filtered(Store.find("datasets"), title, date, limit))))

  def updateAccess(id: UUID, aceess: String) = Action(updated("datasets", id, Json.obj("access" -> aceess)))

  def updateDescription(id: UUID) = change("datasets", id, "description", "description")

  def updateInformation(id: UUID) = Action { request =>
    (jsonField(request, "name"), jsonField(request, "description")) match {
      case (Some(n), Some(d)) => updated("datasets", id, Json.obj("name" -> n, "description" -> d))
      case _ => bad("name and description are needed")
    }
  }

  /**
   * The dataset is removed first, so the holding check sees only other datasets; files still held
   * elsewhere stay, and the rest go with their bytes, previews and thumbnail.
   */
  def deleteDataset(id: UUID) = Action(found("datasets", id) { d =>
    Store.remove("datasets", id)
    Store.strings(d, "files").filter(f => Store.holding("datasets", "files", f).isEmpty).flatMap(Store.get("files", _)).foreach(deleteFile)
    success
  })

  def unfollow(id: UUID) = setFollowing("datasets", id, add = false)

  def follow(id: UUID) = setFollowing("datasets", id, add = true)

  def dumpDatasetsMetadata() = dumpMetadata()

  def listOutsideCollection(coll_id: UUID) = Action { request =>
    Ok(Json.toJson(editable("datasets", request).filterNot(Store.strings(_, "collections").contains(coll_id.stringify))))
  }

  /**
   * Offers the caller's editable datasets that do not yet hold the file, newest first.
   */
  def listMoveFileToDataset(file_id: UUID, title: Option[String], limit: Int) = Action { request =>
    Ok(Json.toJson(filtered(editable("datasets", request).filterNot(Store.strings(_, "files").contains(file_id.stringify)), title, None, limit)))
  }

  /** The first file's id, and all of them. */
  private def createdAll(ids: List[UUID]) = Ok(Json.obj("id" -> ids.head.stringify, "ids" -> ids.map(_.stringify)))

  /**
   * Every id is checked before any is added, so the first missing file gives 404 and nothing is
   * attached.
   */
  private def attach(ds: UUID, files: List[String]) = found("datasets", ds) { _ =>
    files.find(Store.get("files", _).isEmpty).map(f => missing(s"file $f")).getOrElse { files.foreach(Store.addTo("datasets", ds, "files", _)); success }
  }
}

object Datasets {
  /** The documents of the dataset's files. */
  def files(dataset: JsObject): List[JsObject] = Store.strings(dataset, "files").flatMap(Store.get("files", _))

  /** The dataset's index entry, and with recursive its files'. */
  def entries(id: String, recursive: Boolean): List[(String, String)] =
    ("datasets" -> id) :: (if (recursive) Store.get("datasets", id).toList.flatMap(Store.strings(_, "files")).map("files" -> _) else Nil)
}

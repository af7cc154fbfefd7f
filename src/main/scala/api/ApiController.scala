package api

import models.{Extraction, SearchIndex, Store, UUID}
import play.api.Play.current
import play.api.libs.json._
import play.api.libs.ws.WS
import play.api.mvc._
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future

/** What the controllers share: the signed-in user, the JSON answers of DESIGN.md's conventions and list filters. */
trait ApiController extends Controller {
  def userOf(request: RequestHeader): Option[JsObject] = stubs.SignIn.user(request)

  def userIdOf(request: RequestHeader): Option[String] = userOf(request).map(u => (u \ "id").as[String])

  def withUser[A](parser: BodyParser[A])(f: (String, Request[A]) => Result): Action[A] = Action(parser) { request =>
    userIdOf(request).map(f(_, request)).getOrElse(Unauthorized(Json.obj("status" -> "error", "message" -> "not signed in")))
  }

  def withUser(f: (String, Request[AnyContent]) => Result): Action[AnyContent] = withUser(parse.anyContent)(f)

  def missing(what: String) = NotFound(Json.obj("status" -> "error", "message" -> s"$what not found"))

  def bad(message: String) = BadRequest(Json.obj("status" -> "error", "message" -> message))

  def created(id: UUID) = Ok(Json.obj("id" -> id.stringify))

  val success = Ok(Json.obj("status" -> "success"))

  def now = java.time.Instant.now.toString

  def id(doc: JsObject) = (doc \ "id").as[String]

  /** Answers `f` on the document, or 404. */
  def found(kind: String, id: UUID)(f: JsObject => Result): Result = Store.get(kind, id).map(f).getOrElse(missing(kind.stripSuffix("s")))

  def jsonField(request: Request[AnyContent], field: String): Option[String] =
    request.body.asJson.flatMap(j => (j \ field).asOpt[String]).orElse(request.body.asFormUrlEncoded.flatMap(_.get(field)).flatMap(_.headOption))

  /** Newest first; names containing title, created before date, at most limit. */
  def filtered(docs: List[JsObject], title: Option[String], date: Option[String], limit: Int) =
    docs.sortBy(d => (d \ "created").asOpt[String].getOrElse("")).reverse
      .filter(d => title.forall(t => (d \ "name").asOpt[String].exists(_.toLowerCase.contains(t.toLowerCase))))
      .filter(d => date.forall(t => (d \ "created").asOpt[String].exists(_ < t))).take(limit)

  /** The user authored it, or it sits in a space where the user is a member. */
  def canEdit(user: Option[String])(doc: JsObject): Boolean = user.exists { u =>
    (doc \ "author").asOpt[String].contains(u) ||
      Store.strings(doc, "spaces").exists(s => Store.find("spaces", Json.obj("id" -> s, "members" -> Json.arr(Json.obj("userId" -> u)))).nonEmpty)
  }

  def editable(kind: String, request: RequestHeader) = Store.find(kind).filter(canEdit(userIdOf(request)))

  /** Play WS's answer for the URL; a URL that WS refuses fails the future. */
  def fetch(url: String) = Future.successful(url).flatMap(WS.url(_).get())

  /** Fetches the URLs; when each answers 2xx, saves their bodies as documents of kind named after the URL's last segment, else a 400 naming the URL. */
  def saveUrls(kind: String, urls: List[String], fields: JsObject = Json.obj(), dataset: Option[UUID] = None)(implicit request: RequestHeader) =
    Future.sequence(urls.map(url => fetch(url)
      .map(r => if (r.status / 100 == 2) Right(r) else Left(s"answered ${r.status}")).recover { case e => Left(e.toString) }.map(url -> _))).map { fetched =>
      fetched.collectFirst { case (url, Left(why)) => bad(s"$url: $why") }.toLeft(fetched.collect { case (url, Right(r)) =>
        save(kind, url.reverse.takeWhile(_ != '/').reverse, r.header(CONTENT_TYPE).getOrElse(BINARY), r.underlying[com.ning.http.client.Response].getResponseBodyAsBytes, fields, dataset)
      })
    }

  /** Attaches a JSON-LD metadata document to a dataset or file → {id}. */
  def addJsonLD(resourceType: String, id: UUID, body: JsValue, user: String) = body.asOpt[JsObject] match {
    case None => bad("the body is not a JSON-LD object")
    case Some(_) if Store.get(resourceType + "s", id).isEmpty => missing(resourceType)
    case Some(doc) => created(Store.insert("metadata", doc - "id" ++ Json.obj("attachedTo" -> Json.obj("resourceType" -> resourceType, "id" -> id.stringify),
      "creator" -> user, "created" -> now)))
  }

  def setFollowing(kind: String, id: UUID, add: Boolean) = withUser { (user, _) =>
    found(kind, id) { _ =>
      if (add) Store.addTo(kind, id, "followers", user) else Store.removeFrom(kind, id, "followers", user)
      success
    }
  }

  /** Stores bytes and their document of `kind` (files, previews, ...); files join the dataset, and files and queries go to extraction. */
  def save(kind: String, filename: String, contentType: String, bytes: Array[Byte], fields: JsObject = Json.obj(), dataset: Option[UUID] = None)(implicit request: RequestHeader): UUID = {
    val xml = Some(bytes).filter(_ => kind == "files" && (contentType.contains("xml") || filename.endsWith(".xml")))
      .flatMap(b => scala.util.Try(Json.obj("xmlMetadata" -> Resource.xmlToJson(scala.xml.XML.withSAXParser(Resource.parser).loadString(new String(b, "UTF-8"))))).toOption)
    val id = Store.insert(kind, Json.obj("filename" -> filename, "contentType" -> contentType, "length" -> bytes.length, "uploadDate" -> now) ++
      xml.getOrElse(Json.obj()) ++ fields)
    Store.putBlob(id, bytes)
    dataset.foreach(Store.addTo("datasets", _, "files", id.stringify))
    if (kind == "files" || kind == "queries") Extraction.submit(kind, id, contentType, (fields \ "flags").asOpt[String].getOrElse(""))
    id
  }

  /** Saves every multipart part named File; an empty list when there is none. */
  def saveParts(request: Request[MultipartFormData[play.api.libs.Files.TemporaryFile]], kind: String, fields: JsObject = Json.obj(), dataset: Option[UUID] = None): List[UUID] =
    request.body.files.filter(_.key == "File").map { part =>
      save(kind, part.filename, part.contentType.getOrElse(BINARY), java.nio.file.Files.readAllBytes(part.ref.file.toPath), fields, dataset)(request)
    }.toList

  /** The stored bytes with their content type and name. */
  def bytes(kind: String, id: UUID) = Action {
    found(kind, id)(d => Store.getBlob(id).map(b => Ok(b).as((d \ "contentType").asOpt[String].getOrElse(BINARY))
      .withHeaders(CONTENT_DISPOSITION -> s"""attachment; filename="${(d \ "filename").asOpt[String].getOrElse(id.stringify)}"""")).getOrElse(missing("bytes")))
  }

  /** Removes a file with its bytes, its place in datasets, its previews and its thumbnail. */
  def deleteFile(file: JsObject): Unit = {
    val fileId = id(file)
    Store.holding("datasets", "files", fileId).foreach(d => Store.removeFrom("datasets", UUID(id(d)), "files", fileId))
    for (p <- Store.find("previews", Json.obj("file_id" -> fileId)).map(p => UUID(id(p))) ++ (file \ "thumbnail").asOpt[String].map(UUID(_))) {
      Store.remove("previews", p); Store.remove("thumbnails", p); Store.removeBlob(p)
    }
    Store.remove("files", UUID(fileId))
    Store.removeBlob(UUID(fileId))
  }

  /** Sets one field from the JSON or form body. */
  def change(kind: String, id: UUID, field: String, stored: String) = Action { request =>
    jsonField(request, field).map(v => updated(kind, id, Json.obj(stored -> v))).getOrElse(bad(s"$field is missing"))
  }

  def setLicense(kind: String, id: UUID) = Action(parse.json) { request =>
    val license = Json.obj("licenseType" -> "", "rightsHolder" -> "", "licenseText" -> "", "licenseUrl" -> "", "allowDownload" -> true) ++
      request.body.asOpt[JsObject].getOrElse(Json.obj())
    updated(kind, id, Json.obj("license" -> license))
  }

  private def tagsOf(doc: JsObject) = Store.objects(doc, "tags")

  private def tagNames(request: Request[AnyContent]) = request.body.asJson.flatMap(j => (j \ "tags").asOpt[List[String]]).filter(_.nonEmpty)

  def getTagsOf(kind: String, id: UUID) = Action(found(kind, id) { d =>
    Ok(Json.obj("id" -> id.stringify, "name" -> (d \ "name").asOpt[String].orElse((d \ "filename").asOpt[String]), "tags" -> tagsOf(d).map(_ \ "name")))
  })

  def addTagsTo(kind: String, id: UUID) = Action { request =>
    found(kind, id)(_ => tagNames(request).map { names =>
      Store.modify(kind, id) { d =>
        val have = tagsOf(d).map(t => (t \ "name").as[String])
        val added = names.distinct.filterNot(have.contains).map(n => Json.obj("id" -> UUID.generate().stringify, "name" -> n, "creator" -> userIdOf(request), "created" -> now))
        Json.obj("tags" -> (tagsOf(d) ++ added))
      }
      success
    }.getOrElse(bad("no tags")))
  }

  /** Removes the tags whose field (name or id) is among `values`, all tags when values is None. */
  def removeTagsFrom(kind: String, id: UUID, field: String, values: Request[AnyContent] => Option[List[String]]) = Action { request =>
    found(kind, id)(d => values(request).map { v =>
      Store.update(kind, id, Json.obj("tags" -> tagsOf(d).filterNot(t => (t \ field).asOpt[String].exists(v.contains))))
      success
    }.getOrElse(bad("no tags")))
  }

  def removeTagNames(kind: String, id: UUID) = removeTagsFrom(kind, id, "name", tagNames)

  def removeAllTagsOf(kind: String, id: UUID) = Action(found(kind, id) { _ => Store.update(kind, id, Json.obj("tags" -> Json.arr())); success })

  /** A comment on the document `on` of `kind`, or a reply when kind is comments. */
  def commentOn(kind: String, on: UUID, textField: String = "text") = withUser { (user, request) =>
    found(kind, on)(_ => jsonField(request, textField).filter(_.trim.nonEmpty).map { text =>
      created(Store.insert("comments", Json.obj("text" -> text, "author" -> user, "created" -> now, kind.stripSuffix("s") + "_id" -> on.stringify)))
    }.getOrElse(bad("text is missing")))
  }

  /** Points the document's field at an existing document of targetKind. */
  def link(kind: String, id: UUID, field: String, targetKind: String, target: UUID, more: JsObject = Json.obj()) = Action {
    found(kind, id)(_ => found(targetKind, target) { _ => Store.update(kind, id, Json.obj(field -> target.stringify) ++ more); success })
  }

  /** Saves the multipart part File as a document of kind → {id}. */
  def uploadOne(kind: String, fields: JsObject = Json.obj()) = Action(parse.multipartFormData) { request =>
    saveParts(request, kind, fields).headOption.map(created).getOrElse(bad("no file part"))
  }

  def listOf(kind: String) = Action(Ok(Json.toJson(Store.find(kind))))

  def showDoc(kind: String, id: UUID) = Action(found(kind, id)(Ok(_)))

  /** Sets the fields → success, or 404. */
  def updated(kind: String, id: UUID, fields: JsObject) = if (Store.update(kind, id, fields)) success else missing(kind.stripSuffix("s"))

  def removeDoc(kind: String, id: UUID) = Action(if (Store.remove(kind, id)) success else missing(kind.stripSuffix("s")))

  def removeWithBytes(kind: String, id: UUID) = Action(if (Store.remove(kind, id)) { Store.removeBlob(id); success } else missing(kind.stripSuffix("s")))

  /** Rebuilds the index entries of the resources → how many. */
  def reindexed(entries: Seq[(String, String)]) = {
    val count = entries.count { case (kind, id) => SearchIndex.index(kind, id) }
    if (count == 0) missing(entries.headOption.fold("resource")(_._1.stripSuffix("s"))) else Ok(Json.obj("count" -> count))
  }

  /** Adds a name to the stored list of `kind` once. */
  def addName(kind: String, name: String) = Action {
    if (Store.find(kind, Json.obj("name" -> name)).isEmpty) Store.insert(kind, Json.obj("name" -> name))
    success
  }

  /** Removes `value` from the array, or 404 unless ignoreNotFound is "True". */
  def detach(kind: String, id: UUID, field: String, value: String, ignoreNotFound: String) =
    if (Store.removeFrom(kind, id, field, value) || ignoreNotFound == "True") success else missing(s"$value in $kind $id")
}

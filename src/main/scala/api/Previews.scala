/*
 * Handles previews: their metadata, title and stored bytes, and annotations kept as a list on the
 * preview and matched by coordinates. It also looks up deep zoom tiles by preview, level and file
 * name, and lists texture URLs for a preview's file within a dataset.
 */
package api

import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action

class Previews extends ApiController {
  private def annotations(p: JsObject) = Store.objects(p, "annotations")

  /**
   * Coordinates compare as JSON text, and a coordinate absent on both sides counts as equal.
   */
  private def at(a: JsValue, b: JsValue) = Seq("x_coord", "y_coord", "z_coord").forall(c => (a \ c).asOpt[JsValue].map(_.toString) == (b \ c).asOpt[JsValue].map(_.toString))

  def editAnnotation(id: UUID) = Action(parse.json)(request => found("previews", id) { p =>
    if (!annotations(p).exists(at(_, request.body))) missing("annotation")
    else {
      // Every annotation at the given coordinates gets the body's description, the others stay as
      // they are.
      Store.update("previews", id, Json.obj("annotations" -> annotations(p).map(a => if (at(a, request.body)) a ++ Json.obj("description" -> request.body \ "description") else a)))
      success
    }
  })

  def listAnnotations(id: UUID) = Action(found("previews", id)(p => Ok(Json.toJson(annotations(p)))))

  def attachAnnotation(id: UUID) = Action(parse.json)(request => found("previews", id) { _ =>
    // Only the three coordinates and description are kept from the body, each only when present.
    val annotation = JsObject(Seq("x_coord", "y_coord", "z_coord", "description").flatMap(f => (request.body \ f).asOpt[JsValue].map(f -> _)))
    Store.modify("previews", id)(p => Json.obj("annotations" -> (annotations(p) :+ annotation)))
    success
  })

  def uploadMetadata(id: UUID) = Action(parse.json)(request => request.body.asOpt[JsObject].map(fields => updated("previews", id, fields - "id")).getOrElse(bad("a JSON object is needed")))

  def getMetadata(id: UUID) = showDoc("previews", id)

  def setTitle(id: UUID) = change("previews", id, "title", "title")

  def downloadPreview(preview_id: UUID, datasetid: UUID) = Action(found("previews", preview_id)(p => found("datasets", datasetid) { d =>
    // Textures are listed only when the preview's file_id is one of the dataset's files; otherwise
    // the list is empty.
    Ok(Json.toJson((p \ "file_id").asOpt[String].filter(Store.strings(d, "files").contains).toList.flatMap(f => Store.find("textures", Json.obj("file_id" -> f))).map(t =>
      Json.obj("url" -> s"/api/previews/$preview_id/textures/dataset/$datasetid//${(t \ "filename").as[String]}"))))
  }))

  def upload(iipKey: String) = uploadOne("previews", if (iipKey.isEmpty) Json.obj() else Json.obj("iipKey" -> iipKey))

  def list() = listOf("previews")

  def removePreview(id: UUID) = removeWithBytes("previews", id)

  def download(id: UUID) = bytes("previews", id)

  def attachTile(dzi_id: UUID, tile_id: UUID, level: String) = link("tiles", tile_id, "preview_id", "previews", dzi_id, Json.obj("level" -> level))

  def getTile(dzi_id_dir: String, level: String, filename: String) = Action {
    // The directory loses a _files suffix to give the preview id, and the extension sets the type,
    // so 0_0.jpg answers image/jpg.
    Store.find("tiles", Json.obj("preview_id" -> dzi_id_dir.stripSuffix("_files"), "level" -> level, "filename" -> filename)).headOption
      .flatMap(t => Store.getBlob(UUID(id(t)))).map(Ok(_).as((filename.split('.').lastOption.map("image/" + _)).getOrElse(BINARY))).getOrElse(missing("tile"))
  }
}

/*
 * Tests the preview API end to end through reverse-routed handlers, called by TestApp's run and
 * upload helpers as the user built in fay. One long test attaches a preview, a zoom tile, a
 * thumbnail and a texture to an uploaded file, then adds, edits and lists annotations, including
 * concurrent adds. The other test checks the NOT_FOUND answers. Checks read either the handler's
 * response or the stored document in Store. Tables are emptied before each test, so every id
 * starts fresh.
 */
package api

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsObject, Json}
import play.api.mvc.HandlerRef
import play.api.test.Helpers._

class PreviewsTest extends TestApp {
  val files = new api.ref.ReverseFiles()
  val previews = new api.ref.ReversePreviews()
  val fay = as("fay@example.org")

  /**
   * Uploads content under the given filename as fay's user and returns the id from the JSON
   * answer; idOf fails if the answer has no "id" field.
   */
  def put(ref: HandlerRef[_], name: String, content: String) = idOf(upload(ref, "fay@example.org", name, content))

  @Test def previewsTilesThumbnailsTexturesAnnotations(): Unit = {
    val file = put(files.upload("", "", ""), "model.obj", "v 1 2 3")
    val preview = put(previews.upload(""), "p.png", "png bytes")
    assertEquals(OK, status(run(files.attachPreview(file, preview), fay)))
    // The \\ operator collects every "url" field in the answer, so exactly one preview must be
    // listed, and its path is built from the preview id.
    assertEquals(List(s"/api/previews/$preview"), (contentAsJson(run(files.getPreviews(file), fay)) \\ "url").map(_.as[String]))
    assertEquals("png bytes", contentAsString(run(previews.download(preview), fay)))

    val tile = put(new api.ref.ReverseZoomIt().uploadTile(), "0_0.png", "tile bytes")
    run(previews.attachTile(preview, tile, "3"), fay)
    // A tile is addressed by the preview id plus "_files", the level "3" it was attached at, and
    // its uploaded filename.
    assertEquals("tile bytes", contentAsString(run(previews.getTile(s"${preview}_files", "3", "0_0.png"), fay)))

    val thumbnail = put(new api.ref.ReverseThumbnails().uploadThumbnail(), "t.png", "thumb")
    run(files.attachThumbnail(file, thumbnail), fay)
    // The thumbnail is checked in the stored file document, where its id is kept as a string under
    // "thumbnail".
    assertEquals(thumbnail.stringify, (Store.get("files", file).get \ "thumbnail").as[String])

    val texture = put(new api.ref.ReverseThreeDTexture().uploadTexture(), "skin.jpg", "texture bytes")
    run(files.attachTexture(file, texture), fay)
    val ds = Store.insert("datasets", Json.obj("name" -> "d", "files" -> List(file.stringify)))
    assertEquals("texture bytes", contentAsString(run(files.getTexture(file, "skin.jpg"), fay)))
    assertEquals("texture bytes", contentAsString(run(files.downloadByDatasetAndFilename(ds, "skin.jpg", preview), fay)))
    val empty = Store.insert("datasets", Json.obj("name" -> "e", "files" -> Json.arr()))
    // The dataset holding the file yields one "url" entry and the dataset with an empty files
    // array yields none.
    assertEquals(List(1, 0), List(ds, empty).map(d => (contentAsJson(run(previews.downloadPreview(preview, d), fay)) \\ "url").size))
    assertEquals(NOT_FOUND, status(run(previews.downloadPreview(preview, UUID.generate()), fay)))

    run(previews.attachAnnotation(preview), fay.withJsonBody(Json.obj("x_coord" -> 1, "y_coord" -> 2, "z_coord" -> 3, "description" -> "nose")))
    // Same coordinates as the first annotation, so the edit replaces its description: "nose"
    // becomes "tip".
    run(previews.editAnnotation(preview), fay.withJsonBody(Json.obj("x_coord" -> 1, "y_coord" -> 2, "z_coord" -> 3, "description" -> "tip")))
    run(previews.attachAnnotation(preview), fay.withJsonBody(Json.obj("x_coord" -> 5, "y_coord" -> 6, "description" -> "eye")))
    assertEquals(OK, status(run(previews.editAnnotation(preview), fay.withJsonBody(Json.obj("x_coord" -> 5, "y_coord" -> 6, "description" -> "iris")))))
    assertEquals(List("tip", "iris"), (contentAsJson(run(previews.listAnnotations(preview), fay)) \\ "description").map(_.as[String]))
    (1 to 6).par.foreach(i => run(previews.attachAnnotation(preview), fay.withJsonBody(Json.obj("x_coord" -> i, "y_coord" -> 0))))
    // Two annotations from the edits above plus six concurrent adds gives 8; a lost concurrent
    // write would make this fail.
    assertEquals(8, contentAsJson(run(previews.listAnnotations(preview), fay)).as[List[JsObject]].size)
  }

  @Test def notFoundPaths(): Unit = {
    val preview = put(previews.upload(""), "p.png", "png bytes")
    val other = Store.insert("datasets", Json.obj("name" -> "d", "files" -> Json.arr()))
    // The preview has no annotation at (9, 9, 9), so there is nothing to edit.
    assertEquals(NOT_FOUND, status(run(previews.editAnnotation(preview), fay.withJsonBody(Json.obj("x_coord" -> 9, "y_coord" -> 9, "z_coord" -> 9, "description" -> "x")))))
    assertEquals(NOT_FOUND, status(run(files.attachPreview(UUID.generate(), preview), fay)))
    assertEquals(NOT_FOUND, status(run(previews.getTile(s"${preview}_files", "1", "none.png"), fay)))
    assertEquals(NOT_FOUND, status(run(files.downloadByDatasetAndFilename(other, "skin.jpg", preview), fay)))
  }
}

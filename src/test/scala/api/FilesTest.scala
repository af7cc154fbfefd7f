/*
 * Tests the files API for one user: upload, listing in upload order, renaming, download with the
 * new name in Content-Disposition, and removal. It also covers the errors for an unknown dataset
 * and for an upload with no file name.
 */
package api

import helpers.TestApp
import models.UUID
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._

class FilesTest extends TestApp {
  val refs = new api.ref.ReverseFiles()
  val bob = as("bob@example.org")

  @Test def uploadListRenameDownloadRemove(): Unit = {
    val id = idOf(upload(refs.upload("", "", ""), "bob@example.org", "a.txt", "alpha"))
    Seq("b.txt", "d.txt", "e.txt").foreach(upload(refs.upload("", "", ""), "bob@example.org", _, "beta"))
    assertEquals(List("a.txt", "b.txt", "d.txt", "e.txt"), (contentAsJson(run(refs.list(), bob)) \\ "filename").map(_.as[String]).toList)
    // Renaming changes only the filename, and the download below still returns the original
    // content.
    assertEquals(OK, status(run(refs.updateFileName(id), bob.withJsonBody(Json.obj("name" -> "c.txt")))))
    assertEquals("c.txt", (contentAsJson(run(refs.get(id), bob)) \ "filename").as[String])
    val download = run(refs.download(id), bob)
    assertEquals("alpha", contentAsString(download))
    assertTrue(header(CONTENT_DISPOSITION, download).get.contains("c.txt"))
    // After removal both the record and the content are gone, so get and download each give 404.
    assertEquals(OK, status(run(refs.removeFile(id), bob)))
    assertEquals(NOT_FOUND, status(run(refs.get(id), bob)))
    assertEquals(NOT_FOUND, status(run(refs.download(id), bob)))
  }

  @Test def unknownDatasetAndMissingPart(): Unit = {
    // The dataset id is freshly generated and unknown, so the upload gives 404.
    assertEquals(NOT_FOUND, status(upload(refs.uploadToDataset(UUID.generate(), "", "", ""), "bob@example.org", "a.txt", "alpha")))
    // An empty file name and empty content are expected to be rejected as a bad request.
    assertEquals(BAD_REQUEST, status(upload(refs.upload("", "", ""), "bob@example.org", "", "")))
  }
}

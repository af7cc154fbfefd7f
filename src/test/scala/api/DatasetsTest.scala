/*
 * Tests the datasets API: creating datasets, uploading files into them, moving and attaching
 * files, deleting with or without their files, downloading as a zip or a BagIt bag, and URL
 * uploads. unzip turns a downloaded archive into a map from entry name to text, so one assertion
 * can compare a whole archive.
 */
package api

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._

class DatasetsTest extends TestApp {
  val refs = new api.ref.ReverseDatasets()
  val cy = as("cy@example.org")

  /**
   * Creates a dataset from a name alone and returns its id.
   */
  def empty(name: String) = idOf(run(refs.createEmptyDataset(), cy.withJsonBody(Json.obj("name" -> name))))

  def unzip(bytes: Array[Byte]): Map[String, String] = {
    val zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(bytes))
    // getNextEntry returns null after the last entry, which ends the iterator. Each entry's text
    // is read from the stream while it is positioned at that entry, and the lazy Iterator reads it
    // before the next getNextEntry call.
    Iterator.continually(zip.getNextEntry).takeWhile(_ != null).map(e => e.getName -> scala.io.Source.fromInputStream(zip).mkString).toMap
  }

  @Test def fillMoveAndDownload(): Unit = {
    val ds = empty("first")
    val other = empty("second")
    val a = idOf(upload(refs.uploadToDatasetFile(ds), "cy@example.org", "a.txt", "alpha"))
    upload(refs.uploadToDatasetFile(ds), "cy@example.org", "b.txt", "beta")
    assertEquals(Set("a.txt", "b.txt"), (contentAsJson(run(refs.datasetFilesList(ds), cy)) \\ "filename").map(_.as[String]).toSet)
    // The first move succeeds, and repeating it gives 404 because the file is no longer in the
    // source dataset.
    assertEquals(OK, status(run(refs.moveFileBetweenDatasets(ds, other, a), cy)))
    assertEquals(NOT_FOUND, status(run(refs.moveFileBetweenDatasets(ds, other, a), cy)))
    assertEquals(List(a.stringify), (contentAsJson(run(refs.get(other), cy)) \ "files").as[List[String]])
    (1 to 8).map(i => Store.insert("files", Json.obj("filename" -> s"$i.txt"))).par.foreach(f => run(refs.attachExistingFile(other, f), cy))
    // The eight attaches run in parallel, and all of them plus the moved file must appear, 1 + 8 =
    // 9, so no concurrent attach may be lost.
    assertEquals(9, (contentAsJson(run(refs.get(other), cy)) \ "files").as[List[String]].size)
    // With false the download is a plain zip, and it holds only b.txt now that a.txt has moved
    // out.
    assertEquals(Map("b.txt" -> "beta"), unzip(contentAsBytes(run(refs.download(ds, false, 9), cy))))
  }

  @Test def deleteKeepsSharedFilesAndDetachKeepsAll(): Unit = {
    val ds = empty("one")
    val a = idOf(upload(refs.uploadToDatasetFile(ds), "cy@example.org", "a.txt", "alpha"))
    val b = idOf(upload(refs.uploadToDatasetFile(ds), "cy@example.org", "b.txt", "beta"))
    // Passing file_id puts the already uploaded a into a second dataset, so two datasets share a.
    val other = idOf(run(refs.createDataset(), cy.withJsonBody(Json.obj("name" -> "two", "file_id" -> a.stringify))))
    // Deleting ds is expected to keep the shared a but remove both the record and the stored
    // content of b, which belonged only to ds.
    assertEquals(OK, status(run(refs.deleteDataset(ds), cy)))
    assertTrue(Store.get("files", a).isDefined)
    assertTrue(Store.get("files", b).isEmpty && Store.getBlob(b).isEmpty)
    // Removing the second dataset this way still leaves its file a in place.
    assertEquals(OK, status(run(refs.detachAndDeleteDataset(other), cy)))
    assertTrue(Store.get("files", a).isDefined)
    // b no longer exists, so creating a dataset around it gives 404.
    assertEquals(NOT_FOUND, status(run(refs.createDataset(), cy.withJsonBody(Json.obj("name" -> "x", "file_id" -> b.stringify)))))
    assertEquals(BAD_REQUEST, status(run(refs.createEmptyDataset(), cy.withJsonBody(Json.obj("description" -> "x")))))
  }

  @Test def ignoreNotFoundAndBagItManifest(): Unit = {
    val ds = empty("bag")
    upload(refs.uploadToDatasetFile(ds), "cy@example.org", "a.txt", "alpha")
    // A second upload with the same filename gets its own id, which the bag uses as a folder to
    // keep the two names apart.
    val again = idOf(upload(refs.uploadToDatasetFile(ds), "cy@example.org", "a.txt", "again"))
    val urls = Json.arr(s"http://localhost:$port/api/status", s"http://localhost:$port/api/none", "http://127.0.0.1:1/x.txt")
    // Since some of these URLs cannot be fetched, the request is expected to give 400, and the
    // file count stays at the two uploads.
    assertEquals(BAD_REQUEST, status(run(refs.uploadToDatasetJSON(ds), cy.withJsonBody(Json.obj("urls" -> urls)))))
    assertEquals(2, Store.find("files").size)
    // Detaching an unknown file gives 404 unless the last argument is True.
    assertEquals(NOT_FOUND, status(run(refs.detachFile(ds, UUID.generate(), ""), cy)))
    assertEquals(OK, status(run(refs.detachFile(ds, UUID.generate(), "True"), cy)))
    // true asks for a BagIt bag, whose payload sits under data/ with a manifest-md5.txt listing a
    // digest and path for each file.
    val bag = unzip(contentAsBytes(run(refs.download(ds, true, 0), cy)))
    assertEquals("alpha", bag("data/a.txt"))
    assertEquals("again", bag(s"data/$again/a.txt"))
    // The manifest must start with the fixed expected digest for data/a.txt, then two spaces and
    // the path. The second a.txt is listed under its id folder.
    assertTrue(bag("manifest-md5.txt").startsWith("2c1743a391305fbf367df8e4f069f9f9  data/a.txt\n") && bag("manifest-md5.txt").contains(s"  data/$again/a.txt\n"))
    assertTrue(bag("bagit.txt").startsWith("BagIt-Version"))
  }
}

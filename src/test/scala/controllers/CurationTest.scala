/*
 * Tests the curation pages, acting as the user in mo. The curation helper builds a space, a file
 * and a dataset in Store, then submits the curation form and reads the new id from the redirect.
 * The first test views the curation, checks repository matching, and selects, compares and sends
 * to SmallData. It then reads the status, and a delete is refused once submitted. The second test
 * pages the files and deletes a curation that is still in curation.
 */
package controllers

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.FakeRequest
import play.api.test.Helpers._

class CurationTest extends TestApp {
  val curations = new controllers.ref.ReverseCurationObjects()
  val mo = as("mo@example.org")

  /** A curation object of a dataset in a space, licensed CC0, with a title and a 10-byte file. */
  def curation(): UUID = {
    val space = Store.insert("spaces", Json.obj("name" -> "Lab"))
    val file = Store.insert("files", Json.obj("filename" -> "data.csv", "length" -> 10))
    val ds = Store.insert("datasets", Json.obj("name" -> "Survey", "description" -> "d", "spaces" -> List(space.stringify), "files" -> List(file.stringify),
      "license" -> Json.obj("licenseType" -> "CC0"), "userMetadata" -> Json.obj("title" -> "Survey")))
    // The new-curation page must preselect the space it was opened from.
    assertTrue(contentAsString(run(curations.newCO(ds, space.stringify), mo)).contains(s"<option value='$space' selected>Lab</option>"))
    val created = run(curations.submit(ds, space), mo.withFormUrlEncodedBody("name" -> "Survey 2026", "description" -> "final"))
    // The redirect points to /spaces/curations/<id>, so stripping that prefix leaves the id.
    UUID(redirectLocation(created).get.stripPrefix("/spaces/curations/"))
  }

  @Test def curateMatchSendAndStatus(): Unit = {
    val co = curation()
    val page = contentAsString(run(curations.getCurationObject(co, 5), mo))
    assertTrue(page.contains("Survey 2026") && page.contains("data.csv") && page.contains("In Curation"))
    assertTrue(page.contains("jsRoutes") && page.contains("jsRoutes.controllers.CurationObjects.deleteCuration"))
    // The matching report escapes its quotes; the repository wants title and creator, but the
    // dataset's metadata has only title, so the check fails.
    assertTrue(contentAsString(run(curations.findMatchingRepositories(co), mo)).contains("metadataKeys: wants [&quot;title&quot;,&quot;creator&quot;], has [&quot;title&quot;]: failed"))
    val chosen = run(curations.submitRepositorySelection(co), mo.withFormUrlEncodedBody("repository" -> "SmallData"))
    // Choosing a repository redirects to the comparison page with the repository as a query
    // parameter.
    assertEquals("/spaces/curations/" + co + "/compareToRepository?repository=SmallData", redirectLocation(chosen).get)
    assertFalse(contentAsString(run(curations.compareToRepository(co, "SmallData"), mo)).contains("failed"))
    assertTrue(contentAsString(run(curations.sendToRepository(co), mo)).contains("sent to SmallData"))
    assertEquals(List("SmallData"), (contentAsJson(run(curations.getStatusFromRepository(co), mo)) \\ "repository").map(_.as[String]))
    assertEquals("Submitted", (Store.get("curations", co).get \ "status").as[String])
    // After sending, the curation is "Submitted" and can no longer be deleted.
    assertEquals(BAD_REQUEST, status(run(curations.deleteCuration(co), mo)))
  }

  @Test def deleteWhileInCurationAndFilesPaging(): Unit = {
    val co = curation()
    assertTrue(contentAsString(run(curations.getUpdatedFilesAndFolders(co, "", 1, 0), mo)).contains("data.csv"))
    // The only file shows with a last argument of 0 but not with 1.
    assertFalse(contentAsString(run(curations.getUpdatedFilesAndFolders(co, "", 1, 1), mo)).contains("data.csv"))
    assertEquals(UNAUTHORIZED, status(run(curations.deleteCuration(co), FakeRequest())))
    // While still in curation, the owner can delete it.
    assertEquals(OK, status(run(curations.deleteCuration(co), mo)))
    assertEquals(NOT_FOUND, status(run(curations.getCurationObject(co, 5), mo)))
  }
}

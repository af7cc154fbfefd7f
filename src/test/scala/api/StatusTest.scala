/*
 * Tests the status counts per collection, the routed version endpoint and the rejection of a
 * malformed id in a path.
 */
package api

import helpers.TestApp
import models.Store
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.FakeRequest
import play.api.test.Helpers._

class StatusTest extends TestApp {
  @Test def statusCountsStoredDocuments(): Unit = {
    Store.insert("datasets", Json.obj("name" -> "a"))
    Store.insert("datasets", Json.obj("name" -> "b"))
    Store.insert("files", Json.obj("filename" -> "f"))
    // An empty FakeRequest carries no auth header, so status answers without a user.
    val counts = contentAsJson(run(new api.ref.ReverseStatus().status(), FakeRequest())) \ "counts"
    assertEquals(2, (counts \ "datasets").as[Int])
    assertEquals(1, (counts \ "files").as[Int])
    assertEquals(0, (counts \ "collections").as[Int])
  }

  @Test def versionIsRouted(): Unit =
    assertEquals("1.0.0", (contentAsJson(route(FakeRequest(GET, "/api/version")).get) \ "version").as[String])

  @Test def malformedIdInPathIsBadRequest(): Unit =
    // "not-an-id" cannot be read as an id, so routing answers BAD_REQUEST.
    assertEquals(BAD_REQUEST, status(route(FakeRequest(GET, "/api/datasets/not-an-id")).get))
}

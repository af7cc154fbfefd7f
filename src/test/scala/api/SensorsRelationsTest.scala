/*
 * Tests the sensor and relation APIs, acting as the user in hal: it adds records, lists them,
 * fetches, searches, deletes them and checks error answers.
 */
package api

import helpers.TestApp
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.FakeRequest
import play.api.test.Helpers._

class SensorsRelationsTest extends TestApp {
  val sensors = new api.ref.ReverseSensors()
  val relations = new api.ref.ReverseRelations()
  val hal = as("hal@example.org")

  /**
   * Posts body as hal's user and returns the new record's id as a string.
   */
  def add(ref: play.api.mvc.HandlerRef[_], body: play.api.libs.json.JsValue) = idOf(run(ref, hal.withJsonBody(body))).stringify

  @Test def sensorsAddListGetSearchDelete(): Unit = {
    val a = add(sensors.add(), Json.obj("name" -> "a", "kind" -> "river", "owner" -> "usgs"))
    add(sensors.add(), Json.obj("name" -> "b", "kind" -> "river", "owner" -> "epa"))
    assertEquals(2, (contentAsJson(run(sensors.list(), hal)) \\ "name").size)
    assertEquals("river", (contentAsJson(run(sensors.get(a), hal)) \ "kind").as[String])
    // Sent with no auth header; the query string asks for kind=river and owner=usgs, which only
    // sensor "a" matches.
    val found = run(sensors.search(), FakeRequest(GET, "/api/sensors/search?kind=river&owner=usgs"))
    assertEquals(List("a"), (contentAsJson(found) \\ "name").map(_.as[String]))
    assertEquals(OK, status(run(sensors.delete(a), hal)))
    assertEquals(NOT_FOUND, status(run(sensors.get(a), hal)))
    // A body without "name" is refused.
    assertEquals(BAD_REQUEST, status(run(sensors.add(), hal.withJsonBody(Json.obj("kind" -> "x")))))
  }

  @Test def relationsAddFindTargetsDelete(): Unit = {
    def end(id: String, t: String) = Json.obj("id" -> id, "resourceType" -> t)
    val r = add(relations.add(), Json.obj("source" -> end("s1", "file"), "target" -> end("t1", "dataset")))
    add(relations.add(), Json.obj("source" -> end("s1", "file"), "target" -> end("t2", "collection")))
    // Targets of s1 as a file are filtered by type "dataset", so t2, a collection, is left out.
    assertEquals(List("t1"), contentAsJson(run(relations.findTargets("s1", "file", "dataset"), hal)).as[List[String]])
    assertEquals(2, (contentAsJson(run(relations.list(), hal)) \\ "source").size)
    assertEquals(OK, status(run(relations.delete(models.UUID(r)), hal)))
    assertEquals(NOT_FOUND, status(run(relations.get(models.UUID(r)), hal)))
  }
}

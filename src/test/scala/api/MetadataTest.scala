/*
 * Tests the metadata API on datasets and files: technical, user, XML and JSON-LD metadata, global
 * and per-space definitions, attached user metadata with key-value search, JSON-LD contexts, and
 * the getUrl relay. Datasets and spaces are inserted straight into Store, so each case controls
 * their fields.
 */
package api

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsObject, JsValue, Json}
import play.api.mvc.HandlerRef
import play.api.test.FakeRequest
import play.api.test.Helpers._

class MetadataTest extends TestApp {
  val datasets = new api.ref.ReverseDatasets()
  val files = new api.ref.ReverseFiles()
  val metadata = new api.ref.ReverseMetadata()
  val eve = as("eve@example.org")

  /**
   * Posts the body, an empty object by default, and parses the JSON reply.
   */
  def json(ref: HandlerRef[_], body: JsValue = Json.obj()) = contentAsJson(run(ref, eve.withJsonBody(body)))

  /**
   * Collects every id field at any depth into a set, so order and duplicates do not matter.
   */
  def ids(js: JsValue) = (js \\ "id").map(_.as[String]).toSet

  @Test def datasetAndFileMetadataOfEachKind(): Unit = {
    // Uploaded with a text/xml type; its attribute and repeated elements are expected back as JSON
    // below.
    val file = idOf(upload(files.upload("", "", ""), "eve@example.org", "m.xml", "<r a='1'><b>x</b><b>y</b></r>", "text/xml"))
    val ds = Store.insert("datasets", Json.obj("name" -> "d", "files" -> List(file.stringify)))
    json(datasets.addMetadata(ds), Json.obj("camera" -> "nikon"))
    json(datasets.addUserMetadata(ds), Json.obj("color" -> "red"))
    json(files.addMetadata(file), Json.obj("width" -> 3))
    // The kinds are kept apart: the dataset's technical and user metadata and the file's technical
    // metadata each come back exactly as posted.
    assertEquals(Json.obj("camera" -> "nikon"), json(datasets.getTechnicalMetadataJSON(ds)))
    assertEquals(Json.obj("color" -> "red"), json(datasets.getUserMetadataJSON(ds)))
    assertEquals(Json.obj("width" -> 3), json(files.getTechnicalMetadataJSON(file)))
    (1 to 6).par.foreach(i => json(files.addMetadata(file), Json.obj(s"k$i" -> i)))
    // width plus the six parallel keys k1 to k6 make 7, so concurrent additions must all be kept.
    assertEquals(7, json(files.getTechnicalMetadataJSON(file)).as[Map[String, JsValue]].size)
    // Attributes become keys with an @ prefix, repeated elements become a list and the root
    // element is dropped, so r with a='1' and two b children reads as {@a: 1, b: [x, y]}.
    assertEquals(Json.obj("@a" -> "1", "b" -> List("x", "y")), json(files.getXMLMetadataJSON(file)))
    // For a dataset, each file's XML metadata is keyed by the file id.
    assertEquals(Json.obj(file.stringify -> Json.obj("@a" -> "1", "b" -> List("x", "y"))), json(datasets.getXMLMetadataJSON(ds)))
    val named = idOf(upload(files.upload("", "", ""), "eve@example.org", "n.xml", "<!DOCTYPE r SYSTEM 'r.dtd'><r><b>x</b></r>", "text/xml"))
    // A DOCTYPE naming an external DTD is expected not to stop parsing, and a single b becomes a
    // plain string, not a list.
    assertEquals(Json.obj("b" -> "x"), json(files.getXMLMetadataJSON(named)))
    json(files.addMetadataJsonLD(file), Json.obj("@context" -> "http://schema.org", "content" -> Json.obj("author" -> "me")))
    assertEquals(List("me"), (json(files.getMetadataJsonLD(file)) \\ "author").map(_.as[String]))
    // The general search is expected to match one pair from JSON-LD content and one from technical
    // metadata on the same file.
    assertEquals(Set(file.stringify), ids(json(files.searchFilesGeneralMetadata(), Json.obj("author" -> "me", "width" -> 3))))
  }

  @Test def definitionsJsonLDAndContexts(): Unit = {
    val space = Store.insert("spaces", Json.obj("name" -> "s"))
    val ds = Store.insert("datasets", Json.obj("name" -> "d", "spaces" -> List(space.stringify)))
    val other = Store.insert("datasets", Json.obj("name" -> "o"))
    json(metadata.addDefinition(), Json.obj("label" -> "Color", "uri" -> "http://x/color", "type" -> "string"))
    val own = (json(metadata.addDefinitionToSpace(space), Json.obj("label" -> "Depth", "uri" -> "http://x/depth")) \ "id").as[String]
    // Only the global Color is listed globally. A dataset in the space also sees the space's
    // Depth, while a dataset outside any space sees Color alone.
    assertEquals(List("Color"), (json(metadata.getDefinitions()) \\ "label").map(_.as[String]))
    assertEquals(Set("Color", "Depth"), (json(datasets.getMetadataDefinitions(ds, None)) \\ "label").map(_.as[String]).toSet)
    assertEquals(List("Color"), (json(datasets.getMetadataDefinitions(other, None)) \\ "label").map(_.as[String]))
    // Editing replaces the label and uri of the space's definition.
    json(metadata.editDefinition(UUID(own), None), Json.obj("label" -> "Deep", "uri" -> "http://x/deep"))
    assertEquals("Deep", (json(metadata.getDefinition(UUID(own))) \ "label").as[String])
    // A definition with a label but no uri or type is rejected.
    assertEquals(BAD_REQUEST, status(run(metadata.addDefinition(), eve.withJsonBody(Json.obj("label" -> "x")))))

    // User metadata is attached to a resource by type and id, and its new id is kept for the
    // removal below.
    val md = (json(metadata.addUserMetadata(), Json.obj("attachedTo" -> Json.obj("resourceType" -> "dataset", "id" -> ds.stringify),
      "content" -> Json.obj("license" -> "cc0"))) \ "id").as[String]
    assertEquals(Set(ds.stringify), ids(json(metadata.searchByKeyValue(Some("license"), Some("cc0"), 0))))
    assertEquals(Set(), ids(json(metadata.searchByKeyValue(Some("license"), Some("gpl"), 0))))
    // An empty value is expected to match any value of the key, while gpl matches nothing.
    assertEquals(Set(ds.stringify), ids(json(metadata.searchByKeyValue(Some("license"), Some(""), 0))))
    // getUrl runs with a request whose query string carries mdkey and mdvalue gpl, and the relayed
    // search is expected to hold no ids.
    assertEquals(Set(), ids(contentAsJson(run(metadata.getUrl(s"http://localhost:$port/api/metadata/search"), FakeRequest(GET, "/?mdkey=license&mdvalue=gpl")))))
    // A JSON array instead of an object is rejected as JSON-LD.
    assertEquals(BAD_REQUEST, status(run(datasets.addMetadataJsonLD(ds), eve.withJsonBody(Json.arr(1)))))
    // Pointing attachedTo at a file with an id that belongs to a dataset gives 404.
    assertEquals(NOT_FOUND, status(run(metadata.addUserMetadata(), eve.withJsonBody(Json.obj("attachedTo" -> Json.obj("resourceType" -> "file", "id" -> ds.stringify))))))
    json(metadata.removeMetadata(UUID(md)))
    // After removal, neither full-text search for cc0 nor the key-only search below finds the
    // dataset.
    assertEquals(Set(), ids(contentAsJson(run(new api.ref.ReverseSearch().search("cc0"), eve)) \ "datasets"))
    assertEquals(Set(), ids(json(metadata.searchByKeyValue(Some("license"), None, 0))))

    val contexts = new api.ref.ReverseContextLD()
    val context = UUID((json(contexts.addContext(), Json.obj("contextName" -> "geo", "context" -> Json.obj("lat" -> "http://x/lat"))) \ "id").as[String])
    assertEquals("geo", (json(contexts.getContextById(context)) \ "contextName").as[String])
    // A context is read back by id as stored, and by name wrapped in an @context object.
    assertEquals(Json.obj("@context" -> Json.obj("lat" -> "http://x/lat")), json(contexts.getContextByName("geo")))
  }

  @Test def userMetadataSearchNeedsAllPairsAndGetUrl(): Unit = {
    val both = Store.insert("datasets", Json.obj("name" -> "a", "userMetadata" -> Json.obj("color" -> "red", "size" -> "big")))
    Store.insert("datasets", Json.obj("name" -> "b", "userMetadata" -> Json.obj("color" -> "red")))
    // Only the dataset holding both pairs matches; matching one pair is not enough.
    assertEquals(Set(both.stringify), ids(json(datasets.searchDatasetsUserMetadata(), Json.obj("color" -> "red", "size" -> "big"))))
    val fetched = run(metadata.getUrl(s"http://localhost:$port/api/version"), eve)
    // getUrl relays a local API response, here the version document.
    assertEquals("1.0.0", (contentAsJson(fetched) \ "version").as[String])
    // An unreachable port and a string that is not a URL both give 502.
    assertEquals(List(BAD_GATEWAY, BAD_GATEWAY), List("http://localhost:1/none", "not-a-url").map(u => status(run(metadata.getUrl(u), eve))))
  }
}

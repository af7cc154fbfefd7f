/*
 * Tests the RDF, SPARQL and dump endpoints, acting as the user in jay. The main test stores a file
 * and a dataset with user metadata and parses the dataset's RDF/XML with Jena. It queries the
 * triples over SPARQL, adds JSON-LD metadata, and writes the dump files and reads them back.
 * Removing the file must also drop its triples. A second test checks that bad mapping names and
 * bad queries give BAD_REQUEST.
 */
package api

import helpers.TestApp
import models.Store
import org.apache.jena.rdf.model.ModelFactory
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._

class RdfTest extends TestApp {
  val datasets = new api.ref.ReverseDatasets()
  val files = new api.ref.ReverseFiles()
  val jay = as("jay@example.org")

  @Test def rdfSparqlAndDumps(): Unit = {
    // The "creator" value Ada is what the first SPARQL query matches on.
    val file = Store.insert("files", Json.obj("filename" -> "a.txt", "userMetadata" -> Json.obj("creator" -> "Ada")))
    val ds = Store.insert("datasets", Json.obj("name" -> "d", "files" -> List(file.stringify), "userMetadata" -> Json.obj("title" -> "Lakes")))
    val model = ModelFactory.createDefaultModel()
    // Mapping "1" is requested and the RDF/XML answer is parsed with a null base URI, so subjects
    // keep the absolute URIs the server wrote.
    model.read(new java.io.ByteArrayInputStream(contentAsBytes(run(datasets.getRDFUserMetadata(ds, "1"), jay))), null, "RDF/XML")
    // Only the first statement is read; the test expects it to be the dataset's title triple.
    val statement = model.listStatements().nextStatement()
    assertTrue(statement.getSubject.getURI.endsWith(s"/api/datasets/$ds"))
    assertEquals("http://purl.org/dc/terms/title", statement.getPredicate.getURI)
    assertEquals("Lakes", statement.getString)
    assertEquals(2, contentAsJson(run(datasets.getRDFURLsForDataset(ds), jay)).as[List[String]].size)

    // Posts a query and returns every "value" under results.bindings, which is where SPARQL JSON
    // results put bound terms.
    def sparql(query: String) = (contentAsJson(run(new api.ref.ReverseSearch().querySPARQL(), jay.withJsonBody(Json.obj("query" -> query)))) \ "results" \ "bindings" \\ "value").map(_.as[String])
    assertTrue(sparql("SELECT ?s WHERE { ?s <http://purl.org/dc/terms/creator> \"Ada\" }").head.endsWith(s"/api/files/$file"))
    run(files.addMetadataJsonLD(file), jay.withJsonBody(Json.obj("@context" -> Json.obj("dc" -> "http://purl.org/dc/terms/"),
      "content" -> Json.obj("dc:subject" -> "lakes", "http://schema.org/name" -> "n"))))
    val jsonLD = "SELECT ?s WHERE { ?s <http://purl.org/dc/terms/subject> \"lakes\" ; <http://schema.org/name> \"n\" }"
    assertTrue(sparql(jsonLD).head.endsWith(s"/api/files/$file"))

    // Reads the configured "dump.folder"; the .get throws if the setting is missing.
    val folder = new java.io.File(play.api.Play.current.configuration.getString("dump.folder").get)
    assertEquals(1, (contentAsJson(run(datasets.dumpDatasetGroupings(), jay)) \ "count").as[Int])
    // Each grouping file holds one line per file: the file id, a space and the filename.
    assertEquals(s"$file a.txt\n", scala.io.Source.fromFile(new java.io.File(folder, s"datasetGroupings/$ds.txt")).mkString)
    run(files.dumpFilesMetadata(), jay)
    assertEquals("Ada", (Json.parse(scala.io.Source.fromFile(new java.io.File(folder, s"filesMetadata/$file.json")).mkString) \ "userMetadata" \ "creator").as[String])
    run(files.removeFile(file), jay)
    // After the file is removed, its JSON-LD triples no longer match, so the bindings are empty.
    assertEquals(Nil, sparql(jsonLD))
  }

  @Test def unknownMappingAndBadQuery(): Unit = {
    val ds = Store.insert("datasets", Json.obj("name" -> "d"))
    // "9" and "a..b" are both rejected as mapping names.
    assertEquals(List(BAD_REQUEST, BAD_REQUEST), List("9", "a..b").map(m => status(run(datasets.getRDFUserMetadata(ds, m), jay))))
    // A malformed SELECT and a well-formed CONSTRUCT are both refused.
    assertEquals(List(BAD_REQUEST, BAD_REQUEST), List("SELECT WHERE", "CONSTRUCT { ?s ?p ?o } WHERE { ?s ?p ?o }").map(q =>
      status(run(new api.ref.ReverseSearch().querySPARQL(), jay.withJsonBody(Json.obj("query" -> q))))))
  }
}

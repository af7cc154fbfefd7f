/*
 * Tests full-text search, acting as the user in ivy. The first test finds a dataset and a file by
 * their words, changes a stored document behind the index's back, and checks that only a reindex
 * makes the new name findable. The second test checks that a query with no hits gives nothing. It
 * also checks that the HTML search pages escape names and link to the API.
 */
package api

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._

class SearchTest extends TestApp {
  val datasets = new api.ref.ReverseDatasets()
  val search = new api.ref.ReverseSearch()
  val pages = new controllers.ref.ReverseSearch()
  val ivy = as("ivy@example.org")

  /**
   * Runs a search and collects every "id" under the answer's section for kind ("datasets", "files"
   * or "collections") into a set.
   */
  def names(query: String, kind: String) = (contentAsJson(run(search.search(query), ivy)) \ kind \\ "id").map(_.as[String]).toSet

  @Test def indexFindRenameReindex(): Unit = {
    val file = idOf(upload(new api.ref.ReverseFiles().upload("", "", ""), "ivy@example.org", "notes.txt", "x"))
    val ds = idOf(run(datasets.createDataset(), ivy.withJsonBody(Json.obj("name" -> "Lake", "description" -> "glacier survey", "file_id" -> file.stringify))))
    run(new api.ref.ReverseFiles().updateDescription(file), ivy.withJsonBody(Json.obj("description" -> "glacier photos")))
    assertEquals(Set(ds.stringify), names("glacier", "datasets"))
    // The query is "glaciers" while the description says "glacier", so the search must match the
    // plural form too.
    assertEquals(Set(file.stringify), names("glaciers", "files"))
    assertEquals(Set(file.stringify), names("notes", "files"))
    play.api.db.DB.withConnection(_.createStatement.execute(s"""UPDATE docs SET doc = doc || '{"name": "Fjord"}' WHERE id = '$ds'"""))(play.api.Play.current)
    assertEquals(Set(), names("fjord", "datasets"))
    // With the recursive flag true, the count of 2 covers the dataset and the file it holds.
    assertEquals(2, (contentAsJson(run(datasets.reindex(ds, true), ivy)) \ "count").as[Int])
    assertEquals(Set(ds.stringify), names("fjord", "datasets"))
    val top = Store.insert("collections", Json.obj("name" -> "top"))
    val sub = Store.insert("collections", Json.obj("name" -> "sub", "parents" -> List(top.stringify)))
    Store.update("datasets", ds, Json.obj("collections" -> List(top.stringify, sub.stringify)))
    // Reindexing top with the recursive flag must count 4, after sub names top as a parent and the
    // dataset lists both collections.
    assertEquals(4, (contentAsJson(run(new api.ref.ReverseCollections().reindex(top, true), ivy)) \ "count").as[Int])
  }

  @Test def nothingMatchesAndPages(): Unit = {
    Store.insert("collections", Json.obj("name" -> "Rivers <of> ice", "description" -> "d"))
    assertEquals(Set(), names("volcano", "collections"))
    val page = contentAsString(run(pages.search("rivers"), ivy))
    // The name's angle brackets must come out HTML-escaped.
    assertTrue(page.contains("Rivers &lt;of&gt; ice"))
    assertTrue(page.contains("href='/api/collections/"))
    assertFalse(contentAsString(run(pages.SearchByText("rivers"), ivy)).contains("Rivers"))
    assertTrue(contentAsString(run(pages.advanced(), ivy)).contains("action='/api/metadata/search'"))
  }
}

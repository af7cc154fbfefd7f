/*
 * Tests similarity ranking on stored descriptors, acting as the user in kim. The descriptors
 * helper builds the "versusDescriptors" array, and files carry it directly in Store. The order
 * helper checks that names appear in a given order on a result page. The first test ranks files
 * against an uploaded query file, adds descriptors concurrently, and ranks a video's sections
 * against one of them. The second test ranks with per-type weights, leaves out a file with no
 * descriptors, and checks the message for such a file.
 */
package controllers

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsValue, Json}
import play.api.test.Helpers._

class SimilarityTest extends TestApp {
  val pages = new controllers.ref.ReverseSearch()
  val kim = as("kim@example.org")

  /**
   * Each (type, vector) pair becomes one {"type", "descriptor"} object in the "versusDescriptors"
   * array.
   */
  def descriptors(pairs: (String, List[Double])*) = Json.obj("versusDescriptors" -> pairs.map { case (t, v) => Json.obj("type" -> t, "descriptor" -> v) })

  /**
   * True when every name is found and each comes before the next; indexOf gives -1 for a missing
   * name, which fails a >= 0 or a < b.
   */
  def order(page: String, names: String*) = names.map(page.indexOf(_)).sliding(2).forall { case Seq(a, b) => a >= 0 && a < b }

  @Test def queryFileRankingAndSections(): Unit = {
    Store.insert("files", Json.obj("filename" -> "far.png") ++ descriptors("color" -> List(9, 9)))
    Store.insert("files", Json.obj("filename" -> "near.png") ++ descriptors("color" -> List(1, 1)))
    Store.insert("files", Json.obj("filename" -> "mid.png") ++ descriptors("color" -> List(4, 4)))
    val uploaded = upload(pages.uploadquery(), "kim@example.org", "q.png", "query")
    // The id is the third piece of the redirect path split on '/', the first piece being empty
    // because the path starts with '/'.
    val query = UUID(redirectLocation(uploaded).get.split('/')(2))
    // The query sits at (0,0), and the files at (1,1), (4,4) and (9,9), so distance ranks them
    // near, mid and far.
    run(new api.ref.ReverseFiles().addVersusMetadata(query), kim.withJsonBody(Json.arr(Json.obj("type" -> "color", "descriptor" -> List(0, 0)))))
    assertTrue(order(contentAsString(run(pages.findSimilarToQueryFile(query, "", Nil), kim)), "near.png", "mid.png", "far.png"))
    (1 to 6).par.foreach(i => run(new api.ref.ReverseFiles().addVersusMetadata(query), kim.withJsonBody(Json.arr(Json.obj("type" -> "shape", "descriptor" -> List(i))))))
    assertEquals(7, contentAsJson(run(new api.ref.ReverseFiles().getVersusMetadataJSON(query), kim)).as[List[JsValue]].size)

    val file = Store.insert("files", Json.obj("filename" -> "whole.mp4"))
    val section = Store.insert("sections", Json.obj("file_id" -> file.stringify, "position" -> 0, "descriptors" -> Json.arr(Json.obj("type" -> "motion", "descriptor" -> List(0)))))
    val close = Store.insert("sections", Json.obj("file_id" -> file.stringify, "position" -> 1, "descriptors" -> Json.arr(Json.obj("type" -> "motion", "descriptor" -> List(1)))))
    val away = Store.insert("sections", Json.obj("file_id" -> file.stringify, "position" -> 2, "descriptors" -> Json.arr(Json.obj("type" -> "motion", "descriptor" -> List(5)))))
    val ranked = contentAsJson(run(new api.ref.ReverseSearch().searchMultimediaIndex(section), kim))
    // The query section itself is left out, and close at 1 ranks before away at 5 against the
    // query's 0.
    assertEquals(List(close, away).map(_.stringify), (ranked \\ "id").map(_.as[String]))
  }

  @Test def weightedRankingAndNoDescriptors(): Unit = {
    Store.insert("files", Json.obj("filename" -> "colorful.png") ++ descriptors("color" -> List(0), "shape" -> List(20)))
    Store.insert("files", Json.obj("filename" -> "even.png") ++ descriptors("color" -> List(1.5), "shape" -> List(15)))
    Store.insert("files", Json.obj("filename" -> "shapely.png") ++ descriptors("color" -> List(10), "shape" -> List(0)))
    val plain = Store.insert("files", Json.obj("filename" -> "plain.png"))
    val query = Store.insert("queries", Json.obj("filename" -> "q.png") ++ descriptors("color" -> List(0), "shape" -> List(0)))
    // With color weight 1 and shape weight 0.1, a weighted sum of distances from (0,0) gives
    // colorful 0 + 2 = 2, even 1.5 + 1.5 = 3 and shapely 10 + 0 = 10, which matches the expected
    // order.
    val weighted = run(pages.findSimilarWeightedIndexes(), kim.withFormUrlEncodedBody("query" -> query.stringify, "weight.color" -> "1", "weight.shape" -> "0.1"))
    assertTrue(order(contentAsString(weighted), "colorful.png", "even.png", "shapely.png"))
    // A file without descriptors is not ranked at all.
    assertFalse(contentAsString(weighted).contains("plain.png"))
    assertTrue(contentAsString(run(pages.findSimilarToExistingFile(plain), kim)).contains("No descriptors"))
  }
}

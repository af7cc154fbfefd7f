/*
 * Tests tags, comments with replies, and following, acting as the user in dee. Tags are added,
 * listed (including concurrent adds) and removed on a dataset and a file. A comment gets a reply
 * that is edited, and the reply goes away when the parent is deleted. Follow and unfollow are
 * checked on the stored follower list. The second test checks NOT_FOUND, BAD_REQUEST and
 * UNAUTHORIZED answers.
 */
package api

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsObject, Json}
import play.api.test.FakeRequest
import play.api.test.Helpers._

class TagsCommentsTest extends TestApp {
  val datasets = new api.ref.ReverseDatasets()
  val files = new api.ref.ReverseFiles()
  val comments = new api.ref.ReverseComments()
  val dee = as("dee@example.org")

  /**
   * Reads the "tags" names list from the answer to a GET made as dee's user.
   */
  def tags(ref: play.api.mvc.HandlerRef[_]) = (contentAsJson(run(ref, dee)) \ "tags").as[List[String]]

  /**
   * Posts body as dee's user and returns the id the answer holds.
   */
  def id(ref: play.api.mvc.HandlerRef[_], body: JsObject) = idOf(run(ref, dee.withJsonBody(body)))

  @Test def tagCommentReplyFollow(): Unit = {
    val ds = Store.insert("datasets", Json.obj("name" -> "d"))
    val file = Store.insert("files", Json.obj("filename" -> "f"))
    run(datasets.addTags(ds), dee.withJsonBody(Json.obj("tags" -> List("red", "blue", "red"))))
    run(files.addTags(file), dee.withJsonBody(Json.obj("tags" -> List("green"))))
    // The repeated "red" is kept once, and order follows first appearance.
    assertEquals(List("red", "blue"), tags(datasets.getTags(ds)))
    assertEquals(List("green"), tags(files.getTags(file)))
    (1 to 6).par.foreach(i => run(files.addTags(file), dee.withJsonBody(Json.obj("tags" -> List(s"t$i")))))
    assertEquals(7, tags(files.getTags(file)).size)
    // Stored tags are objects with ids; index 1 is "blue", and its id is what removeTag takes.
    val blue = (Store.get("datasets", ds).get \ "tags")(1) \ "id"
    run(datasets.removeTag(ds), dee.withJsonBody(Json.obj("tagId" -> blue)))
    assertEquals(List("red"), tags(datasets.getTags(ds)))
    run(files.removeAllTags(file), dee)
    assertEquals(Nil, tags(files.getTags(file)))

    val comment = id(datasets.comment(ds), Json.obj("text" -> "nice"))
    val reply = id(comments.comment(comment), Json.obj("text" -> "thanks"))
    run(comments.editComment(reply), dee.withJsonBody(Json.obj("commentText" -> "many thanks")))
    assertEquals("many thanks", (Store.get("comments", reply).get \ "text").as[String])
    run(comments.removeComment(comment), dee)
    // Deleting the parent comment also deletes its reply.
    assertTrue(Store.get("comments", reply).isEmpty)

    run(files.follow(file), dee)
    assertEquals(1, (Store.get("files", file).get \ "followers").as[List[String]].size)
    run(files.unfollow(file), dee)
    assertEquals(0, (Store.get("files", file).get \ "followers").as[List[String]].size)
  }

  @Test def unknownEmptyAndAnonymous(): Unit = {
    val ds = Store.insert("datasets", Json.obj("name" -> "d"))
    assertEquals(NOT_FOUND, status(run(files.addTags(UUID.generate()), dee.withJsonBody(Json.obj("tags" -> List("x"))))))
    assertEquals(BAD_REQUEST, status(run(datasets.addTags(ds), dee.withJsonBody(Json.obj("tags" -> Json.arr())))))
    // A text of only whitespace counts as empty.
    assertEquals(BAD_REQUEST, status(run(datasets.comment(ds), dee.withJsonBody(Json.obj("text" -> " ")))))
    // No auth header, so commenting is refused.
    assertEquals(UNAUTHORIZED, status(run(datasets.comment(ds), FakeRequest(POST, "/").withJsonBody(Json.obj("text" -> "hi")))))
  }
}

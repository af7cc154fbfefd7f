/*
 * Exercises the collections API through reverse handler refs, with every request made as one user
 * built by as. Cases cover creating top-level and nested collections, attaching datasets and
 * subcollections, listing with filters, and the rules for cycles, removals and spaces. Store
 * inserts the dataset and space that the API calls then refer to.
 */
package api

import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsValue, Json}
import play.api.test.Helpers._

class CollectionsTest extends TestApp {
  val refs = new api.ref.ReverseCollections()
  val ann = as("ann@example.org")

  /**
   * Uses createCollectionWithParent only when a parent id is given, adding it as parentId to the
   * body. Returns the new id that idOf reads from the response.
   */
  def create(name: String, parent: Option[String] = None): UUID = {
    val body = Json.obj("name" -> name, "description" -> "d") ++ parent.fold(Json.obj())(p => Json.obj("parentId" -> p))
    val ref = if (parent.isEmpty) refs.createCollection() else refs.createCollectionWithParent()
    idOf(run(ref, ann.withJsonBody(body)))
  }

  /**
   * Runs a handler as the user and parses the response body as JSON.
   */
  def json(r: play.api.mvc.HandlerRef[_]): JsValue = contentAsJson(run(r, ann))

  @Test def createNestFillAndList(): Unit = {
    val top = create("Top rocks")
    val sub = create("Sub", Some(top.stringify))
    val other = create("Other")
    val ds = Store.insert("datasets", Json.obj("name" -> "ds", "collections" -> Json.arr()))
    assertEquals(OK, status(run(refs.attachDataset(top, ds), ann)))
    // Attaching sub under other gives sub a second parent, which the parent-id check below expects
    // together with top.
    assertEquals(OK, status(run(refs.attachSubCollection(other, sub), ann)))
    val got = json(refs.getCollection(top))
    assertEquals(List(ds.stringify), (got \ "datasets").as[List[String]])
    assertEquals(List(sub.stringify), (got \ "children").as[List[String]])
    assertEquals(Set(top, other).map(_.stringify), json(refs.getParentCollectionIds(sub)).as[Set[String]])
    // The filter ROCK matches Top rocks, so the expected match ignores case and works on a
    // substring.
    assertEquals(List("Top rocks"), (json(refs.list(Some("ROCK"), None, 10)) \\ "name").map(_.as[String]))
    // A limit of 2 caps the listing at two of the three collections.
    assertEquals(2, (json(refs.list(None, None, 2)) \\ "name").size)
    assertEquals(Set("Top rocks", "Other"), (json(refs.getTopLevelCollections()) \\ "name").map(_.as[String]).toSet)
    // With the date argument 2000-01-01 the listing is expected to be empty.
    assertEquals(0, (json(refs.list(None, Some("2000-01-01"), 10)) \\ "name").size)
    // A body without a name is rejected with 400.
    assertEquals(BAD_REQUEST, status(run(refs.createCollection(), ann.withJsonBody(Json.obj("description" -> "x")))))
  }

  @Test def cyclesIgnoreNotFoundAndPossibleParents(): Unit = {
    val a = create("a")
    val b = create("b", Some(a.stringify))
    val c = create("c", Some(b.stringify))
    val d = create("d")
    // c lies below a, so making a a child of c would close the loop a, b, c, a. Attaching a to
    // itself is rejected the same way.
    assertEquals(BAD_REQUEST, status(run(refs.attachSubCollection(c, a), ann)))
    assertEquals(BAD_REQUEST, status(run(refs.attachSubCollection(a, a), ann)))
    // d and a are unrelated. Removal gives 404 unless the third argument is True, which is
    // expected to make it succeed.
    assertEquals(NOT_FOUND, status(run(refs.removeSubCollection(d, a, ""), ann)))
    assertEquals(OK, status(run(refs.removeSubCollection(d, a, "True"), ann)))
    // Only d is expected: a is already b's parent, c lies below b, and b is the collection itself.
    assertEquals(List("d"), (json(refs.listPossibleParents(b.stringify, None, None, 10)) \\ "name").map(_.as[String]))
    val space = Store.insert("spaces", Json.obj("name" -> "s"))
    run(refs.setRootSpace(a, space), ann)
    run(refs.setRootSpace(b, space), ann)
    // With a and b both in the space, removing c from it is expected to be refused and removing b
    // allowed.
    assertEquals(List(false, true), List(c, b).map(x => (json(refs.removeFromSpaceAllowed(x, space)) \ "allowed").as[Boolean]))
  }
}

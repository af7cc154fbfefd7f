/*
 * Tests creating, listing, showing and editing spaces, and invitations and access requests, acting
 * as the user in liz. A GreenMail SMTP server listens on the port that TestApp gives the
 * application, so the test can read back each mail it sends. The first test covers invites by
 * comma- or space-separated addresses, role changes on re-invite, and a request mail to the admin.
 * The second test pages the card list through its Next link, applies the two filter flags, renames
 * a space and rejects a form with no name.
 */
package controllers

import com.icegreen.greenmail.util.{GreenMail, ServerSetup}
import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.{After, Test}
import play.api.libs.json.Json
import play.api.test.FakeRequest
import play.api.test.Helpers._

class SpacesTest extends TestApp {
  val spaces = new controllers.ref.ReverseSpaces()
  val liz = as("liz@example.org")
  /**
   * JUnit builds a new instance for each test method, so each test starts its own mail server here
   * and stops it in stopMail.
   */
  val mail = new GreenMail(new ServerSetup(smtpPort, "localhost", "smtp"))
  mail.start()

  @After def stopMail(): Unit = mail.stop()

  /**
   * Submits the space form and takes the id from the /spaces/<id> redirect.
   */
  def create(name: String) = UUID(redirectLocation(run(spaces.submit(), liz.withFormUrlEncodedBody("name" -> name, "description" -> "about"))).get.stripPrefix("/spaces/"))

  @Test def createListShowInviteRequest(): Unit = {
    val space = create("Glaciers")
    Store.insert("datasets", Json.obj("name" -> "Ice cores", "created" -> "2020", "spaces" -> List(space.stringify)))
    assertTrue(contentAsString(run(spaces.list("", "", 12, "table", None, false, false, false), liz)).contains("Glaciers"))
    val page = contentAsString(run(spaces.getSpace(space, 12, "desc"), liz))
    assertTrue(page.contains("Ice cores") && page.contains("liz@example.org (Admin)"))

    run(spaces.newSpace(), as("max@example.org"))
    run(spaces.inviteToSpace(space), liz.withFormUrlEncodedBody("addresses" -> "max@example.org, new@example.org", "role" -> "Editor"))
    // One message goes to each invited address.
    assertEquals(Set("max@example.org", "new@example.org"), mail.getReceivedMessages.map(_.getAllRecipients.head.toString).toSet)
    val users = contentAsString(run(spaces.manageUsers(space), liz))
    assertTrue(users.contains("max@example.org: Editor") && users.contains("new@example.org: Editor"))
    run(spaces.inviteToSpace(space), liz.withFormUrlEncodedBody("addresses" -> "max@example.org new@example.org", "role" -> "Viewer"))
    // Re-inviting changes both roles to Viewer instead of adding rows; the regex must find exactly
    // these two lines in this order.
    assertEquals(List("max@example.org: Viewer", "new@example.org: Viewer"), "(max|new)@example.org: \\w+".r.findAllIn(contentAsString(run(spaces.manageUsers(space), liz))).toList)

    assertTrue(contentAsString(run(spaces.addRequest(space), as("ned@example.org"))).contains("sent"))
    // The access request mail goes to the space's admin.
    assertEquals("liz@example.org", mail.getReceivedMessages.last.getAllRecipients.head.toString)
    assertEquals(UNAUTHORIZED, status(run(spaces.newSpace(), FakeRequest())))
  }

  @Test def listFiltersPagingAndUpdate(): Unit = {
    val spaceIds = (1 to 3).map(i => create(s"space$i"))
    Store.insert("spaces", Json.obj("name" -> "public one", "created" -> "2000", "public" -> true, "members" -> Json.arr()))
    // Collects space names in page order, so an assertion checks both content and order.
    def names(page: String) = "space\\d|public one".r.findAllIn(page).toList
    val first = contentAsString(run(spaces.list("", "", 2, "card", None, false, false, false), liz))
    // A page size of 2 shows the two newest spaces first.
    assertEquals(List("space3", "space2"), names(first))
    // The Next link's href is HTML-escaped, so &amp; is turned back into & before routing.
    val next = "href='([^']*)'>Next".r.findFirstMatchIn(first).get.group(1).replace("&amp;", "&")
    // route is given liz's Authorization header, since the request is built from the bare URL.
    assertEquals(List("space1"), names(contentAsString(route(FakeRequest(GET, next).withHeaders(AUTHORIZATION -> liz.headers(AUTHORIZATION))).get)))
    // The seventh argument set to true adds the public space to the list.
    assertEquals(List("space3", "space2", "space1", "public one"), names(contentAsString(run(spaces.list("", "", 9, "card", None, false, true, false), liz))))
    // The eighth argument set to true leaves no space on the list.
    assertEquals(Nil, names(contentAsString(run(spaces.list("", "", 9, "card", None, false, false, true), liz))))
    // A form carrying an existing id updates that space instead of creating one.
    run(spaces.submit(), liz.withFormUrlEncodedBody("id" -> spaceIds.head.stringify, "name" -> "renamed"))
    assertEquals("renamed", (Store.get("spaces", spaceIds.head).get \ "name").as[String])
    // A form without a name is refused.
    assertEquals(BAD_REQUEST, status(run(spaces.submit(), liz.withFormUrlEncodedBody("description" -> "x"))))
  }
}

/*
 * Renders the space pages: the create-or-edit form, one space's overview, a paged index as cards
 * or a table, the membership page with an invite form, a message page, the staging area of
 * curation objects and the extractor selection form. Every page reads JSON fields through s, so
 * absent fields render as empty text.
 */
package views.html

import play.api.libs.json.JsObject
import views.html.page._

object spaces {
  /**
   * With None the form has no hidden id, so only name and description are posted. With Some, the
   * space's id goes back as a hidden field.
   */
  def edit(space: Option[JsObject]) = page(space.fold("New space")(sp => s"Edit ${s(sp, "name")}"))(
    s"<form action='/spaces/submit' method='post'>${space.fold("")(sp => s"<input type='hidden' name='id' value='${esc(s(sp, "id"))}'>")}" +
      input("name", space.fold("")(s(_, "name"))) + input("description", space.fold("")(s(_, "description"))) + "<button type='submit'>Submit</button></form>")

  /**
   * Members arrive as plain strings and are escaped here, because section inserts its items as
   * given. The bottom links lead to the members, extractors and staging area pages of the same
   * space id.
   */
  def show(space: JsObject, members: Seq[String], collections: Seq[JsObject], datasets: Seq[JsObject]) = page(s(space, "name"))(
    s"<p>${esc(s(space, "description"))}</p>", section("Members", members.map(esc)),
    section("Collections", collections.map(c => link(s"/api/collections/${s(c, "id")}", s(c, "name")))),
    section("Datasets", datasets.map(d => link(s"/api/datasets/${s(d, "id")}", s(d, "name")))),
    link(s"/spaces/${s(space, "id")}/users", "Members") + " " + link(s"/spaces/${s(space, "id")}/extractors", "Extractors") + " " +
      link(s"/spaces/${s(space, "id")}/stagingArea", "Staging area"))

  /** Spaces as cards or as a table, with links to the previous and next pages. */
  def index(title: String, all: Seq[JsObject], mode: String, previous: Option[String], next: Option[String]) = page(title)(
    if (mode == "table") all.map(sp => s"<tr><td>${link(s"/spaces/${s(sp, "id")}", s(sp, "name"))}</td><td>${esc(s(sp, "description"))}</td><td>${esc(s(sp, "created"))}</td></tr>")
      .mkString("<table class='spaces'>", "", "</table>")
    else all.map(sp => s"<div class='card'><h2>${link(s"/spaces/${s(sp, "id")}", s(sp, "name"))}</h2><p>${esc(s(sp, "description"))}</p></div>").mkString,
    (previous.map(link(_, "Previous")) ++ next.map(link(_, "Next"))).mkString(" "))

  /**
   * Turns person and role pairs into escaped items, so a pair (x, Editor) becomes the item x:
   * Editor.
   */
  private def roles(people: Seq[(String, String)]) = people.map { case (who, role) => s"${esc(who)}: ${esc(role)}" }

  /**
   * The invite form posts a free-text addresses field and one of three fixed role names.
   */
  def users(space: JsObject, members: Seq[(String, String)], invitations: Seq[(String, String)], requests: Seq[String]) = page(s"Members of ${s(space, "name")}")(
    section("Members", roles(members)), section("Invitations", roles(invitations)), section("Requests", requests.map(esc)),
    s"<form action='/spaces/${esc(s(space, "id"))}/invite' method='post'>${input("addresses")}<select name='role'><option>Viewer</option><option>Editor</option>" +
      "<option>Admin</option></select><button type='submit'>Invite</button></form>")

  /**
   * Shows one escaped paragraph under the title.
   */
  def message(title: String, text: String) = page(title)(s"<p>${esc(text)}</p>")

  /**
   * Each curation object is listed as a link to its page, followed by its status text.
   */
  def curations(space: JsObject, all: Seq[JsObject]) = page(s"Staging area of ${s(space, "name")}")(
    list(all.map(c => link(s"/spaces/curations/${s(c, "id")}", s(c, "name")) + " " + esc(s(c, "status")))))

  /**
   * Every known extractor gets a checkbox, checked only when it appears in selected. A selected
   * name missing from known gets no box, and unchecked boxes are not posted at all, so the posted
   * extractors list is the whole new selection.
   */
  def extractors(space: JsObject, known: Seq[String], selected: Seq[String]) = page(s"Extractors of ${s(space, "name")}")(
    s"<form action='/spaces/${esc(s(space, "id"))}/extractors' method='post'>" + known.map(e =>
      s"<label><input type='checkbox' name='extractors' value='${esc(e)}'${if (selected.contains(e)) " checked" else ""}> ${esc(e)}</label>").mkString +
      "<button type='submit'>Save</button></form>")
}

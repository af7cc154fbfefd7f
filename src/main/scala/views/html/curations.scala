/*
 * Renders the curation pages as HTML strings built with the page helpers. These are the edit form,
 * the detail page, the file listing fragment that the detail page fetches more of, the repository
 * matchmaker and the comparison with one repository. JSON fields are read through s, so a missing
 * field renders as empty text. Both the edit form and the detail buttons build their URLs in the
 * browser through the jsRoutes script passed in as router.
 */
package views.html

import play.api.libs.json.{JsObject, JsValue}
import views.html.page._

object curations {
  /** The form for a new or an existing curation object; the JavaScript router builds the URL with the chosen space. */
  def edit(title: String, router: String, route: String, id: String, name: String, description: String, spaces: Seq[JsObject], space: String) = page(title)(
    s"""<script>$router</script><form method='post' onsubmit="this.action = jsRoutes.controllers.CurationObjects.$route('${esc(id)}', this.space.value).url">""" +
      input("name", name) + input("description", description) + spaces.map(sp =>
      s"<option value='${esc(s(sp, "id"))}'${if (s(sp, "id") == space) " selected" else ""}>${esc(s(sp, "name"))}</option>").mkString("<select name='space'>", "", "</select>") +
      "<button type='submit'>Submit</button></form>")

  /**
   * The More files button keeps its page counter in window.filesPage, so the first click asks for
   * page 1 and the second for page 2. Each reply replaces the files div's content rather than
   * adding to it.
   */
  def show(co: JsObject, files: String, router: String, limit: Int) = {
    // Escaped once here because the id goes inside single-quoted JavaScript string arguments in
    // both onclick handlers.
    val id = esc(s(co, "id"))
    // The Space link is given the raw id, because link escapes both its href and its text.
    page(s(co, "name"))(s"<script>$router</script>", s"<p>${esc(s(co, "description"))}</p><p>Status: ${esc(s(co, "status"))}</p>",
      s"<p>Space: ${link(s"/spaces/${s(co, "space")}", s(co, "space"))}</p><p>Repository: ${esc(s(co, "repository"))}</p>",
      s"""<div id='files'>$files</div><button onclick="var p = (window.filesPage || 0) + 1; window.filesPage = p; fetch(jsRoutes.controllers.CurationObjects""" +
        s""".getUpdatedFilesAndFolders('$id', '', $limit, p).url).then(r => r.text()).then(h => document.getElementById('files').innerHTML = h)">More files</button>""",
      link(s"/spaces/curations/${s(co, "id")}/edit", "Edit") + " " + link(s"/spaces/curations/${s(co, "id")}/matchmaker", "Find a repository"),
      s"""<button onclick="fetch(jsRoutes.controllers.CurationObjects.deleteCuration('$id').url, {method: 'DELETE'}).then(() => location = '/spaces/${esc(s(co, "space"))}')">Delete</button>""")
  }

  /**
   * Folders come first in the list, then files. A file without a numeric length shows as 0 bytes.
   */
  def files(files: Seq[JsValue], folders: Seq[JsValue]) =
    list(folders.map(f => "Folder " + esc(s(f, "name"))) ++ files.map(f => s"${esc(s(f, "filename"))} (${esc((f \ "length").asOpt[Long].getOrElse(0L))} bytes)"))

  /**
   * Each result needs a boolean passed field, since as[Boolean] throws otherwise. The wanted and
   * has values go through esc, which turns them into text with String.valueOf.
   */
  private def requirements(results: Seq[JsObject]) = list(results.map(r =>
    s"${esc(s(r, "requirement"))}: wants ${esc(r \ "wanted")}, has ${esc(r \ "has")}: ${if ((r \ "passed").as[Boolean]) "passed" else "failed"}"))

  /**
   * Each pair's first element names a repository. It is the heading over that repository's results
   * and, in the same order, the value of its radio button posted to submitRepositorySelection.
   */
  def matchmaker(co: JsObject, repositories: Seq[(String, Seq[JsObject])]) = page(s"Repositories for ${s(co, "name")}")(
    repositories.map { case (name, results) => s"<h2>${esc(name)}</h2>" + requirements(results) }.mkString,
    s"<form action='/spaces/curations/${esc(s(co, "id"))}/submitRepositorySelection' method='post'>" +
      repositories.map(r => s"<label><input type='radio' name='repository' value='${esc(r._1)}'> ${esc(r._1)}</label>").mkString + "<button type='submit'>Choose</button></form>")

  /**
   * The send link is a plain anchor to sendToRepository for this object, shown under the
   * requirement results.
   */
  def compare(co: JsObject, repository: String, results: Seq[JsObject]) = page(s"${s(co, "name")} against $repository")(
    requirements(results), link(s"/spaces/curations/${s(co, "id")}/sendToRepository", s"Send to $repository"))
}

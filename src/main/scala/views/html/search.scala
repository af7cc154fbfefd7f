/*
 * Builds the search pages: result links grouped by kind, an advanced metadata search form, a
 * multimedia upload-or-URL query form, and documents ranked by distance. Result links point at
 * JSON API paths chosen by each group's kind.
 */
package views.html

import play.api.libs.json.JsObject
import views.html.page._

object search {
  /**
   * Collections and datasets carry name and files carry filename. A document with neither gets an
   * empty label.
   */
  private def name(d: JsObject) = (d \ "name").asOpt[String].orElse((d \ "filename").asOpt[String]).getOrElse("")

  /**
   * Only these three kinds have a path, and any other kind makes paths(kind) throw. Files link to
   * their metadata.
   */
  private val paths = Map("collections" -> "/api/collections/%s", "datasets" -> "/api/datasets/%s", "files" -> "/api/files/%s/metadata")

  /** Links to the documents found, by kind. */
  def results(query: String, found: Seq[(String, List[JsObject])]) =
    // Each document needs a string id, since as[String] throws otherwise. An id abc in the
    // datasets group links to /api/datasets/abc.
    page(s"Search results for $query")(found.map { case (kind, docs) => section(kind, docs.map(d => link(paths(kind).format((d \ "id").as[String]), name(d)))) }: _*)

  /**
   * The form uses GET, so the fields arrive as query parameters; count starts at 0.
   */
  def advanced() = page("Advanced search")(form("/api/metadata/search", "get", input("mdkey"), input("mdvalue"), input("count", 0, "number")))
}

object similarity {
  def multimedia(types: Seq[String]) = page("Multimedia search")(
    s"<form action='/uploadquery' method='post' enctype='multipart/form-data'><input type='file' name='File'>" +
      types.map(t => s"<option>${esc(t)}</option>").mkString("<select name='typeToSearch'><option value=''>all</option>", "", "</select>") +
      "<button type='submit'>Search</button></form>",
    form("/searchbyURL", "get", input("query")))

  /** Ranked documents linked to their files, with their distances. */
  def ranked(title: String, results: Seq[(JsObject, Double)], file: JsObject => String) =
    // The caller's function gives the file id used in the link. The label falls back to that id
    // when there is no filename, and the distance shows four decimals, so 0.5 becomes 0.5000.
    page(title)(if (results.isEmpty) "<p>No descriptors to compare.</p>" else s"<ol>${results.map { case (d, distance) =>
      val id = file(d)
      s"<li>${link(s"/api/files/$id/metadata", (d \ "filename").asOpt[String].getOrElse(id))} ${esc(f"$distance%.4f")}</li>"
    }.mkString}</ol>")
}

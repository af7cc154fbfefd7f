package views.html

import play.api.libs.json.JsObject
import views.html.page._

object search {
  private def name(d: JsObject) = (d \ "name").asOpt[String].orElse((d \ "filename").asOpt[String]).getOrElse("")

  private val paths = Map("collections" -> "/api/collections/%s", "datasets" -> "/api/datasets/%s", "files" -> "/api/files/%s/metadata")

  /** Links to the documents found, by kind. */
  def results(query: String, found: Seq[(String, List[JsObject])]) =
    page(s"Search results for $query")(found.map { case (kind, docs) => section(kind, docs.map(d => link(paths(kind).format((d \ "id").as[String]), name(d)))) }: _*)

  def advanced() = page("Advanced search")(form("/api/metadata/search", "get", input("mdkey"), input("mdvalue"), input("count", 0, "number")))
}

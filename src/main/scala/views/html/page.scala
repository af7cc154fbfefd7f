package views.html

import play.api.libs.json.JsValue
import play.twirl.api.{Html, HtmlFormat}

/** Minimal HTML: a page with a title, and the pieces pages are made of; every value is escaped. */
object page {
  def esc(value: Any): String = HtmlFormat.escape(String.valueOf(value)).body

  def apply(title: String)(body: String*): Html =
    Html(s"<!DOCTYPE html><html><head><meta charset='utf-8'><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>${body.mkString("\n")}</body></html>")

  /** A string field of a document, or empty. */
  def s(doc: JsValue, field: String) = (doc \ field).asOpt[String].getOrElse("")

  def link(href: String, text: Any) = s"<a href='${esc(href)}'>${esc(text)}</a>"

  def list(items: Seq[String]) = items.map("<li>" + _ + "</li>").mkString("<ul>", "", "</ul>")

  def section(title: String, items: Seq[String]) = s"<h2>${esc(title)}</h2>" + list(items)

  def input(name: String, value: Any = "", kind: String = "text") = s"<label>${esc(name)} <input type='$kind' name='${esc(name)}' value='${esc(value)}'></label>"

  def form(action: String, method: String, fields: String*) =
    s"<form action='${esc(action)}' method='$method'${if (method == "post") " enctype='multipart/form-data'" else ""}>${fields.mkString}<button type='submit'>Submit</button></form>"
}

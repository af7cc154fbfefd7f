package models

import play.api.libs.json._

/** PostgreSQL full-text index of collections, datasets and files. */
object SearchIndex {
  val kinds = List("collections", "datasets", "files")

  private def values(js: JsValue): Seq[String] = js match {
    case o: JsObject => o.values.toSeq.flatMap(values)
    case JsArray(items) => items.flatMap(values)
    case JsString(s) => Seq(s)
    case JsNumber(n) => Seq(n.toString)
    case JsBoolean(b) => Seq(b.toString)
    case _ => Nil
  }

  /** Name or filename, description, tags and metadata values. */
  def text(kind: String, doc: JsObject): String = {
    val jsonLD = Store.jsonLD(kind.stripSuffix("s"), (doc \ "id").as[String]).map(_ \ "content")
    val filenameWords = (doc \ "filename").asOpt[String].map(_.replaceAll("[^\\p{L}\\p{N}]+", " "))
    (Seq("name", "filename", "description").flatMap(f => (doc \ f).asOpt[String]) ++ filenameWords ++ Store.objects(doc, "tags").flatMap(t => (t \ "name").asOpt[String]) ++
      Seq("userMetadata", "metadata", "xmlMetadata").flatMap(f => values(doc \ f)) ++ jsonLD.flatMap(values)).mkString(" ")
  }

  /** Rebuilds the entry of one resource; false when it no longer exists. */
  def index(kind: String, id: String): Boolean = Store.get(kind, id) match {
    case Some(doc) =>
      Store.run("INSERT INTO search_index (kind, id, body) VALUES (?, ?, to_tsvector('english', ?)) ON CONFLICT (kind, id) DO UPDATE SET body = EXCLUDED.body",
        kind, id, text(kind, doc))(_.executeUpdate())
      true
    case None =>
      Store.run("DELETE FROM search_index WHERE kind = ? AND id = ?", kind, id)(_.executeUpdate())
      false
  }

  /** Called on every change of a document (given when it was removed): collections, datasets, files and the resources of JSON-LD metadata are indexed anew. */
  def changed(kind: String, id: String, removed: Option[JsObject] = None): Unit =
    if (kinds.contains(kind)) index(kind, id)
    else if (kind == "metadata") removed.orElse(Store.get(kind, id)).foreach(m => index((m \ "attachedTo" \ "resourceType").as[String] + "s", (m \ "attachedTo" \ "id").as[String]))

  /** The matching documents of each kind. */
  def search(query: String): Map[String, List[JsObject]] = {
    val hits = Store.run("SELECT kind || ' ' || id FROM search_index WHERE body @@ plainto_tsquery('english', ?)", query)(Store.rows).map(_.split(' '))
    kinds.map(k => k -> hits.collect { case Array(`k`, id) => id }.flatMap(Store.get(k, _))).toMap
  }
}

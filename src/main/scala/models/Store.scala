package models

import java.sql.{Connection, PreparedStatement}
import play.api.Play.current
import play.api.db.DB
import play.api.libs.json._

/** Documents of every kind as JSON in table docs, and bytes in table blobs. */
object Store {
  private[models] def run[A](sql: String, values: Any*)(f: PreparedStatement => A): A = DB.withConnection { c: Connection => on(c, sql, values: _*)(f) }

  private def on[A](c: Connection, sql: String, values: Any*)(f: PreparedStatement => A): A = {
    val st = c.prepareStatement(sql)
    try {
      values.zipWithIndex.foreach { case (v, i) => st.setObject(i + 1, v) }
      f(st)
    } finally st.close()
  }

  private[models] def rows(st: PreparedStatement): List[String] = {
    val rs = st.executeQuery()
    Iterator.continually(rs).takeWhile(_.next()).map(_.getString(1)).toList
  }

  def insert(kind: String, doc: JsObject): UUID = {
    val id = (doc \ "id").asOpt[String].map(UUID(_)).getOrElse(UUID.generate())
    run("INSERT INTO docs (kind, id, doc) VALUES (?, ?, ?::jsonb)", kind, id.stringify, (doc ++ Json.obj("id" -> id.stringify)).toString)(_.executeUpdate())
    SearchIndex.changed(kind, id.stringify)
    id
  }

  def get(kind: String, id: UUID): Option[JsObject] = get(kind, id.stringify)

  def get(kind: String, id: String): Option[JsObject] =
    run("SELECT doc FROM docs WHERE kind = ? AND id = ?", kind, id)(rows).headOption.map(Json.parse(_).as[JsObject])

  /** Documents containing `filter` (jsonb @>), oldest (by created, or uploadDate for bytes) first. */
  def find(kind: String, filter: JsObject = Json.obj()): List[JsObject] =
    run("SELECT doc FROM docs WHERE kind = ? AND doc @> ?::jsonb ORDER BY COALESCE(doc->>'created', doc->>'uploadDate'), id", kind, filter.toString)(rows).map(Json.parse(_).as[JsObject])

  /** Documents of kind whose string array `field` holds `value`. */
  def holding(kind: String, field: String, value: String): List[JsObject] = find(kind, Json.obj(field -> Json.arr(value)))

  /** The JSON-LD metadata documents attached to a dataset or file. */
  def jsonLD(resourceType: String, id: String): List[JsObject] = find("metadata", Json.obj("attachedTo" -> Json.obj("resourceType" -> resourceType, "id" -> id)))

  def count(kind: String): Int = run("SELECT count(*) FROM docs WHERE kind = ?", kind)(rows).head.toInt

  /** Reindexes the document when it was updated. */
  private def reindexed(kind: String, id: UUID)(updated: Boolean): Boolean = {
    if (updated) SearchIndex.changed(kind, id.stringify)
    updated
  }

  /** Sets the top-level fields given; answers false when there is no such document. */
  def update(kind: String, id: UUID, fields: JsObject): Boolean =
    reindexed(kind, id)(run("UPDATE docs SET doc = doc || ?::jsonb WHERE kind = ? AND id = ?", fields.toString, kind, id.stringify)(_.executeUpdate()) > 0)

  /** Sets the fields that `f` makes of the document, its row locked meanwhile so that concurrent changes all stay; false when there is no such document. */
  def modify(kind: String, id: UUID)(f: JsObject => JsObject): Boolean = reindexed(kind, id)(DB.withTransaction { c: Connection =>
    on(c, "SELECT doc FROM docs WHERE kind = ? AND id = ? FOR UPDATE", kind, id.stringify)(rows).headOption.exists(doc =>
      on(c, "UPDATE docs SET doc = doc || ?::jsonb WHERE kind = ? AND id = ?", f(Json.parse(doc).as[JsObject]).toString, kind, id.stringify)(_.executeUpdate()) > 0)
  })

  def strings(doc: JsObject, field: String): List[String] = (doc \ field).asOpt[List[String]].getOrElse(Nil)

  def objects(doc: JsObject, field: String): List[JsObject] = (doc \ field).asOpt[List[JsObject]].getOrElse(Nil)

  /** The object in `field`, empty when there is none. */
  def objectIn(doc: JsObject, field: String): JsObject = (doc \ field).asOpt[JsObject].getOrElse(Json.obj())

  /** Adds `value` to the string array `field`; false when there is no such document. */
  def addTo(kind: String, id: UUID, field: String, value: String): Boolean =
    modify(kind, id)(d => Json.obj(field -> (strings(d, field).filterNot(_ == value) :+ value)))

  /** Removes `value` from the string array `field`; false when it was not there. */
  def removeFrom(kind: String, id: UUID, field: String, value: String): Boolean =
    get(kind, id).exists(d => strings(d, field).contains(value)) && modify(kind, id)(d => Json.obj(field -> strings(d, field).filterNot(_ == value)))

  /** Removes the document with the JSON-LD metadata attached to it. */
  def remove(kind: String, id: UUID): Boolean = {
    val removed = run("DELETE FROM docs WHERE kind = ? AND id = ? RETURNING doc", kind, id.stringify)(rows).headOption.map(Json.parse(_).as[JsObject])
    jsonLD(kind.stripSuffix("s"), id.stringify).foreach(m => remove("metadata", UUID((m \ "id").as[String])))
    SearchIndex.changed(kind, id.stringify, removed)
    removed.isDefined
  }

  def putBlob(id: UUID, bytes: Array[Byte]): Unit =
    run("INSERT INTO blobs (id, bytes) VALUES (?, ?) ON CONFLICT (id) DO UPDATE SET bytes = EXCLUDED.bytes", id.stringify, bytes)(_.executeUpdate())

  def getBlob(id: UUID): Option[Array[Byte]] = run("SELECT bytes FROM blobs WHERE id = ?", id.stringify) { st =>
    val rs = st.executeQuery()
    if (rs.next()) Some(rs.getBytes(1)) else None
  }

  def removeBlob(id: UUID): Unit = run("DELETE FROM blobs WHERE id = ?", id.stringify)(_.executeUpdate())
}

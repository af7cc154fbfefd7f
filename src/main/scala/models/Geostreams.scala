package models

import play.api.libs.json._

/** Sensors, streams and datapoints in their PostgreSQL tables, and the cache of datapoint queries. */
object Geostreams {
  private def json(sql: String, values: Any*): List[JsObject] = Store.run(sql, values: _*)(Store.rows).map(Json.parse(_).as[JsObject])

  private def update(sql: String, values: Any*): Int = Store.run(sql, values: _*)(_.executeUpdate())

  /** A route's id as the table's integer key; -1 (matching nothing) when it is not a number. */
  def key(id: String): Int = scala.util.Try(id.toInt).getOrElse(-1)

  private def insert(sql: String, values: Any*) = Store.run(sql + " RETURNING id", values: _*)(Store.rows).head

  def addSensor(doc: JsObject) = insert("INSERT INTO sensors (doc) VALUES (?::jsonb)", doc.toString)

  def addStream(sensor: String, doc: JsObject) = insert("INSERT INTO streams (sensor_id, doc) VALUES (?, ?::jsonb)", key(sensor), doc.toString)

  def addDatapoint(stream: String, start: String, end: Option[String], doc: JsObject) =
    insert("INSERT INTO datapoints (stream_id, start_time, end_time, doc) VALUES (?, ?::timestamptz, ?::timestamptz, ?::jsonb)", key(stream), start, end.orNull, doc.toString)

  def sensors(id: Option[String] = None) =
    json("SELECT doc || jsonb_build_object('id', id::text) FROM sensors WHERE ?::int IS NULL OR id = ?::int ORDER BY id", id.map(key).orNull, id.map(key).orNull)

  def streams(id: Option[String] = None, sensor: Option[String] = None) = json("SELECT doc || jsonb_build_object('id', id::text, 'sensor_id', sensor_id::text) FROM streams " +
    "WHERE (?::int IS NULL OR id = ?::int) AND (?::int IS NULL OR sensor_id = ?::int) ORDER BY id", id.map(key).orNull, id.map(key).orNull, sensor.map(key).orNull, sensor.map(key).orNull)

  /** Whether PostgreSQL reads the string as a time. */
  def isTime(s: String): Boolean = scala.util.Try(Store.run("SELECT ?::timestamptz", s)(Store.rows)).isSuccess

  /** Datapoints by id, time (ISO since and until on the start time), stream and sensor, earliest first; their times as stored, in UTC. */
  def datapoints(id: Option[String] = None, since: Option[String] = None, until: Option[String] = None, stream: Option[String] = None, sensor: Option[String] = None) = {
    val values = Seq(id.map(key), since, until, stream.map(key), sensor.map(key)).flatMap(v => Seq(v.orNull, v.orNull))
    def utc(column: String) = s"""to_char($column AT TIME ZONE 'UTC', 'YYYY-MM-DD"T"HH24:MI:SS"Z"')"""
    json("SELECT d.doc || jsonb_strip_nulls(jsonb_build_object('id', d.id::text, 'stream_id', d.stream_id::text, 'sensor_id', s.sensor_id::text, " +
      s"'start_time', ${utc("d.start_time")}, 'end_time', ${utc("d.end_time")})) FROM datapoints d " +
      "JOIN streams s ON s.id = d.stream_id WHERE (?::int IS NULL OR d.id = ?::int) AND (?::timestamptz IS NULL OR d.start_time >= ?::timestamptz) " +
      "AND (?::timestamptz IS NULL OR d.start_time <= ?::timestamptz) AND (?::int IS NULL OR d.stream_id = ?::int) AND (?::int IS NULL OR s.sensor_id = ?::int) " +
      "ORDER BY d.start_time, d.id", values: _*)
  }

  /** Merges into the document's properties, or sets its statistics; false when there is no such row. */
  def merge(table: String, id: String, field: String, values: JsObject): Boolean =
    update(s"UPDATE $table SET doc = jsonb_set(doc, ?::text[], COALESCE(doc->?, '{}'::jsonb) || ?::jsonb) WHERE id = ?", s"{$field}", field, values.toString, key(id)) > 0

  def delete(table: String, id: String): Boolean = update(s"DELETE FROM $table WHERE id = ?", key(id)) > 0

  def counts = JsObject(Seq("sensors", "streams", "datapoints").map(t => t -> JsNumber(Store.run(s"SELECT count(*) FROM $t")(Store.rows).head.toInt)))

  def deleteAll(): Unit = update("TRUNCATE geostreams_cache, datapoints, streams, sensors")

  def cache(parameters: JsObject, touches: JsObject, contentType: String, result: String) =
    insert("INSERT INTO geostreams_cache (parameters, touches, content_type, result) VALUES (?::jsonb, ?::jsonb, ?, ?)", parameters.toString, touches.toString, contentType, result)

  def cached(id: Option[String]) = json("SELECT jsonb_build_object('id', id::text, 'parameters', parameters, 'created', created, 'contentType', content_type, 'result', result) " +
    "FROM geostreams_cache WHERE ?::int IS NULL OR id = ?::int ORDER BY id", id.map(key).orNull, id.map(key).orNull)

  /** Removes the cache entries touching the sensor or stream, every entry when neither is given. */
  def invalidate(sensor: Option[String], stream: Option[String]): Int = {
    val touching = sensor.map(s => Json.obj("sensors" -> List(s)).toString).toSeq ++ stream.map(s => Json.obj("streams" -> List(s)).toString)
    update("DELETE FROM geostreams_cache" + (if (touching.isEmpty) "" else touching.map(_ => "touches @> ?::jsonb").mkString(" WHERE ", " OR ", "")), touching: _*)
  }
}

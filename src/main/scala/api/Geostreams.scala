/*
 * Serves the geostreams API, where sensors own streams and streams own datapoints, all read and
 * written through the models.Geostreams functions. Searches pass valid first, which rejects a bad
 * geocode or time. Only then do selected, inside and only narrow the datapoints by time, parent,
 * polygon, source, season and wanted properties. Datapoint searches may average per stream and
 * answer CSV or JSON. Each result body is cached with the query string and tagged with the sensors
 * and streams involved, and addDatapoint and cacheInvalidateAction pass such ids to invalidate.
 * Statistics are computed from datapoints and written back to the sensor or stream row under
 * stats.
 */
package api

import models.Geostreams._
import models.Store
import play.api.Play.current
import play.api.libs.json._
import play.api.mvc.Action

object Geostreams extends ApiController {
  /**
   * result is taken by name, so the handler's work runs only when rows holds at least one row; an
   * empty list answers missing(what) instead.
   */
  private def existing(rows: List[JsObject], what: String)(result: => play.api.mvc.Result) = if (rows.isEmpty) missing(what) else result

  private def first(rows: List[JsObject], what: String) = rows.headOption.map(Ok(_)).getOrElse(missing(what))

  /** The first position of a GeoJSON geometry as (lat, lon). */
  private def position(geometry: JsValue): Option[(Double, Double)] = (geometry \ "coordinates").asOpt[JsValue].flatMap { c =>
    // Descends through nested arrays by their first element until it meets a list of two or more
    // numbers, which GeoJSON orders lon then lat, hence the swap: a Point [-88.2, 40.1] gives
    // (40.1, -88.2), and a Polygon gives its first corner.
    def firstPair(js: JsValue): Option[(Double, Double)] = js.asOpt[List[Double]].filter(_.size >= 2).map(p => (p(1), p(0)))
      .orElse(js.asOpt[List[JsValue]].flatMap(_.headOption).flatMap(firstPair))
    firstPair(c)
  }

  /** The corners of the polygon "lat,lon,lat,lon,..."; None unless it holds three or more pairs of numbers. */
  private def polygon(geocode: String) = scala.util.Try(geocode.split(",").map(_.trim.toDouble)).toOption.filter(c => c.length >= 6 && c.length % 2 == 0)
    .map(_.grouped(2).map(p => (p(0), p(1))).toList)

  /** The result, or 400 for a geocode that is no polygon or a time that PostgreSQL does not read. */
  private def valid(geocode: Option[String], times: Option[String]*)(result: => play.api.mvc.Result) =
    // The geocode is checked before the times; a None time is dropped by flatten, so only given
    // times must pass isTime.
    if (geocode.exists(polygon(_).isEmpty)) bad("geocode needs three or more lat,lon pairs")
    else if (times.flatten.exists(!isTime(_))) bad("since and until are times") else result

  /** Inside the polygon "lat,lon,lat,lon,..." (ray casting); everything when there is none. */
  private def inside(geocode: Option[String])(doc: JsObject): Boolean = geocode.forall { g =>
    // Precondition: the geocode has already passed valid, since get throws for one that polygon
    // rejects.
    val corners = polygon(g).get
    position(doc \ "geometry").exists { case (lat, lon) =>
      // Pairs each corner with the one before it (the last wraps to the first), counts edges that
      // span the point's lon and lie above its lat, and an odd count means inside. For square
      // (0,0),(0,10),(10,10),(10,0) and point (5,5), the edge at lat 10 counts and the edge at lat
      // 0 lies below, so the count is 1 and the point is inside. A spanning edge has lo1 != lo2,
      // so the division never divides by zero.
      corners.zip(corners.last :: corners).count { case ((la1, lo1), (la2, lo2)) =>
        (lo1 > lon) != (lo2 > lon) && lat < (la2 - la1) * (lon - lo1) / (lo2 - lo1) + la1
      } % 2 == 1
    }
  }

  /**
   * With no name everything passes; otherwise the name must contain it, ignoring case, and a
   * document without a string name is dropped.
   */
  private def named(name: Option[String])(doc: JsObject) = name.forall(n => (doc \ "name").asOpt[String].exists(_.toLowerCase.contains(n.toLowerCase)))

  /** Creates a row from a JSON object holding `required` → {id}; 400 when it is missing or `insert` finds no parent or a wrong value. */
  private def create(required: String)(insert: JsObject => Option[String]) = Action(parse.json) { request =>
    // insert returning None (no parent, a bad time) falls to the same 400 as a body without the
    // required string field.
    request.body.asOpt[JsObject].filter(d => (d \ required).asOpt[String].isDefined).flatMap(insert).map(id => Ok(Json.obj("id" -> id)))
      .getOrElse(bad(s"$required is missing, or a value is wrong or refers to nothing"))
  }

  private def properties(table: String, id: String) = Action(parse.json) { request =>
    // merge returning false is answered as missing with the table name made singular, so sensors
    // gives sensor.
    request.body.asOpt[JsObject].map(p => if (merge(table, id, "properties", p)) success else missing(table.stripSuffix("s"))).getOrElse(bad("a JSON object is needed"))
  }

  /**
   * Averages each numeric property over the datapoints holding it as a number and skips other
   * values: temperatures 10 and 20 on two points and a string on a third give 15. Keys come out
   * sorted.
   */
  private def numbers(points: Seq[JsObject]): JsObject = JsObject(points.flatMap(Store.objectIn(_, "properties").fields)
    .collect { case (k, JsNumber(n)) => k -> n }.groupBy(_._1).toSeq.sortBy(_._1).map { case (k, vs) => k -> JsNumber(vs.map(_._2).sum / vs.size) })

  /** The latest end time (or start time, when a datapoint has no end). */
  private def end(points: Seq[JsObject]) = points.map(p => (p \ "end_time").asOpt[String].getOrElse((p \ "start_time").as[String])).sorted.lastOption

  /** First and last datapoint time, the parameter names seen and the number of datapoints. */
  private def statistics(points: List[JsObject]) = Json.obj("min_start_time" -> points.headOption.map(_ \ "start_time"), "max_end_time" -> end(points),
    "parameters" -> points.flatMap(Store.objectIn(_, "properties").keys).distinct.sorted, "count" -> points.size)

  /**
   * merge's result is not checked; the shown callers only pass ids of rows that exist.
   */
  private def storeStatistics(table: String, id: String, points: List[JsObject]) = {
    val stats = statistics(points)
    merge(table, id, "stats", stats)
    Json.obj("id" -> id, "stats" -> stats)
  }

  private def sensorStatistics(id: String) = storeStatistics("sensors", id, datapoints(sensor = Some(id)))

  private def streamStatistics(id: String) = storeStatistics("streams", id, datapoints(stream = Some(id)))

  /** A parent's id, given as a string or a number. */
  private def reference(doc: JsObject, field: String) = (doc \ field).asOpt[JsValue].map(v => v.asOpt[String].getOrElse(v.toString))

  /**
   * Months by number as read from start_time; winter takes 12, 1 and 2, spanning the turn of the
   * year.
   */
  private val seasons = Map("spring" -> Set(3, 4, 5), "summer" -> Set(6, 7, 8), "fall" -> Set(9, 10, 11), "winter" -> Set(12, 1, 2))

  /** The datapoints that the query parameters keep. */
  private def selected(since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String],
                       sources: List[String], semi: Option[String] = None) =
    // Time, stream and sensor go to datapoints, while polygon, source and season filter in memory.
    // An empty sources list keeps all. The season reads characters 5 to 7 of start_time, so
    // 2021-04-03 gives 4, spring, and an unknown season name drops every datapoint.
    datapoints(since = since, until = until, stream = stream_id, sensor = sensor_id).filter(inside(geocode))
      .filter(p => sources.isEmpty || (p \ "properties" \ "source").asOpt[String].exists(sources.contains))
      .filter(p => semi.forall(s => seasons.get(s).exists(_.contains((p \ "start_time").as[String].slice(5, 7).toInt))))

  /** The datapoint with only the wanted attributes among its properties. */
  private def only(attributes: List[String])(p: JsObject) =
    // An empty list keeps every property; otherwise properties shrinks to the wanted keys and the
    // other fields stay.
    if (attributes.isEmpty) p else p ++ Json.obj("properties" -> JsObject(Store.objectIn(p, "properties").fields.filter(f => attributes.contains(f._1))))

  /**
   * The header holds fixed columns, then the sorted union of all property keys, so a row lacking a
   * key leaves that cell empty.
   */
  private def csv(points: Seq[JsObject]): String = {
    val keys = points.flatMap(Store.objectIn(_, "properties").keys).distinct.sorted
    // Strings are quoted with inner quotes doubled, absent or null give an empty cell, and numbers
    // or objects are written as JSON text.
    def cell(v: JsValue) = v match { case JsString(s) => "\"" + s.replace("\"", "\"\"") + "\""; case _: JsUndefined | JsNull => ""; case other => other.toString }
    ((Seq("id", "stream_id", "sensor_id", "start_time", "end_time", "lat", "lon") ++ keys).mkString(",") +: points.map { p =>
      val (lat, lon) = position(p \ "geometry").map { case (a, o) => (a.toString, o.toString) }.getOrElse(("", ""))
      (Seq("id", "stream_id", "sensor_id", "start_time", "end_time").map(f => cell(p \ f)) ++ Seq(lat, lon) ++ keys.map(k => cell(p \ "properties" \ k))).mkString(",")
    }).mkString("\n") + "\n"
  }

  def createSensor() = create("name")(d => Some(addSensor(d - "id")))

  def getSensor(id: String) = Action(first(sensors(Some(id)), "sensor"))

  def updateSensorMetadata(id: String) = properties("sensors", id)

  def deleteSensor(id: String) = Action(if (delete("sensors", id)) success else missing("sensor"))

  def searchSensors(geocode: Option[String], sensor_name: Option[String]) = Action(valid(geocode)(Ok(Json.toJson(sensors().filter(named(sensor_name)).filter(inside(geocode))))))

  def getSensorStreams(id: String) = Action(existing(sensors(Some(id)), "sensor")(Ok(Json.toJson(streams(sensor = Some(id))))))

  def getSensorStatistics(id: String) = Action(existing(sensors(Some(id)), "sensor")(Ok(statistics(datapoints(sensor = Some(id))))))

  /**
   * sensor_id may be a string or a number (12 becomes "12") and must name an existing sensor; it
   * is stored apart from the other fields.
   */
  def createStream() = create("name")(d => reference(d, "sensor_id").filter(s => sensors(Some(s)).nonEmpty)
    .map(s => addStream(s, d - "id" - "sensor_id")))

  def getStream(id: String) = Action(first(streams(Some(id)), "stream"))

  def patchStreamMetadata(id: String) = properties("streams", id)

  def deleteStream(id: String) = Action(if (delete("streams", id)) success else missing("stream"))

  def searchStreams(geocode: Option[String], stream_name: Option[String]) = Action(valid(geocode)(Ok(Json.toJson(streams().filter(named(stream_name)).filter(inside(geocode))))))

  def addDatapoint(invalidateCache: Boolean) = create("start_time") { d =>
    val stream = reference(d, "stream_id").flatMap(s => streams(Some(s)).headOption)
    val end = (d \ "end_time").asOpt[String]
    // The stream must exist, and start_time, with end_time when given, must pass isTime; any
    // failure yields None and so 400.
    stream.flatMap(s => (d \ "start_time").asOpt[String].filter(start => (start :: end.toList).forall(isTime)).map { start =>
      // Clears cached results for the stream and its sensor before the insert, only when the
      // caller asks.
      if (invalidateCache) invalidate(Some((s \ "sensor_id").as[String]), Some(id(s)))
      models.Geostreams.addDatapoint(id(s), start, end, d - "id" - "stream_id")
    })
  }

  def getDatapoint(id: String) = Action(first(datapoints(id = Some(id)), "datapoint"))

  def deleteDatapoint(id: String) = Action(if (delete("datapoints", id)) success else missing("datapoint"))

  def searchDatapoints(operator: String, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String],
                       sources: List[String], attributes: List[String], format: String, semi: Option[String]) = Action(request => valid(geocode, since, until) {
    // Attributes are cut before averaging, so averages cover only the wanted properties.
    val points = selected(since, until, geocode, stream_id, sensor_id, sources, semi).map(only(attributes))
    // Any operator but averages returns the datapoints. averages gives one row per stream, sorted
    // by stream id, with sensor, start and geometry from the first datapoint and the latest end
    // from end.
    val result = if (operator != "averages") points else points.groupBy(p => (p \ "stream_id").as[String]).toSeq.sortBy(_._1).map { case (stream, ps) =>
      Json.obj("stream_id" -> stream, "sensor_id" -> ps.head \ "sensor_id", "start_time" -> ps.head \ "start_time", "end_time" -> end(ps),
        "geometry" -> ps.head \ "geometry", "properties" -> numbers(ps), "count" -> ps.size)
    }
    val (body, contentType) = if (format == "csv") (csv(result), "text/csv") else (Json.stringify(Json.toJson(result)), JSON)
    // Tags add the requested ids to those found, so a search that matched nothing still carries
    // them.
    cache(Json.toJson(request.queryString).as[JsObject], Json.obj("sensors" -> (points.map(p => (p \ "sensor_id").as[String]) ++ sensor_id).distinct,
      "streams" -> (points.map(p => (p \ "stream_id").as[String]) ++ stream_id).distinct), contentType, body)
    Ok(body).as(contentType)
  })

  def binDatapoints(time: String, depth: Double, raw: Boolean, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String],
                    sensor_id: Option[String], sources: List[String], attributes: List[String]) = Action(valid(geocode, since, until) {
    // The unit is how much of start_time is kept: 2020-07-15T08:30 gives 2020, 2020-07, 2020-07-15
    // or 2020-07-15T08; any other unit answers 400.
    Map("year" -> 4, "month" -> 7, "day" -> 10, "hour" -> 13).get(time).map { length =>
      val points = selected(since, until, geocode, stream_id, sensor_id, sources)
      // Depth rounds down to a multiple of depth: with 5, a depth of 12.3 gives floor(2.46)*5 =
      // 10.0. A depth of zero or below puts all in 0.0, and points without a numeric depth form a
      // None bin.
      val bins = points.groupBy(p => ((p \ "start_time").as[String].take(length),
        (p \ "properties" \ "depth").asOpt[Double].map(d => if (depth > 0) math.floor(d / depth) * depth else 0.0))).toSeq.sortBy(b => (b._1._1, b._1._2))
      Ok(Json.toJson(bins.map { case ((t, d), ps) =>
        // count covers every point of the bin; properties and raw datapoints carry only the wanted
        // attributes.
        val cut = ps.map(only(attributes))
        Json.obj("time" -> t, "depth" -> d, "count" -> ps.size, "properties" -> numbers(cut)) ++ (if (raw) Json.obj("datapoints" -> cut) else Json.obj())
      }))
    }.getOrElse(bad("time is year, month, day or hour"))
  })

  def updateStatisticsSensor(id: String) = Action(existing(sensors(Some(id)), "sensor")(Ok(sensorStatistics(id))))

  def updateStatisticsStream(id: String) = Action(existing(streams(Some(id)), "stream")(Ok(streamStatistics(id))))

  /**
   * Recomputes and stores statistics for every sensor and every stream, one datapoints query each.
   */
  def updateStatisticsStreamSensor() = Action(Ok(Json.obj("sensors" -> sensors().map(s => sensorStatistics(id(s))), "streams" -> streams().map(s => streamStatistics(id(s))))))

  def counts() = Action(Ok(models.Geostreams.counts))

  def getConfig() = Action(Ok(current.configuration.getConfig("geostreams").map(c =>
    Json.parse(c.underlying.root.render(com.typesafe.config.ConfigRenderOptions.concise))).getOrElse(Json.obj())))

  def deleteAll() = Action { models.Geostreams.deleteAll(); success }

  def cacheListAction() = Action(Ok(Json.toJson(cached(None).map(c => c - "result" - "contentType"))))

  /**
   * Answers the stored body with the content type saved beside it.
   */
  def cacheFetchAction(id: String) = Action(cached(Some(id)).headOption.map(c => Ok((c \ "result").as[String]).as((c \ "contentType").as[String])).getOrElse(missing("cache entry")))

  def cacheInvalidateAction(sensor_id: Option[String], stream_id: Option[String]) = Action(Ok(Json.obj("removed" -> invalidate(sensor_id, stream_id))))
}

/*
 * Tests the geostreams API: sensors, their streams and time-stamped datapoints, and the searches,
 * bins, statistics, CSV output, result cache and cascading delete built on them. The helpers post
 * JSON bodies as one user. point writes GeoJSON order, longitude first, so point(40, -88) stores
 * [-88.0, 40.0, 0.0].
 */
package api

import helpers.TestApp
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsValue, Json}
import play.api.mvc.HandlerRef
import play.api.test.Helpers._

class GeostreamsTest extends TestApp {
  val geo = new api.ref.ReverseGeostreams()
  val ned = as("ned@example.org")

  def json(ref: HandlerRef[_], body: JsValue = Json.obj()) = contentAsJson(run(ref, ned.withJsonBody(body)))

  def point(lat: Double, lon: Double) = Json.obj("type" -> "Point", "coordinates" -> List(lon, lat, 0))

  /**
   * Sensor names come from the latitude, so sensor(45) is named s45.0, as the polygon search below
   * expects.
   */
  def sensor(lat: Double) = (json(geo.createSensor(), Json.obj("name" -> s"s$lat", "type" -> "gauge", "geometry" -> point(lat, -88), "properties" -> Json.obj())) \ "id").as[String]

  /**
   * Every stream sits at the same fixed point, whatever the sensor's location.
   */
  def stream(sensor: String, name: String) = (json(geo.createStream(), Json.obj("name" -> name, "sensor_id" -> sensor, "geometry" -> point(40, -88), "properties" -> Json.obj())) \ "id").as[String]

  /**
   * end_time defaults to start_time. invalidate is passed to addDatapoint, and the cache case
   * shows it clearing cached searches.
   */
  def datapoint(stream: String, time: String, temp: Double, depth: Double, invalidate: Boolean = false, end: String = "") = json(geo.addDatapoint(invalidate), Json.obj("start_time" -> time,
    "end_time" -> (if (end.isEmpty) time else end), "geometry" -> point(40, -88), "properties" -> Json.obj("temp" -> temp, "depth" -> depth, "source" -> "lab"), "stream_id" -> stream))

  /**
   * Wraps searchDatapoints with only operator, since, geocode, attributes and format set, leaving
   * every other filter empty.
   */
  def search(since: Option[String] = None, geocode: Option[String] = None, attributes: List[String] = Nil, operator: String = "", format: String = "json") =
    run(geo.searchDatapoints(operator, since, None, geocode, None, None, Nil, attributes, format, None), ned)

  @Test def sensorsStreamsDatapointsBinsStatisticsCache(): Unit = {
    val s = sensor(40)
    val (a, b) = (stream(s, "a"), stream(s, "b"))
    // This datapoint starts before the since date used below but ends in 2022, which sets the
    // sensor's max_end_time.
    datapoint(a, "2020-05-01T00:00:00Z", 10, 1, end = "2022-01-01T00:00:00Z")
    // A time without zone or seconds, with a one-digit month, is expected to be accepted.
    datapoint(a, "2020-5-20 00:00", 20, 3)
    datapoint(b, "2021-01-01T00:00:00Z", 30, 12)
    assertEquals(List("a", "b"), (json(geo.getSensorStreams(s)) \\ "name").map(_.as[String]))
    val found = contentAsJson(search(since = Some("2020-05-10"), geocode = Some("39,-89,41,-89,41,-87"), attributes = List("temp")))
    // Only the 20 and 30 points come back. The first point, which starts on 2020-05-01, is
    // excluded by since 2020-05-10 despite its later end. The attributes list keeps only temp in
    // properties.
    assertEquals(List(Json.obj("temp" -> 20.0), Json.obj("temp" -> 30.0)), (found \\ "properties").toList)
    val bins = json(geo.binDatapoints("month", 10, false, None, None, None, Some(a), None, Nil, Nil))
    // Monthly bins merge both May 2020 points of stream a: count 2, temp (10+20)/2 = 15, depth
    // (1+3)/2 = 2. With a depth bin size of 10, depth 2 falls in bin 0.0.
    assertEquals(List(Json.obj("time" -> "2020-05", "depth" -> 0.0, "count" -> 2, "properties" -> Json.obj("depth" -> 2.0, "temp" -> 15.0))), bins.as[List[JsValue]])
    // Depth 12 with a bin size of 10 lands in bin 10.0.
    assertEquals(List(10.0), (json(geo.binDatapoints("year", 10, false, None, None, None, Some(b), None, Nil, List("temp"))) \\ "depth").map(_.as[Double]))
    val stats = json(geo.getSensorStatistics(s))
    // Statistics span both streams: three datapoints, the latest end time, and the property names
    // in alphabetical order.
    assertEquals(3, (stats \ "count").as[Int])
    assertEquals("2022-01-01T00:00:00Z", (stats \ "max_end_time").as[String])
    assertEquals(List("depth", "source", "temp"), (stats \ "parameters").as[List[String]])

    val cached = json(geo.cacheListAction()).as[List[JsValue]]
    assertEquals(1, cached.size)
    // The earlier search was cached once, and fetching it by id returns the same JSON.
    assertEquals(found, contentAsJson(run(geo.cacheFetchAction((cached.head \ "id").as[String]), ned)))
    datapoint(b, "2021-02-01T00:00:00Z", 40, 1, invalidate = true)
    // Adding a datapoint with invalidate set to true empties the cache.
    assertEquals(0, json(geo.cacheListAction()).as[List[JsValue]].size)
    // Restricted to stream a with the spring argument, both of a's datapoints are expected back.
    assertEquals(2, contentAsJson(run(geo.searchDatapoints("", None, None, None, Some(a), None, Nil, Nil, "json", Some("spring")), ned)).as[List[JsValue]].size)
  }

  @Test def csvPolygonAndCascade(): Unit = {
    val (north, south) = (sensor(45), sensor(30))
    val a = stream(north, "a")
    datapoint(a, "2020-05-01T00:00:00Z", 10, 1)
    datapoint(a, "2020-05-03T00:00:00Z", 20, 1)
    // The averages operator folds both points into one row from the first start to the last end,
    // with temp (10+20)/2 = 15. The id column is empty and strings are quoted.
    assertEquals("id,stream_id,sensor_id,start_time,end_time,lat,lon,depth,temp\n,\"" + a + "\",\"" + north + "\",\"2020-05-01T00:00:00Z\",\"2020-05-03T00:00:00Z\",40.0,-88.0,1.0,15.0\n",
      contentAsString(search(operator = "averages", format = "csv", attributes = List("temp", "depth"))))
    json(geo.addDatapoint(false), Json.obj("start_time" -> "2020-06-01T00:00:00Z", "stream_id" -> a))
    // A datapoint posted with only a start time and a stream still appears in the CSV. Its row
    // ends with that time followed by empty columns.
    assertTrue(contentAsString(search(format = "csv", attributes = List("temp"))).endsWith("\"2020-06-01T00:00:00Z\",,,,\n"))
    // The polygon around latitude 45 finds only the northern sensor.
    assertEquals(List("s45.0"), (json(geo.searchSensors(Some("44,-89,46,-89,46,-87,44,-87"), None)) \\ "name").map(_.as[String]))
    val badTime = ned.withJsonBody(Json.obj("start_time" -> "not-a-time", "stream_id" -> a))
    // An odd count of polygon numbers, an unparsable since date and an unparsable start_time each
    // give 400.
    assertEquals(List(BAD_REQUEST, BAD_REQUEST, BAD_REQUEST), List(run(geo.searchSensors(Some("44,-89,46"), None), ned), search(since = Some("garbage")),
      run(geo.addDatapoint(false), badTime)).map(status(_)))
    // Deleting the northern sensor removes its stream and datapoints, so only the southern sensor
    // remains in the counts.
    assertEquals(OK, status(run(geo.deleteSensor(north), ned)))
    assertEquals(NOT_FOUND, status(run(geo.getStream(a), ned)))
    assertEquals(Json.obj("sensors" -> 1, "streams" -> 0, "datapoints" -> 0), json(geo.counts()))
  }
}

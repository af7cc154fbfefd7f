/*
 * Builds, for each action of the api.Geostreams controller, a Play HandlerRef that pairs a call to
 * that action with a HandlerDef describing it: the controller and method names, the parameter
 * classes, the HTTP verb, a route comment and the URL path pattern. Every method has the same
 * shape, so the argument list, the classOf sequence and the placeholders in the path must stay in
 * step when a route is added or changed. The class holds no state, and each call builds a new
 * HandlerRef and HandlerDef with this instance as owner.
 */
import router.HandlerDef

import unnamed.Routes.{ prefix => _prefix }

package api.ref {

  // Handler references for the api.Geostreams routes
  class ReverseGeostreams {

    /**
     * The placeholder $id<[^/]+> matches one path segment of one or more non-slash characters, so
     * "api/geostreams/streams/42" binds id to "42" and a value containing "/" cannot match.
     */
    def getStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getStream(id), HandlerDef(this, "api.Geostreams", "getStream", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * Only time and depth appear in the path pattern; the other eight arguments show up only in
     * the call and the parameter-class list. Because of erasure, classOf[Option[String]] and
     * classOf[List[String]] record just Option and List, so the HandlerDef cannot tell the
     * Option[String] arguments apart by type, only by position.
     */
    def binDatapoints(time:String, depth:Double, raw:Boolean, since:Option[String], until:Option[String], geocode:Option[String], stream_id:Option[String], sensor_id:Option[String], sources:List[String], attributes:List[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.binDatapoints(time, depth, raw, since, until, geocode, stream_id, sensor_id, sources, attributes), HandlerDef(this, "api.Geostreams", "binDatapoints", Seq(classOf[String], classOf[Double], classOf[Boolean], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[List[String]], classOf[List[String]]), "GET", """""", _prefix + """api/geostreams/datapoints/bin/$time<[^/]+>/$depth<[^/]+>""")
    )
  
    /**
     * With no arguments the parameter-class list is the empty Seq(). The literal segment "update"
     * would also satisfy the $id<[^/]+> placeholder used by getSensor on the same prefix.
     */
    def updateStatisticsStreamSensor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsStreamSensor(), HandlerDef(this, "api.Geostreams", "updateStatisticsStreamSensor", Seq(), "GET", """""", _prefix + """api/geostreams/sensors/update""")
    )
  
    /**
     * Same path root as cacheFetchAction, but without the trailing id segment.
     */
    def cacheListAction(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheListAction(), HandlerDef(this, "api.Geostreams", "cacheListAction", Seq(), "GET", """""", _prefix + """api/geostreams/cache""")
    )
  
    /**
     * Both filters are optional and neither appears in the path pattern.
     */
    def searchSensors(geocode:Option[String], sensor_name:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchSensors(geocode, sensor_name), HandlerDef(this, "api.Geostreams", "searchSensors", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/sensors""")
    )
  
    /**
     * The banner text passed here is carried unchanged as the HandlerDef comment, while every
     * other route passes an empty comment. It shares its path with searchDatapoints and differs
     * only by using POST instead of GET.
     */
    def addDatapoint(invalidateCache:Boolean): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.addDatapoint(invalidateCache), HandlerDef(this, "api.Geostreams", "addDatapoint", Seq(classOf[Boolean]), "POST", """ ----------------------------------------------------------------------
 GEOSTREAMS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/geostreams/datapoints""")
    )
  
    def getSensorStreams(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensorStreams(id), HandlerDef(this, "api.Geostreams", "getSensorStreams", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>/streams""")
    )
  
    /**
     * Ends with the literal "stats" segment after the id, unlike getSensor, which stops at the id.
     */
    def getSensorStatistics(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensorStatistics(id), HandlerDef(this, "api.Geostreams", "getSensorStatistics", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>/stats""")
    )
  
    /**
     * Shares its path with searchStreams, and the POST verb is what tells the two apart.
     */
    def createStream(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.createStream(), HandlerDef(this, "api.Geostreams", "createStream", Seq(), "POST", """""", _prefix + """api/geostreams/streams""")
    )
  
    /**
     * Uses one id segment after "cache", so "api/geostreams/cache/invalidate" also fits this
     * pattern.
     */
    def cacheFetchAction(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheFetchAction(id), HandlerDef(this, "api.Geostreams", "cacheFetchAction", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/cache/$id<[^/]+>""")
    )
  
    /**
     * The ten arguments must match the ten classOf entries one for one in both order and count.
     * Here format is a plain String and semi is optional.
     */
    def searchDatapoints(operator:String, since:Option[String], until:Option[String], geocode:Option[String], stream_id:Option[String], sensor_id:Option[String], sources:List[String], attributes:List[String], format:String, semi:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchDatapoints(operator, since, until, geocode, stream_id, sensor_id, sources, attributes, format, semi), HandlerDef(this, "api.Geostreams", "searchDatapoints", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[List[String]], classOf[List[String]], classOf[String], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/datapoints""")
    )
  
    def getConfig(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getConfig(), HandlerDef(this, "api.Geostreams", "getConfig", Seq(), "GET", """""", _prefix + """api/geostreams/config""")
    )
  
    /**
     * Has no parameters, so its HandlerDef records an empty parameter list and a fixed path.
     */
    def counts(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.counts(), HandlerDef(this, "api.Geostreams", "counts", Seq(), "GET", """""", _prefix + """api/geostreams/counts""")
    )
  
    /**
     * Uses the same path as getStream and deleteStream, with PUT selecting this action.
     */
    def patchStreamMetadata(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.patchStreamMetadata(id), HandlerDef(this, "api.Geostreams", "patchStreamMetadata", Seq(classOf[String]), "PUT", """""", _prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    def createSensor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.createSensor(), HandlerDef(this, "api.Geostreams", "createSensor", Seq(), "POST", """""", _prefix + """api/geostreams/sensors""")
    )
  
    /**
     * Ends with "update" after the sensor id, unlike updateStatisticsStreamSensor, whose path has
     * no id.
     */
    def updateStatisticsSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsSensor(id), HandlerDef(this, "api.Geostreams", "updateStatisticsSensor", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>/update""")
    )
  
    /**
     * Uses DELETE with no parameters on a fixed path, so nothing in the URL limits what it covers.
     */
    def deleteAll(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteAll(), HandlerDef(this, "api.Geostreams", "deleteAll", Seq(), "DELETE", """""", _prefix + """api/geostreams/dropall""")
    )
  
    /**
     * Mirrors searchSensors, with stream_name in place of sensor_name as the second optional
     * filter.
     */
    def searchStreams(geocode:Option[String], stream_name:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchStreams(geocode, stream_name), HandlerDef(this, "api.Geostreams", "searchStreams", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/streams""")
    )
  
    /**
     * Uses the same path as getDatapoint and takes DELETE in place of GET.
     */
    def deleteDatapoint(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteDatapoint(id), HandlerDef(this, "api.Geostreams", "deleteDatapoint", Seq(classOf[String]), "DELETE", """""", _prefix + """api/geostreams/datapoints/$id<[^/]+>""")
    )
  
    def getSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensor(id), HandlerDef(this, "api.Geostreams", "getSensor", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * Uses the same pattern as getSensor and updateSensorMetadata, with only the verb differing.
     */
    def deleteSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteSensor(id), HandlerDef(this, "api.Geostreams", "deleteSensor", Seq(classOf[String]), "DELETE", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    def deleteStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteStream(id), HandlerDef(this, "api.Geostreams", "deleteStream", Seq(classOf[String]), "DELETE", """""", _prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    def updateSensorMetadata(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateSensorMetadata(id), HandlerDef(this, "api.Geostreams", "updateSensorMetadata", Seq(classOf[String]), "PUT", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * Both ids are optional and neither appears in the path, which is a fixed "cache/invalidate"
     * route under the GET verb.
     */
    def cacheInvalidateAction(sensor_id:Option[String], stream_id:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheInvalidateAction(sensor_id, stream_id), HandlerDef(this, "api.Geostreams", "cacheInvalidateAction", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/cache/invalidate""")
    )
  
    /**
     * Stream counterpart of updateStatisticsSensor, ending in "update" after the stream id.
     */
    def updateStatisticsStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsStream(id), HandlerDef(this, "api.Geostreams", "updateStatisticsStream", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/streams/$id<[^/]+>/update""")
    )
  
    /**
     * Uses GET on the single-datapoint path that deleteDatapoint also uses.
     */
    def getDatapoint(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getDatapoint(id), HandlerDef(this, "api.Geostreams", "getDatapoint", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/datapoints/$id<[^/]+>""")
    )
  
  }

}

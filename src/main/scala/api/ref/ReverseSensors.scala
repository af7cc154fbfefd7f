/*
 * Builds handler references for the sensor endpoints. Unlike the other reverse classes, each
 * action is called directly on api.Sensors instead of on a controller instance fetched from the
 * global object.
 */
import unnamed.Routes.{prefix => _prefix}
import router.HandlerDef

package api.ref {

  class ReverseSensors {


    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.add(), HandlerDef(this, "api.Sensors", "add", Seq(), "POST", """""", _prefix + """api/sensors""")
    )
  
    /**
     * This route shares the api/sensors path with add and is told apart from it only by the GET
     * verb.
     */
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.list(), HandlerDef(this, "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sensors""")
    )
  
    /**
     * The $id<[^/]+> pattern matches exactly one path segment, so an id with a slash cannot match.
     * get uses the same path and differs only by its verb.
     */
    def delete(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.delete(id), HandlerDef(this, "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.search(), HandlerDef(this, "api.Sensors", "search", Seq(), "GET", """""", _prefix + """api/sensors/search""")
    )
  
    def get(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.get(id), HandlerDef(this, "api.Sensors", "get", Seq(classOf[String]), "GET", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
  }


}

/*
 * Builds a handler reference for the tile upload action. The controller comes from the running
 * application's global object, or from the default one, and the route is a POST to api/tiles.
 */
import unnamed.Routes.{prefix => _prefix}
import router.HandlerDef

package api.ref {

  class ReverseZoomIt {


    // File upload
    def uploadTile(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ZoomIt]).uploadTile(), HandlerDef(this, "api.ZoomIt", "uploadTile", Seq(), "POST", """ ----------------------------------------------------------------------
 MISC./OTHER ENDPOINTS
 ----------------------------------------------------------------------""", _prefix + """api/tiles""")
    )
  
  }


}

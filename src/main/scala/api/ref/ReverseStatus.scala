/*
 * Builds HandlerRef values for the two routes of the api.Status controller. Each one pairs a call
 * on that controller with a HandlerDef, whose path is put after the imported prefix.
 */
import unnamed.Routes.{prefix => _prefix}
import play.api.mvc.HandlerRef
import router.HandlerDef

package api.ref {

  /**
   * Holds no state, and each method builds a new HandlerRef.
   */
  class ReverseStatus {

    // Controller instances come from the running application's global settings, or the default ones.
    def status(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Status]).status(), HandlerDef(this, "api.Status", "status", Seq(), "GET", """""", _prefix + """api/status""")
    )
  
    /**
     * Differs from status only in the action called, the path and the banner text used as its
     * comment.
     */
    def version(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Status]).version(), HandlerDef(this, "api.Status", "version", Seq(), "GET", """ ----------------------------------------------------------------------
 Clowder STATUS API
 ----------------------------------------------------------------------""", _prefix + """api/version""")
    )
  
  }


}

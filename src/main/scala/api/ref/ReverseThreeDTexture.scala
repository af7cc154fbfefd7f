/*
 * Builds a handler reference for the texture upload action, calling uploadTexture on the
 * controller from the application's global object and recording its POST route.
 */
import unnamed.Routes.{prefix => _prefix}
import router.HandlerDef

package api.ref {

  class ReverseThreeDTexture {


    def uploadTexture(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ThreeDTexture]).uploadTexture(), HandlerDef(this, "api.ThreeDTexture", "uploadTexture", Seq(), "POST", """""", _prefix + """api/3dTextures""")
    )
  
  }


}

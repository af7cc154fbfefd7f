/*
 * Builds a handler reference for the project-adding action by calling the controller's addproject
 * with the given name and recording its POST route under the routes prefix.
 */
import unnamed.Routes.{prefix => _prefix}
import router.HandlerDef

package api.ref {

  class ReverseProjects {


    def addproject(project:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Projects]).addproject(project), HandlerDef(this, "api.Projects", "addproject", Seq(classOf[String]), "POST", """""", _prefix + """api/projects/addproject""")
    )
  
  }


}

/*
 * Builds the handler reference for a POST on api.Institutions, whose institution string has no
 * placeholder in the path pattern.
 */
import unnamed.Routes.{prefix => _prefix}

package api.ref {
  import play.api.Play
  import play.api.mvc.HandlerRef
  import router.HandlerDef

  class ReverseInstitutions {

    def addinstitution(institution: String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Institutions]).addinstitution(institution), HandlerDef(this, "api.Institutions", "addinstitution", Seq(classOf[String]), "POST", """""", _prefix + """api/institutions/addinstitution""")
    )
  
  }


}

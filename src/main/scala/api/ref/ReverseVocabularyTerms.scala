/*
 * Builds handler references for two GET actions on api.VocabularyTerms: one keyed by a UUID path
 * segment, one taking no arguments.
 */
import unnamed.Routes.{prefix => _prefix}

package api.ref {
  import models.UUID
  import play.api.Play
  import play.api.mvc.HandlerRef
  import router.HandlerDef

  class ReverseVocabularyTerms {

    def get(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.VocabularyTerms]).get(id), HandlerDef(this, "api.VocabularyTerms", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/vocabterms/$id<[^/]+>""")
    )
  
    /**
     * Takes no arguments, so the parameter-type list is empty and the path has no placeholder.
     */
    def list(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.VocabularyTerms]).list(), HandlerDef(this, "api.VocabularyTerms", "list", Seq(), "GET", """""", _prefix + """api/vocabterms/list""")
    )
  
  }


}

package router

/** The 7-argument HandlerDef the reverse routers call, built into Play 2.3's own. */
object HandlerDef {
  def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String,
            comments: String, path: String): play.core.Router.HandlerDef =
    play.core.Router.HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)
}

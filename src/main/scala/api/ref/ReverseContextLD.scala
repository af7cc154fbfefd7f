/*
 * Builds handler references for the four context actions of api.ContextLD. Each one pairs the
 * action returned by the controller method with a HandlerDef that records the controller name,
 * method name, parameter classes, HTTP verb, comment text and route path. The controller instance
 * comes from the running application's global object, or from play.api.DefaultGlobal when
 * Play.maybeApplication is empty.
 */
package api.ref

import play.core.Router._
import router.HandlerDef

import play.api.mvc._

class ReverseContextLD {


  /**
   * The route path is the routes prefix followed by api/contexts/$name/context.json, where name
   * matches one or more characters that are not a slash. The HandlerDef comment is empty.
   */
  def getContextByName(name:String): HandlerRef[_] = new HandlerRef(
    _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).getContextByName(name), HandlerDef(this, "api.ContextLD", "getContextByName", Seq(classOf[String]), "GET", """""", _root_.unnamed.Routes.prefix + """api/contexts/$name<[^/]+>/context.json""")
  )

  /**
   * Uses the same path pattern as getContextById below. The two are told apart only by HTTP verb:
   * DELETE here, GET there.
   */
  def removeById(id:models.UUID): HandlerRef[_] = new HandlerRef(
    _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).removeById(id), HandlerDef(this, "api.ContextLD", "removeById", Seq(classOf[models.UUID]), "DELETE", """""", _root_.unnamed.Routes.prefix + """api/contexts/$id<[^/]+>""")
  )

  def getContextById(id:models.UUID): HandlerRef[_] = new HandlerRef(
    _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).getContextById(id), HandlerDef(this, "api.ContextLD", "getContextById", Seq(classOf[models.UUID]), "GET", """""", _root_.unnamed.Routes.prefix + """api/contexts/$id<[^/]+>""")
  )

  /**
   * Takes no parameters, so its parameter class list is empty. The HandlerDef comment holds the
   * JSON-LD metadata section banner.
   */
  def addContext(): HandlerRef[_] = new HandlerRef(
    _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).addContext(), HandlerDef(this, "api.ContextLD", "addContext", Seq(), "POST", """----------------------------------------------------------------------
 JSON-LD METADATA
----------------------------------------------------------------------""", _root_.unnamed.Routes.prefix + """api/contexts""")
  )


}

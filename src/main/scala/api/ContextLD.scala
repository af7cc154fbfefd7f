/*
 * Stores JSON-LD contexts as documents that pair a contextName with a context value, and answers
 * them by id, or by name wrapped under "@context".
 */
package api

import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action

class ContextLD extends ApiController {
  /**
   * When several contexts share a name, the first one found is answered.
   */
  def getContextByName(name: String) = Action {
    Store.find("contexts", Json.obj("contextName" -> name)).headOption.map(c => Ok(Json.obj("@context" -> c \ "context"))).getOrElse(missing("context"))
  }

  def removeById(id: UUID) = removeDoc("contexts", id)

  def getContextById(id: UUID) = showDoc("contexts", id)

  def addContext() = Action(parse.json) { request =>
    ((request.body \ "contextName").asOpt[String], (request.body \ "context").asOpt[JsValue]) match {
      case (Some(name), Some(context)) => created(Store.insert("contexts", Json.obj("contextName" -> name, "context" -> context)))
      case _ => bad("contextName and context are needed")
    }
  }
}

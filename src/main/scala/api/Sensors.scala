/*
 * Adds, lists, finds and deletes sensor documents in the sensors store by string id.
 */
package api

import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action

object Sensors extends ApiController {
  def add() = Action(parse.json) { request =>
    request.body.asOpt[JsObject].filter(s => (s \ "name").asOpt[String].exists(_.nonEmpty)).map(s => created(Store.insert("sensors", s - "id")))
      .getOrElse(bad("name is missing"))
  }

  def list() = listOf("sensors")

  /**
   * An id that is not a valid UUID answers missing without reaching the store.
   */
  def delete(id: String) = Action(if (UUID.isValid(id) && Store.remove("sensors", UUID(id))) success else missing("sensor"))

  /**
   * Each query parameter's first value becomes a string field to match.
   */
  def search() = Action(request => Ok(Json.toJson(Store.find("sensors", JsObject(request.queryString.toSeq.map { case (k, v) => k -> JsString(v.head) })))))

  def get(id: String) = Action(Store.get("sensors", id).map(Ok(_)).getOrElse(missing("sensor")))
}

/*
 * Stores relations between two resources, each end an id with a resourceType, and finds the target
 * ids reached from a source.
 */
package api

import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action

class Relations extends ApiController {
  def delete(id: UUID) = removeDoc("relations", id)

  def get(id: UUID) = showDoc("relations", id)

  def findTargets(sourceId: String, sourceType: String, targetType: String) = Action {
    Ok(Json.toJson(Store.find("relations", Json.obj("source" -> Json.obj("id" -> sourceId, "resourceType" -> sourceType), "target" -> Json.obj("resourceType" -> targetType)))
      .map(r => r \ "target" \ "id")))
  }

  def add() = Action(parse.json) { request =>
    val ends = Seq("source", "target").map(e => e -> (request.body \ e).asOpt[JsObject].filter(o => (o \ "id").asOpt[String].isDefined && (o \ "resourceType").asOpt[String].isDefined))
    // Both ends must be objects with string id and resourceType; only those ends and a created
    // time are stored.
    if (ends.exists(_._2.isEmpty)) bad("source and target need an id and a resourceType")
    else created(Store.insert("relations", JsObject(ends.map { case (k, v) => k -> v.get }) ++ Json.obj("created" -> now)))
  }

  def list() = listOf("relations")
}

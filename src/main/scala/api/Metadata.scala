/*
 * Manages metadata definitions, which are global without a spaceId and belong to a space with one.
 * It also handles JSON-LD metadata attached to datasets and files, and a pass-through fetch of
 * outside URLs. definition is the shared creator for global and space definitions. matching
 * answers both key-value searches by pooling the content of every metadata document of a resource.
 */
package api

import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action
import scala.concurrent.ExecutionContext.Implicits.global

class Metadata extends ApiController {
  /**
   * label and uri must be strings; a client id or spaceId is dropped, and spaceId is set only from
   * the route.
   */
  private def definition(body: JsValue, spaceId: Option[String]) = body.asOpt[JsObject].filter(d => (d \ "label").asOpt[String].isDefined && (d \ "uri").asOpt[String].isDefined)
    .map(d => created(Store.insert("definitions", d - "id" - "spaceId" ++ spaceId.fold(Json.obj())(s => Json.obj("spaceId" -> s)))))
    .getOrElse(bad("label and uri are needed"))

  def getDefinitions() = Action(Ok(Json.toJson(Store.find("definitions").filter(d => (d \ "spaceId").asOpt[String].isEmpty))))

  def getUrl(in_url: String) = Action.async { request =>
    // The raw query string follows a ? only when non-empty, so base plus a=1 gives base?a=1;
    // upstream failures answer 502 naming the URL.
    val url = in_url + Some(request.rawQueryString).filter(_.nonEmpty).fold("")("?" + _)
    fetch(url).map(r => Ok(r.body).as(r.header(CONTENT_TYPE).getOrElse(TEXT)))
      .recover { case e => BadGateway(Json.obj("status" -> "error", "message" -> s"$url: ${e.getMessage}")) }
  }

  def deleteDefinition(id: UUID) = removeDoc("definitions", id)

  def searchByKeyValue(mdkey: Option[String], mdvalue: Option[String], count: Int) =
    // No key means no condition, so every resource with metadata matches; an empty value matches
    // any value of the key.
    Action(Ok(matching(mdkey.toList.map(k => k -> mdvalue.filter(_.nonEmpty).map(JsString)), count)))

  def addUserMetadata() = withUser(parse.json) { (user, request) =>
    ((request.body \ "attachedTo" \ "resourceType").asOpt[String], (request.body \ "attachedTo" \ "id").asOpt[String].filter(UUID.isValid)) match {
      // Only dataset or file with a valid UUID is accepted, and attachedTo is stripped before
      // storing.
      case (Some(t @ ("dataset" | "file")), Some(id)) => addJsonLD(t, UUID(id), request.body.as[JsObject] - "attachedTo", user)
      case _ => bad("attachedTo needs a resourceType (dataset or file) and an id")
    }
  }

  def addDefinition() = Action(parse.json)(request => definition(request.body, None))

  def getDefinition(id: UUID) = showDoc("definitions", id)

  def getDefinitionsDistinctName() = Action(Ok(Json.toJson(Store.find("definitions").groupBy(d => (d \ "label").asOpt[String]).values.map(_.head))))

  def search() = Action(parse.json) { request =>
    Ok(matching(request.body.asOpt[JsObject].map(_.fields.map { case (k, v) => k -> Some(v) }).getOrElse(Nil), 0))
  }

  def addDefinitionToSpace(id: UUID) = Action(parse.json)(request => found("spaces", id)(_ => definition(request.body, Some(id.stringify))))

  def editDefinition(id: UUID, spaceId: Option[String]) = Action(parse.json) { request =>
    found("definitions", id) { old =>
      val space = spaceId.orElse((old \ "spaceId").asOpt[String]).fold(Json.obj())(s => Json.obj("spaceId" -> s))
      // The definition is replaced whole but keeps its id; spaceId comes from the route, else from
      // the old document, and overrides one in the body.
      request.body.asOpt[JsObject].map { d => Store.remove("definitions", id); Store.insert("definitions", d ++ space + ("id" -> JsString(id.stringify))); success }
        .getOrElse(bad("a JSON object is needed"))
    }
  }

  def removeMetadata(id: UUID) = removeDoc("metadata", id)

  /** Datasets and files whose JSON-LD content holds every key (with its value when given); at most count, all when 0. */
  private def matching(wanted: Seq[(String, Option[JsValue])], count: Int) = {
    // Pairs from all documents of one resource are pooled, so wanted keys may be met in different
    // documents; a resource missing from datasets or files is dropped by flatten.
    val hits = Store.find("metadata").groupBy(m => ((m \ "attachedTo" \ "resourceType").as[String], (m \ "attachedTo" \ "id").as[String])).collect {
      case ((t, id), docs) if wanted.forall { case (k, v) => docs.flatMap(d => Resource.pairs(d \ "content")).exists(p => p._1 == k && v.forall(_ == p._2)) } =>
        Store.get(t + "s", id).map(_ + ("resourceType" -> JsString(t)))
    }.flatten.toList
    Json.toJson(if (count > 0) hits.take(count) else hits)
  }
}

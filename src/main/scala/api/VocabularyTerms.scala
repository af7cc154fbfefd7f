package api

import models.{Store, UUID}
import play.api.libs.json.Json
import play.api.mvc.Action

class VocabularyTerms extends ApiController {
  def get(id: UUID) = Action(found("vocabterms", id)(Ok(_)))

  def list() = Action(Ok(Json.toJson(Store.find("vocabterms"))))
}

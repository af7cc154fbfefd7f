package api

import models.{SearchIndex, UUID}
import play.api.libs.json.Json
import play.api.mvc.Action

class Search extends ApiController {
  def searchMultimediaIndex(section_id: UUID) = notYet

  def querySPARQL() = notYet

  def search(query: String) = Action(Ok(Json.toJson(SearchIndex.search(query))))
}

package api

import models.UUID

class Search extends ApiController {
  def searchMultimediaIndex(section_id: UUID) = notYet

  def querySPARQL() = notYet

  def search(query: String) = notYet
}

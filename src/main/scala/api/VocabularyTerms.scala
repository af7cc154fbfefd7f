package api

import models.UUID

class VocabularyTerms extends ApiController {
  def get(id: UUID) = notYet

  def list() = notYet
}

package api

import models.UUID

class Relations extends ApiController {
  def delete(id: UUID) = notYet

  def get(id: UUID) = notYet

  def findTargets(sourceId: String, sourceType: String, targetType: String) = notYet

  def add() = notYet

  def list() = notYet
}

package api

import models.UUID

class ContextLD extends ApiController {
  def getContextByName(name: String) = notYet

  def removeById(id: UUID) = notYet

  def getContextById(id: UUID) = notYet

  def addContext() = notYet
}

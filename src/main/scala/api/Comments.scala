package api

import models.UUID

class Comments extends ApiController {
  def editComment(id: UUID) = notYet

  def comment(id: UUID) = notYet

  def removeComment(id: UUID) = notYet
}

package api

import models.UUID

class Thumbnails extends ApiController {
  def removeThumbnail(id: UUID) = notYet

  def list() = notYet

  def uploadThumbnail() = notYet
}

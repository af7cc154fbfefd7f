package api

import models.UUID

class ZoomIt extends ApiController {
  def uploadTile() = notYet
}

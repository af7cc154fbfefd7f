package api

import models.UUID

class ThreeDTexture extends ApiController {
  def uploadTexture() = notYet
}

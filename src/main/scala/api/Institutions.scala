package api

import models.UUID

class Institutions extends ApiController {
  def addinstitution(institution: String) = notYet
}

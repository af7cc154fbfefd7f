package api

import models.UUID

class Projects extends ApiController {
  def addproject(project: String) = notYet
}

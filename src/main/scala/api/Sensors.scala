package api

import models.UUID

object Sensors extends ApiController {
  def add() = notYet

  def list() = notYet

  def delete(id: String) = notYet

  def search() = notYet

  def get(id: String) = notYet
}

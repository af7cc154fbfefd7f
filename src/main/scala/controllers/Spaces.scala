package controllers

import models.UUID
import api.ApiController

class Spaces extends ApiController {
  def updateExtractors(id: UUID) = notYet

  def getSpace(id: UUID, size: Int, direction: String) = notYet

  def list(when: String, date: String, size: Int, mode: String, owner: Option[String], showAll: Boolean, showPublic: Boolean, onlyTrial: Boolean) = notYet

  def followingSpaces(index: Int, size: Int, mode: String) = notYet

  def inviteToSpace(id: UUID) = notYet

  def submit() = notYet

  def selectExtractors(id: UUID) = notYet

  def manageUsers(id: UUID) = notYet

  def stagingArea(id: UUID, index: Int, limit: Int) = notYet

  def newSpace() = notYet

  def updateSpace(id: UUID) = notYet

  def addRequest(id: UUID) = notYet
}

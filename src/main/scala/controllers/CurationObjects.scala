package controllers

import models.UUID
import api.ApiController

class CurationObjects extends ApiController {
  def getStatusFromRepository(id: UUID) = notYet

  def editCuration(id: UUID) = notYet

  def sendToRepository(id: UUID) = notYet

  def deleteCuration(id: UUID) = notYet

  def getUpdatedFilesAndFolders(id: UUID, curationFolderId: String, limit: Int, pageIndex: Int) = notYet

  def updateCuration(id: UUID, spaceId: UUID) = notYet

  def findMatchingRepositories(id: UUID) = notYet

  def newCO(id: UUID, space: String) = notYet

  def getCurationObject(id: UUID, limit: Int) = notYet

  def submitRepositorySelection(id: UUID) = notYet

  def compareToRepository(id: UUID, repository: String) = notYet

  def submit(id: UUID, spaceId: UUID) = notYet
}

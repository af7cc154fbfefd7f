package api

import models.UUID

class Metadata extends ApiController {
  def getDefinitions() = notYet

  def getUrl(in_url: String) = notYet

  def deleteDefinition(id: UUID) = notYet

  def searchByKeyValue(mdkey: Option[String], mdvalue: Option[String], count: Int) = notYet

  def addUserMetadata() = notYet

  def addDefinition() = notYet

  def getDefinition(id: UUID) = notYet

  def getDefinitionsDistinctName() = notYet

  def search() = notYet

  def addDefinitionToSpace(id: UUID) = notYet

  def editDefinition(id: UUID, spaceId: Option[String]) = notYet

  def removeMetadata(id: UUID) = notYet
}

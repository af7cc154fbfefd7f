package api

import models.UUID

class Datasets extends ApiController {
  def detachAndDeleteDataset(id: UUID) = notYet

  def getRDFURLsForDataset(id: UUID) = notYet

  def getRDFUserMetadata(id: UUID, mappingNum: String) = notYet

  def getPreviews(id: UUID) = notYet

  def reindex(id: UUID, recursive: Boolean) = notYet

  def searchDatasetsGeneralMetadata() = notYet

  def removeTag(id: UUID) = notYet

  def updateLicense(id: UUID) = notYet

  def attachExistingFile(ds_id: UUID, file_id: UUID) = notYet

  def datasetAllFilesList(id: UUID) = notYet

  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String) = notYet

  def getMetadataJsonLD(id: UUID) = notYet

  def addFileEvent(id: UUID, inFolder: Boolean, fileCount: Int) = notYet

  def attachMultipleFiles() = notYet

  def dumpDatasetGroupings() = notYet

  def isBeingProcessed(id: UUID) = notYet

  def getMetadataDefinitions(id: UUID, space: Option[String]) = notYet

  def listInCollection(coll_id: UUID) = notYet

  def download(id: UUID, bagit: Boolean, compression: Int) = notYet

  def moveFileBetweenDatasets(datasetId: UUID, toDataset: UUID, fileId: UUID) = notYet

  def removeTags(id: UUID) = notYet

  def addMetadata(id: UUID) = notYet

  def uploadToDatasetFile(id: UUID) = notYet

  def removeAllTags(id: UUID) = notYet

  def copyDatasetToSpace(datasetId: UUID, spaceId: UUID) = notYet

  def get(id: UUID) = notYet

  def createDataset() = notYet

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = notYet

  def searchDatasetsUserMetadata() = notYet

  def addTags(id: UUID) = notYet

  def addUserMetadata(id: UUID) = notYet

  def createEmptyDataset() = notYet

  def getTags(id: UUID) = notYet

  def updateName(id: UUID) = notYet

  def comment(id: UUID) = notYet

  def uploadToDatasetJSON(id: UUID) = notYet

  def datasetFilesList(id: UUID) = notYet

  def addMetadataJsonLD(id: UUID) = notYet

  def list(title: Option[String], date: Option[String], limit: Int) = notYet

  def updateAccess(id: UUID, aceess: String) = notYet

  def getXMLMetadataJSON(id: UUID) = notYet

  def updateDescription(id: UUID) = notYet

  def updateInformation(id: UUID) = notYet

  def deleteDataset(id: UUID) = notYet

  def unfollow(id: UUID) = notYet

  def follow(id: UUID) = notYet

  def getTechnicalMetadataJSON(id: UUID) = notYet

  def dumpDatasetsMetadata() = notYet

  def listOutsideCollection(coll_id: UUID) = notYet

  def getUserMetadataJSON(id: UUID) = notYet

  def listMoveFileToDataset(file_id: UUID, title: Option[String], limit: Int) = notYet
}

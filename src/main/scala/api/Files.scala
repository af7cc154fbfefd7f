package api

import models.UUID

class Files extends ApiController {
  def updateFileName(id: UUID) = notYet

  def updateMetadata(id: UUID, extractor_id: String) = notYet

  def getRDFUserMetadata(id: UUID, mappingNum: String) = notYet

  def getPreviews(id: UUID) = notYet

  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = notYet

  def updateLicense(id: UUID) = notYet

  def searchFilesUserMetadata() = notYet

  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) = notYet

  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = notYet

  def dumpFilesMetadata() = notYet

  def getMetadataJsonLD(id: UUID) = notYet

  def addVersusMetadata(id: UUID) = notYet

  def sendJob(fileId: UUID, fileType: String) = notYet

  def reindex(id: UUID) = notYet

  def isBeingProcessed(id: UUID) = notYet

  def getMetadataDefinitions(id: UUID, space: Option[String]) = notYet

  def removeFile(id: UUID) = notYet

  def getVersusMetadataJSON(id: UUID) = notYet

  def removeTags(id: UUID) = notYet

  def addMetadata(id: UUID) = notYet

  def attachPreview(id: UUID, p_id: UUID) = notYet

  def removeAllTags(id: UUID) = notYet

  def getTexture(three_d_file_id: UUID, filename: String) = notYet

  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = notYet

  def get(id: UUID) = notYet

  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = notYet

  def getRDFURLsForFile(id: UUID) = notYet

  def addTags(id: UUID) = notYet

  def searchFilesGeneralMetadata() = notYet

  def addUserMetadata(id: UUID) = notYet

  def getTags(id: UUID) = notYet

  def upload(showPreviews: String, originalZipFile: String, flags: String) = notYet

  def comment(id: UUID) = notYet

  def list() = notYet

  def filePreviewsList(id: UUID) = notYet

  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = notYet

  def addMetadataJsonLD(id: UUID) = notYet

  def uploadIntermediate(idAndFlags: String) = notYet

  def download(id: UUID) = notYet

  def getXMLMetadataJSON(id: UUID) = notYet

  def updateDescription(id: UUID) = notYet

  def unfollow(id: UUID) = notYet

  def downloadquery(id: UUID) = notYet

  def extract(id: UUID) = notYet

  def follow(id: UUID) = notYet

  def getTechnicalMetadataJSON(id: UUID) = notYet

  def getUserMetadataJSON(id: UUID) = notYet
}

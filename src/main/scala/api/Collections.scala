package api

import models.UUID

class Collections extends ApiController {
  def getParentCollections(coll_id: UUID) = notYet

  def createCollection() = notYet

  def reindex(coll_id: UUID, recursive: Boolean) = notYet

  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = notYet

  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = notYet

  def createCollectionWithParent() = notYet

  def getChildCollectionIds(coll_id: UUID) = notYet

  def updateCollectionName(coll_id: UUID) = notYet

  def updateCollectionDescription(coll_id: UUID) = notYet

  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) = notYet

  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = notYet

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = notYet

  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int) = notYet

  def attachPreview(c_id: UUID, p_id: UUID) = notYet

  def getChildCollections(coll_id: UUID) = notYet

  def removeCollection(coll_id: UUID) = notYet

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = notYet

  def getAllCollections(limit: Int, showAll: Boolean) = notYet

  def getTopLevelCollections() = notYet

  def getCollection(coll_id: UUID) = notYet

  def setRootSpace(coll_id: UUID, spaceId: UUID) = notYet

  def getRootCollections() = notYet

  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int) = notYet

  def attachDataset(coll_id: UUID, ds_id: UUID) = notYet

  def list(title: Option[String], date: Option[String], limit: Int) = notYet

  def getParentCollectionIds(coll_id: UUID) = notYet

  def unfollow(id: UUID) = notYet

  def follow(id: UUID) = notYet
}

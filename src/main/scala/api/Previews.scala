package api

import models.UUID

class Previews extends ApiController {
  def editAnnotation(id: UUID) = notYet

  def listAnnotations(id: UUID) = notYet

  def attachAnnotation(id: UUID) = notYet

  def uploadMetadata(id: UUID) = notYet

  def getMetadata(id: UUID) = notYet

  def setTitle(id: UUID) = notYet

  def downloadPreview(preview_id: UUID, datasetid: UUID) = notYet

  def upload(iipKey: String) = notYet

  def list() = notYet

  def removePreview(id: UUID) = notYet

  def download(id: UUID) = notYet

  def attachTile(dzi_id: UUID, tile_id: UUID, level: String) = notYet

  def getTile(dzi_id_dir: String, level: String, filename: String) = notYet
}

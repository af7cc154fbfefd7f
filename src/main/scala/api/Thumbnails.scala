/*
 * Uploads, lists and removes thumbnails through the shared helpers.
 */
package api

import models.UUID

class Thumbnails extends ApiController {
  def removeThumbnail(id: UUID) = removeWithBytes("thumbnails", id)

  def list() = listOf("thumbnails")

  def uploadThumbnail() = uploadOne("thumbnails")
}

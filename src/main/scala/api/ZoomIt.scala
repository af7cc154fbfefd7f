/*
 * Exposes a tile upload action that hands the kind "tiles" to uploadOne.
 */
package api

class ZoomIt extends ApiController {
  def uploadTile() = uploadOne("tiles")
}

/*
 * Accepts texture uploads through uploadOne into textures.
 */
package api

class ThreeDTexture extends ApiController {
  def uploadTexture() = uploadOne("textures")
}

/*
 * Edits, replies to and removes comments; a reply is a comment whose comment_id names its parent,
 * so removal deletes the whole reply tree.
 */
package api

import models.{Store, UUID}
import play.api.libs.json.Json
import play.api.mvc.Action

class Comments extends ApiController {
  def editComment(id: UUID) = change("comments", id, "commentText", "text")

  def comment(id: UUID) = commentOn("comments", id)

  def removeComment(id: UUID) = Action(found("comments", id) { _ => remove(id); success })

  private def remove(id: UUID): Unit = {
    Store.find("comments", Json.obj("comment_id" -> id.stringify)).foreach(c => remove(UUID(this.id(c))))
    Store.remove("comments", id)
  }
}

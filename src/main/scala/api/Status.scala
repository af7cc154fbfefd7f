/*
 * Reports document counts for users, spaces, collections, datasets and files, and the configured
 * application version.
 */
package api

import models.Store
import play.api.Play.current
import play.api.libs.json.Json
import play.api.mvc.Action

class Status extends ApiController {
  def status() = Action {
    Ok(Json.obj("counts" -> Json.toJson(Seq("users", "spaces", "collections", "datasets", "files").map(k => k -> Store.count(k)).toMap)))
  }

  def version() = Action {
    Ok(Json.obj("version" -> current.configuration.getString("application.version")))
  }
}

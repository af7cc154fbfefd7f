package api

import play.api.GlobalSettings
import play.api.libs.json.Json
import play.api.mvc.{RequestHeader, Results}
import scala.concurrent.Future

/** Bad requests (a malformed id, a body that does not parse) answer JSON, as every other error. */
object Global extends GlobalSettings {
  override def onBadRequest(request: RequestHeader, error: String) =
    Future.successful(Results.BadRequest(Json.obj("status" -> "error", "message" -> error)))
}

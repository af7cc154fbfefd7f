// Stand-in for the sign-in service: the user is the email of the HTTP Basic credentials (the password
// is not checked); the user document is created on first sight. No credentials: anonymous.
package stubs

import models.Store
import play.api.libs.json.{JsObject, Json}
import play.api.mvc.RequestHeader

object SignIn {
  def user(request: RequestHeader): Option[JsObject] =
    request.headers.get("Authorization").filter(_.startsWith("Basic ")).flatMap { h =>
      util.Try(new String(java.util.Base64.getDecoder.decode(h.drop(6).trim), "UTF-8").takeWhile(_ != ':')).toOption
    }.filter(_.nonEmpty).map { email =>
      Store.find("users", Json.obj("email" -> email)).headOption.getOrElse {
        val doc = Json.obj("email" -> email, "fullName" -> email.takeWhile(_ != '@'))
        doc + ("id" -> Json.toJson(Store.insert("users", doc).stringify))
      }
    }
}

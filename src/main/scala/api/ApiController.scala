package api

import play.api.libs.json._
import play.api.mvc._

/** What the controllers share: the signed-in user and the JSON answers of DESIGN.md's conventions. */
trait ApiController extends Controller {
  def notYet = Action(NotImplemented(Json.obj("status" -> "not implemented")))

  def userOf(request: RequestHeader): Option[JsObject] = stubs.SignIn.user(request)

  def withUser[A](parser: BodyParser[A])(f: (String, Request[A]) => Result): Action[A] = Action(parser) { request =>
    userOf(request).map(u => f((u \ "id").as[String], request)).getOrElse(Unauthorized(Json.obj("status" -> "error", "message" -> "not signed in")))
  }

  def withUser(f: (String, Request[AnyContent]) => Result): Action[AnyContent] = withUser(parse.anyContent)(f)

  def missing(what: String) = NotFound(Json.obj("status" -> "error", "message" -> s"$what not found"))

  def bad(message: String) = BadRequest(Json.obj("status" -> "error", "message" -> message))

  def created(id: models.UUID) = Ok(Json.obj("id" -> id.stringify))

  val success = Ok(Json.obj("status" -> "success"))
}

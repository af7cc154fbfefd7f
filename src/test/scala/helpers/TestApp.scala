package helpers

import play.api.Play
import play.api.db.DB
import play.api.mvc.{EssentialAction, HandlerRef, Result}
import play.api.test.Helpers._
import play.api.test.{FakeApplication, FakeRequest}
import play.api.http.Writeable
import scala.concurrent.Future

/** One running application for all tests, with empty tables before each test. */
trait TestApp {
  @org.junit.Before def emptyTables(): Unit = {
    if (Play.maybeApplication.isEmpty) Play.start(FakeApplication())
    DB.withConnection(_.createStatement.execute("TRUNCATE docs, blobs"))(Play.current)
  }

  def run[T](ref: HandlerRef[_], request: FakeRequest[T])(implicit w: Writeable[T]): Future[Result] =
    call(ref.handler.asInstanceOf[EssentialAction], request)

  def as(email: String) = FakeRequest().withHeaders(AUTHORIZATION -> ("Basic " + java.util.Base64.getEncoder.encodeToString(s"$email:x".getBytes)))
}

/*
 * Starts one test server shared by every test class in the JVM and empties the storage tables
 * before each test. It also provides the helpers that call handlers directly and wait for their
 * results. as builds an authenticated request for a user; run and upload send it to a handler;
 * idOf reads the new id from the answer.
 */
package helpers

import play.api.Play
import play.api.db.DB
import play.api.libs.Files.TemporaryFile
import play.api.mvc.MultipartFormData.FilePart
import play.api.mvc._
import play.api.test.Helpers._
import play.api.test.{FakeApplication, FakeRequest, TestServer}
import play.api.http.Writeable
import scala.concurrent.{Await, Future}
import scala.concurrent.duration._

/** One running application for all tests, with empty tables before each test. */
trait TestApp {
  val port = 19001
  val smtpPort = 3025

  @org.junit.Before def emptyTables(): Unit = {
    // The server starts only if no application is running yet, and the mail port is passed in as
    // smtp.port so the GreenMail server in SpacesTest receives the mail.
    if (Play.maybeApplication.isEmpty) TestServer(port, FakeApplication(additionalConfiguration = Map("smtp.port" -> smtpPort))).start()
    // Truncating every listed table makes inserts and counts in each test start from zero.
    DB.withConnection(_.createStatement.execute("TRUNCATE docs, blobs, search_index, sensors, streams, datapoints, geostreams_cache"))(Play.current)
  }

  def run[T](ref: HandlerRef[_], request: FakeRequest[T])(implicit w: Writeable[T]): Future[Result] =
    // Await.ready waits up to 30 seconds and throws only on timeout; a failed future is returned
    // as is, for the content helpers to read.
    Await.ready(call(ref.handler.asInstanceOf[EssentialAction], request), 30.seconds)

  /** Posts one multipart part named File, or none when name is empty. */
  def upload(ref: HandlerRef[_], email: String, name: String, content: String, contentType: String = "text/plain"): Future[Result] = {
    val file = java.io.File.createTempFile("upload", ".tmp")
    java.nio.file.Files.write(file.toPath, content.getBytes)
    // An empty name sends a multipart body with no file part.
    val parts = if (name.isEmpty) Nil else Seq(FilePart("File", name, Some(contentType), TemporaryFile(file)))
    Await.ready(ref.handler.asInstanceOf[Action[MultipartFormData[TemporaryFile]]](as(email).withBody(MultipartFormData(Map(), parts, Nil, Nil))), 30.seconds)
  }

  /** The id that a create or an upload answered. */
  def idOf(result: Future[Result]) = models.UUID((contentAsJson(result) \ "id").as[String])

  /**
   * Basic credentials are the email with password "x", on a POST to "/"; the Host header names the
   * test server's port.
   */
  def as(email: String) = FakeRequest(POST, "/").withHeaders(HOST -> s"localhost:$port", AUTHORIZATION -> ("Basic " + java.util.Base64.getEncoder.encodeToString(s"$email:x".getBytes)))
}

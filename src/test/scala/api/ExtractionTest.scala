/*
 * Checks that file uploads publish extraction jobs on the extractors topic exchange of the broker
 * set by extraction.uri. Metadata posted back for a file is expected to clear its processing flag
 * and be stored. Each test takes a fresh queue bound to every routing key, and it must do so
 * before uploading, or the job is published with no queue to receive it.
 */
package api

import com.rabbitmq.client.ConnectionFactory
import helpers.TestApp
import models.{Store, UUID}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsValue, Json}
import play.api.test.Helpers._

class ExtractionTest extends TestApp {
  val files = new api.ref.ReverseFiles()
  val gus = as("gus@example.org")

  /**
   * Lazy, so the broker connection and Play.current are touched only when a test first calls
   * queue. The exchange is declared as a durable topic exchange.
   */
  lazy val channel = {
    val factory = new ConnectionFactory
    factory.setUri(play.api.Play.current.configuration.getString("extraction.uri").get)
    val channel = factory.newConnection().createChannel()
    channel.exchangeDeclare("extractors", "topic", true)
    channel
  }

  /** A queue bound to every job of the exchange; jobs read as (routing key, message). */
  def queue() = {
    // queueDeclare with no arguments makes a server-named, exclusive, auto-delete queue.
    val q = channel.queueDeclare().getQueue
    // The # key matches every routing key. The returned function polls with auto-ack up to 50
    // times, sleeping 100 ms after each empty get, so it gives up with None after about five
    // seconds.
    channel.queueBind(q, "extractors", "#")
    () => Iterator.fill(50)(Option(channel.basicGet(q, true)).orElse { Thread.sleep(100); None }).collectFirst { case Some(m) => m }
      .map(m => m.getEnvelope.getRoutingKey -> Json.parse(m.getBody))
  }

  /**
   * Uploads a short text file through the given handler and returns its id.
   */
  def put(ref: play.api.mvc.HandlerRef[_], name: String) = idOf(upload(ref, "gus@example.org", name, "text"))

  @Test def uploadPublishesAndExtractorAnswers(): Unit = {
    val next = queue()
    val file = put(files.upload("", "", "f1"), "a.txt")
    val (key, job) = next().get
    // The routing key ends in the MIME type split into two words, text.plain for a .txt file.
    assertEquals("*.file.text.plain", key)
    assertEquals(file.stringify, (job \ "id").as[String])
    assertTrue((job \ "url").as[String].endsWith(s"/api/files/$file/blob"))
    assertEquals("f1", (job \ "flags").as[String])
    // The file counts as being processed until an extractor posts metadata, and one wordcount
    // answer clears the flag.
    assertEquals(true, (contentAsJson(run(files.isBeingProcessed(file), gus)) \ "isBeingProcessed").as[Boolean])
    run(files.updateMetadata(file, "wordcount"), gus.withJsonBody(Json.obj("words" -> 1)))
    assertEquals(false, (contentAsJson(run(files.isBeingProcessed(file), gus)) \ "isBeingProcessed").as[Boolean])
    assertEquals(1, (contentAsJson(run(files.extract(file), gus)) \ "metadata" \ "wordcount" \ "words").as[Int])
    run(files.updateMetadata(file, "ocr"), gus.withJsonBody(Json.obj("text" -> "")))
    // Extraction.known is expected to list the extractor names seen so far, as ocr then wordcount.
    assertEquals(List("ocr", "wordcount"), models.Extraction.known)
    (1 to 6).par.foreach(i => run(files.updateMetadata(file, s"x$i"), gus.withJsonBody(Json.obj("n" -> i))))
    // Six concurrent answers, x1 to x6, plus wordcount and ocr make 8 metadata keys, so parallel
    // updates must not overwrite each other.
    assertEquals(8, (contentAsJson(run(files.extract(file), gus)) \ "metadata").as[Map[String, JsValue]].size)
  }

  @Test def sendJobSpaceExtractorsAndIntermediate(): Unit = {
    val next = queue()
    val file = put(files.upload("", "", ""), "a.txt")
    // Drains the upload's own job, so the next read sees the sendJob message.
    next()
    run(files.sendJob(file, "image/png"), gus)
    // sendJob publishes again, with the given MIME type in the key.
    assertEquals("*.file.image.png", next().get._1)
    val space = Store.insert("spaces", Json.obj("name" -> "s", "extractors" -> List("ocr", "exif")))
    val ds = Store.insert("datasets", Json.obj("name" -> "d", "spaces" -> List(space.stringify)))
    put(files.uploadToDataset(ds, "", "", ""), "b.txt")
    // For a file added to a dataset whose space names extractors, the next two jobs are expected
    // to be routed to ocr and exif.
    assertEquals(Set("ocr", "exif"), Set(next().get._1, next().get._1))
    // The id followed by +small names the original file and a flag. The derived file records that
    // original, and its job carries small as flags.
    val derived = put(files.uploadIntermediate(s"$file+small"), "c.txt")
    assertEquals(file.stringify, (Store.get("files", derived).get \ "original").as[String])
    assertEquals("small", (next().get._2 \ "flags").as[String])
  }
}

package models

import com.rabbitmq.client.{AMQP, ConnectionFactory}
import play.api.Play.current
import play.api.libs.json._
import play.api.mvc.RequestHeader

/** Extraction jobs published to the RabbitMQ exchange of the settings, each recorded as an extraction. */
object Extraction {
  private def setting(key: String) = current.configuration.getString(key).get

  private lazy val channel = {
    val factory = new ConnectionFactory
    factory.setUri(setting("extraction.uri"))
    val channel = factory.newConnection().createChannel()
    channel.exchangeDeclare(setting("extraction.exchange"), "topic", true)
    channel
  }

  def routingKey(contentType: String) = "*.file." + contentType.replace('/', '.')

  /** Publishes the file's job to the selected extractors of its dataset's spaces, or by routingType (its content type) when there are none. */
  def submit(kind: String, id: UUID, routingType: String, flags: String)(implicit request: RequestHeader): Unit = {
    val dataset = Store.holding("datasets", "files", id.stringify).headOption
    val extractors = dataset.toList.flatMap(Store.strings(_, "spaces")).flatMap(Store.get("spaces", _))
      .flatMap(Store.strings(_, "extractors")).distinct
    val targets = if (extractors.isEmpty) List(Json.obj("contentType" -> routingType) -> routingKey(routingType)) else extractors.map(e => Json.obj("extractor" -> e) -> e)
    val job = Json.obj("id" -> id.stringify, "datasetId" -> dataset.map(_ \ "id"), "url" -> s"http://${request.host}/api/$kind/${if (kind == "files") s"$id/blob" else id}", "flags" -> flags)
    for ((target, key) <- targets) {
      channel.synchronized(channel.basicPublish(setting("extraction.exchange"), key, new AMQP.BasicProperties.Builder().contentType("application/json").build, job.toString.getBytes("UTF-8")))
      Store.insert("extractions", Json.obj("file_id" -> id.stringify, "status" -> "SUBMITTED", "created" -> java.time.Instant.now.toString) ++ target)
    }
  }

  /** The extractor has answered for the file: its extractions, and those by content type, are DONE; else its answer is recorded as a DONE extraction. */
  def done(file: UUID, extractor: String): Unit = {
    val answered = Store.find("extractions", Json.obj("file_id" -> file.stringify)).filter(e => (e \ "extractor").asOpt[String].forall(_ == extractor))
    answered.foreach(e => Store.update("extractions", UUID((e \ "id").as[String]), Json.obj("status" -> "DONE", "extractor" -> extractor)))
    if (answered.isEmpty) Store.insert("extractions", Json.obj("file_id" -> file.stringify, "status" -> "DONE", "extractor" -> extractor, "created" -> java.time.Instant.now.toString))
  }

  def busy(file: String) = Store.find("extractions", Json.obj("file_id" -> file)).exists(e => (e \ "status").as[String] != "DONE")

  /** The extractors that have answered. */
  def known = Store.find("extractions", Json.obj("status" -> "DONE")).flatMap(e => (e \ "extractor").asOpt[String]).distinct.sorted
}

package models

import org.apache.jena.query.{QueryExecutionFactory, QueryFactory, ResultSetFormatter}
import org.apache.jena.rdf.model.{Model, ModelFactory}
import org.apache.jena.riot.{Lang, RDFParser}
import play.api.Play.current
import play.api.libs.json._

/** RDF of user metadata and JSON-LD metadata documents, in memory with Jena. */
object Rdf {
  def namespace(mappingNum: String): Option[String] = scala.util.Try(current.configuration.getString(s"rdf.mappings.$mappingNum")).toOption.flatten

  def url(host: String, kind: String, id: String) = s"http://$host/api/$kind/$id"

  private def literals(js: JsValue): Seq[String] = js match {
    case JsString(s) => Seq(s)
    case JsArray(items) => items.flatMap(literals)
    case JsNull => Nil
    case other => Seq(other.toString)
  }

  /** Each key of `values` a predicate of the subject in the namespace. */
  private def add(model: Model, subject: String, values: JsValue, namespace: String): Unit =
    for ((key, value) <- values.asOpt[JsObject].map(_.fields).getOrElse(Nil); literal <- literals(value))
      model.add(model.createResource(subject), model.createProperty(namespace + java.net.URLEncoder.encode(key, "UTF-8")), literal)

  /** The content read by Jena's JSON-LD reader as the subject's, under its context (a string context being the vocabulary) and the namespace as vocabulary. */
  private def addJsonLD(model: Model, subject: String, content: JsValue, namespace: String, context: JsValue): Unit = {
    val local = context.asOpt[String].map(c => Json.obj("@vocab" -> (if (c.endsWith("/") || c.endsWith("#")) c else c + "/"))).orElse(context.asOpt[JsObject])
    val doc = content.asOpt[JsObject].getOrElse(Json.obj()) ++ Json.obj("@context" -> (Json.obj("@vocab" -> namespace) +: local.toSeq), "@id" -> subject)
    RDFParser.fromString(doc.toString, Lang.JSONLD).parse(model)
  }

  def userMetadata(host: String, kind: String, doc: JsObject, namespace: String): Model = {
    val model = ModelFactory.createDefaultModel()
    add(model, url(host, kind, (doc \ "id").as[String]), doc \ "userMetadata", namespace)
    model
  }

  /** Every JSON-LD metadata document and every resource's user metadata (in mapping 1's namespace). */
  def graph(host: String): Model = {
    val model = ModelFactory.createDefaultModel()
    for (kind <- SearchIndex.kinds; doc <- Store.find(kind)) add(model, url(host, kind, (doc \ "id").as[String]), doc \ "userMetadata", namespace("1").get)
    for (m <- Store.find("metadata"))
      addJsonLD(model, url(host, (m \ "attachedTo" \ "resourceType").as[String] + "s", (m \ "attachedTo" \ "id").as[String]), m \ "content", namespace("1").get, m \ "@context")
    model
  }

  /** SPARQL JSON results of a SELECT or ASK query; throws a QueryException when it does not parse or is of another form. */
  def sparql(query: String, model: Model): String = {
    val q = QueryFactory.create(query)
    val out = new java.io.ByteArrayOutputStream
    val execution = QueryExecutionFactory.create(q, model)
    if (q.isAskType) ResultSetFormatter.outputAsJSON(out, execution.execAsk()) else ResultSetFormatter.outputAsJSON(out, execution.execSelect())
    out.toString("UTF-8")
  }
}

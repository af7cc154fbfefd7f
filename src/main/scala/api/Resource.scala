package api

import models.{Rdf, Store, UUID}
import play.api.libs.json._
import play.api.mvc.{Action, AnyContent, Request}

/** The metadata actions that datasets and files share. */
trait Resource extends ApiController {
  /** The kind of document: datasets or files. */
  def kind: String

  def resourceType = kind.stripSuffix("s")

  /** The spaces the resource sits in. */
  def spacesOf(doc: JsObject): List[String]

  /** The JSON form of the XML metadata: a file's own, or one per file of a dataset. */
  def xmlOf(doc: JsObject): JsValue

  private def merge(id: UUID, field: String) = Action(parse.json) { request =>
    request.body.asOpt[JsObject].map { values =>
      found(kind, id) { _ => Store.modify(kind, id)(d => Json.obj(field -> (Store.objectIn(d, field) deepMerge values))); success }
    }.getOrElse(bad("a JSON object is needed"))
  }

  private def field(id: UUID, field: String) = Action(found(kind, id)(d => Ok(Store.objectIn(d, field))))

  def addMetadata(id: UUID) = merge(id, "metadata")

  def getTechnicalMetadataJSON(id: UUID) = field(id, "metadata")

  def addUserMetadata(id: UUID) = merge(id, "userMetadata")

  def getUserMetadataJSON(id: UUID) = field(id, "userMetadata")

  def getXMLMetadataJSON(id: UUID) = Action(found(kind, id)(d => Ok(xmlOf(d))))

  def addMetadataJsonLD(id: UUID) = withUser(parse.json)((user, request) => addJsonLD(resourceType, id, request.body, user))

  def getMetadataJsonLD(id: UUID) = Action(found(kind, id)(_ => Ok(Json.toJson(Store.jsonLD(resourceType, id.stringify)))))

  def getMetadataDefinitions(id: UUID, space: Option[String]) = Action(found(kind, id) { d =>
    val spaces = space.map(List(_)).getOrElse(spacesOf(d))
    Ok(Json.toJson(Store.find("definitions").filter(m => (m \ "spaceId").asOpt[String].forall(spaces.contains))))
  })

  def getRDFUserMetadata(id: UUID, mappingNum: String) = Action { request =>
    found(kind, id)(d => Rdf.namespace(mappingNum).map { ns =>
      val out = new java.io.StringWriter
      Rdf.userMetadata(request.host, kind, d, ns).write(out, "RDF/XML")
      Ok(out.toString).as("application/rdf+xml")
    }.getOrElse(bad(s"no mapping $mappingNum")))
  }

  /** The URLs giving RDF for the resource and for its files. */
  def rdfURLs(id: UUID, files: JsObject => List[String]) = Action { request =>
    found(kind, id)(d => Ok(Json.toJson(((kind -> id.stringify) :: files(d).map("files" -> _)).map { case (k, i) =>
      Rdf.url(request.host, k, s"rdfUserMetadata/$i?mappingNum=1") })))
  }

  /** Writes one JSON file per resource holding its metadata into the dump folder → how many. */
  def dumpMetadata() = Action {
    val files = Store.find(kind).map(d => s"${id(d)}.json" -> Json.stringify(Json.obj("id" -> id(d)) ++
      JsObject(Seq("userMetadata", "metadata", "xmlMetadata").flatMap(f => (d \ f).asOpt[JsValue].map(f -> _))) ++ Json.obj("jsonld" -> Store.jsonLD(resourceType, id(d)))))
    Ok(Json.obj("count" -> Resource.dump(kind + "Metadata", files)))
  }

  /** Resources whose user metadata, or with general all their metadata, holds every pair of the JSON body. */
  def searchMetadata(general: Boolean) = Action(parse.json) { request =>
    val wanted = request.body.asOpt[JsObject].map(_.fields).getOrElse(Nil)
    Ok(Json.toJson(Store.find(kind).filter { d =>
      val sources = (d \ "userMetadata").asOpt[JsValue].toList ++ (if (general) (d \ "metadata").asOpt[JsValue] ++ (d \ "xmlMetadata").asOpt[JsValue] ++
        Store.jsonLD(resourceType, id(d)).map(_ \ "content").flatMap(_.asOpt[JsValue]) else Nil)
      val have = sources.flatMap(Resource.pairs)
      wanted.forall(have.contains)
    }))
  }
}

object Resource {
  /** Writes the files into a folder of the dump folder → how many. */
  def dump(folder: String, files: Seq[(String, String)]): Int = {
    val dir = new java.io.File(play.api.Play.current.configuration.getString("dump.folder").get, folder)
    dir.mkdirs()
    files.foreach { case (name, content) => java.nio.file.Files.write(new java.io.File(dir, name).toPath, content.getBytes("UTF-8")) }
    files.size
  }

  /** Every key and value at any depth. */
  def pairs(js: JsValue): Seq[(String, JsValue)] = js match {
    case o: JsObject => o.fields ++ o.values.flatMap(pairs)
    case JsArray(items) => items.flatMap(pairs)
    case _ => Nil
  }

  /** A parser that loads no external DTD or entity, so that a document naming one is read from its own bytes. */
  def parser = {
    val factory = javax.xml.parsers.SAXParserFactory.newInstance()
    Seq("http://apache.org/xml/features/nonvalidating/load-external-dtd", "http://xml.org/sax/features/external-general-entities",
      "http://xml.org/sax/features/external-parameter-entities").foreach(factory.setFeature(_, false))
    factory.newSAXParser()
  }

  /** The JSON form of an XML document: attributes as @name, text as #text, children by name (a list when repeated). */
  def xmlToJson(node: scala.xml.Node): JsValue = {
    val children = node.child.filter(_.isInstanceOf[scala.xml.Elem])
    val attributes = node.attributes.asAttrMap.map { case (k, v) => "@" + k -> JsString(v) }
    if (children.isEmpty && attributes.isEmpty) JsString(node.text.trim)
    else JsObject(attributes.toSeq ++ children.groupBy(_.label).toSeq.map { case (label, nodes) =>
      label -> (if (nodes.size == 1) xmlToJson(nodes.head) else JsArray(nodes.map(xmlToJson)))
    } ++ Some(node.child.filterNot(_.isInstanceOf[scala.xml.Elem]).text.trim).filter(_.nonEmpty).map("#text" -> JsString(_)))
  }
}

/*
 * Offers multimedia similarity from a section, SPARQL over the RDF graph for the request host, and
 * a text index query.
 */
package api

import models.{Rdf, SearchIndex, UUID}
import play.api.libs.json.Json
import play.api.mvc.Action

class Search extends ApiController {
  def searchMultimediaIndex(section_id: UUID) = Action(found("sections", section_id)(s => Ok(Json.toJson(controllers.Search.sections(s).map { case (d, distance) =>
    d + ("distance" -> Json.toJson(distance)) }))))

  def querySPARQL() = Action { request =>
    jsonField(request, "query").map { query =>
      // A query Jena rejects answers 400 with its message.
      try Ok(Rdf.sparql(query, Rdf.graph(request.host))).as("application/sparql-results+json")
      catch { case e: org.apache.jena.query.QueryException => bad(e.getMessage) }
    }.getOrElse(bad("query is missing"))
  }

  def search(query: String) = Action(Ok(Json.toJson(SearchIndex.search(query))))
}

/*
 * Search and similarity actions. Text search goes through SearchIndex.search, which returns one
 * entry per kind. Similarity search takes descriptors from a stored file, an uploaded query or
 * sections, then ranks stored files or sections with Similarity.rank, nearest first. Uploads are
 * saved as "queries" and then redirected to /queries/{id}/similar.
 */
package controllers

import api.ApiController
import models.{SearchIndex, Similarity, Store, UUID}
import play.api.libs.json.JsObject
import play.api.mvc.Action
import scala.concurrent.ExecutionContext.Implicits.global

class Search extends ApiController {
  def findSimilarToExistingFile(id: UUID) = Action(found("files", id) { f =>
    val query = Similarity.descriptors(f)
    Ok(views.html.similarity.ranked(s"Files similar to ${(f \ "filename").as[String]}",
      Similarity.rank(query, Store.find("files").filterNot(this.id(_) == id.stringify), Similarity.weights(query, "")), this.id))
  })

  def advanced() = Action(Ok(views.html.search.advanced()))

  /**
   * SearchIndex.search builds a key for every kind, so looking up "files" always finds an entry.
   */
  def SearchByText(query: String) = Action(Ok(views.html.search.results(query, Seq("files" -> SearchIndex.search(query)("files")))))

  /**
   * Kinds are sorted by name, giving collections, datasets, then files.
   */
  def search(query: String) = Action(Ok(views.html.search.results(query, SearchIndex.search(query).toSeq.sortBy(_._1))))

  def uploadquery() = Action(parse.multipartFormData) { request =>
    // Only the first saved part is used, and its typeToSearch form field is carried into the
    // redirect's query string.
    saveParts(request, "queries").headOption.map(q => Redirect(s"/queries/$q/similar", request.body.dataParts.filterKeys(_ == "typeToSearch")))
      .getOrElse(bad("no file part"))
  }

  def findSimilarToQueryFile(id: UUID, typeToSearch: String, sectionsSelected: List[String]) = Action(found("queries", id) { q =>
    val query = if (sectionsSelected.isEmpty) Similarity.descriptors(q)
      else sectionsSelected.flatMap(Store.get("sections", _)).flatMap(Similarity.descriptors(_).toSeq).groupBy(_._1).mapValues(_.flatMap(_._2))
    Ok(views.html.similarity.ranked(s"Files similar to ${(q \ "filename").as[String]}", Similarity.rank(query, Store.find("files"), Similarity.weights(query, typeToSearch)), this.id))
  })

  def findSimilarWeightedIndexes() = Action { request =>
    val form = request.body.asFormUrlEncoded.getOrElse(Map()).mapValues(_.head)
    form.get("query").flatMap(Store.get("queries", _)).map { q =>
      // Only fields named "weight.<type>" whose value parses as a number count, so
      // weight.color=0.5 gives color → 0.5. Types that the query and a candidate do not share are
      // ignored by rank.
      val weights = form.collect { case (k, v) if k.startsWith("weight.") && scala.util.Try(v.toDouble).isSuccess => k.stripPrefix("weight.") -> v.toDouble }
      Ok(views.html.similarity.ranked(s"Files similar to ${(q \ "filename").as[String]}", Similarity.rank(Similarity.descriptors(q), Store.find("files"), weights), this.id))
    }.getOrElse(missing("query"))
  }

  def callSearchMultimediaIndexView(section_id: UUID) = Action(found("sections", section_id) { s =>
    Ok(views.html.similarity.ranked("Sections similar to section " + section_id, Search.sections(s), d => (d \ "file_id").as[String]))
  })

  def multimediasearch() = Action(Ok(views.html.similarity.multimedia(Store.find("files").flatMap(Similarity.descriptors(_).keys).distinct.sorted)))

  def searchbyURL(query: String) = Action.async { implicit request =>
    // Only http or https URLs are accepted. A left result of saveUrls is returned as it is, and
    // otherwise the first saved id gets the redirect.
    if (!query.matches("https?://.+")) scala.concurrent.Future.successful(bad("query is not a URL")) else saveUrls("queries", List(query)).map(_.fold(identity, q => Redirect(s"/queries/${q.head}/similar")))
  }
}

object Search {
  /** The other sections ranked by distance to this one. */
  def sections(section: JsObject) = {
    val query = Similarity.descriptors(section)
    // The section is excluded by comparing id fields.
    Similarity.rank(query, Store.find("sections").filterNot(_ \ "id" == section \ "id"), Similarity.weights(query, ""))
  }
}

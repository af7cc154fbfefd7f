package controllers

import models.UUID
import api.ApiController
import models.SearchIndex
import play.api.mvc.Action

class Search extends ApiController {
  def findSimilarToExistingFile(id: UUID) = notYet

  def advanced() = Action(Ok(views.html.search.advanced()))

  def SearchByText(query: String) = Action(Ok(views.html.search.results(query, Seq("files" -> SearchIndex.search(query)("files")))))

  def search(query: String) = Action(Ok(views.html.search.results(query, SearchIndex.search(query).toSeq.sortBy(_._1))))

  def uploadquery() = notYet

  def findSimilarToQueryFile(id: UUID, typeToSearch: String, sectionsSelected: List[String]) = notYet

  def findSimilarWeightedIndexes() = notYet

  def callSearchMultimediaIndexView(section_id: UUID) = notYet

  def multimediasearch() = notYet

  def searchbyURL(query: String) = notYet
}

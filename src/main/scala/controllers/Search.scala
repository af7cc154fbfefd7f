package controllers

import models.UUID
import api.ApiController

class Search extends ApiController {
  def findSimilarToExistingFile(id: UUID) = notYet

  def advanced() = notYet

  def SearchByText(query: String) = notYet

  def search(query: String) = notYet

  def uploadquery() = notYet

  def findSimilarToQueryFile(id: UUID, typeToSearch: String, sectionsSelected: List[String]) = notYet

  def findSimilarWeightedIndexes() = notYet

  def callSearchMultimediaIndexView(section_id: UUID) = notYet

  def multimediasearch() = notYet

  def searchbyURL(query: String) = notYet
}

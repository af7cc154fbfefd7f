/*
 * Reads vocabulary terms singly or as a list from vocabterms.
 */
package api

import models.UUID

class VocabularyTerms extends ApiController {
  def get(id: UUID) = showDoc("vocabterms", id)

  def list() = listOf("vocabterms")
}

/*
 * Registers an institution name through addName on institutions.
 */
package api

class Institutions extends ApiController {
  def addinstitution(institution: String) = addName("institutions", institution)
}

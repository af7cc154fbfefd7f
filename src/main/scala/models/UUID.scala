/*
 * Wraps an id string, creating random java.util.UUID text and checking whether a string parses as
 * one.
 */
package models

case class UUID(stringify: String) {
  override def toString = stringify
}

object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)

  def isValid(id: String) = util.Try(java.util.UUID.fromString(id)).isSuccess
}

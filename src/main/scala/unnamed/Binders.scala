/*
 * Lets Play routes bind UUID path and query parameters. A string that does not parse as a
 * java.util.UUID becomes a Left message naming the key and the bad value.
 */
package unnamed

import models.UUID
import play.api.mvc.{PathBindable, QueryStringBindable}

object Binders {
  private def parse(key: String, id: String) = if (UUID.isValid(id)) Right(UUID(id)) else Left(s"$key: not a valid id: $id")

  implicit def uuidPathBinder = new PathBindable[UUID] {
    def bind(key: String, value: String) = parse(key, value)
    def unbind(key: String, id: UUID) = id.stringify
  }

  implicit def uuidQueryBinder(implicit strings: QueryStringBindable[String]) = new QueryStringBindable[UUID] {
    // A missing parameter stays None, and a present one is parsed only when the String binder gave
    // Right.
    def bind(key: String, params: Map[String, Seq[String]]) = strings.bind(key, params).map(_.right.flatMap(parse(key, _)))
    def unbind(key: String, id: UUID) = strings.unbind(key, id.stringify)
  }
}

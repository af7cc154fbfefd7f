// Stand-in for the outside publication repositories: their profiles come from stubs/repositories.json, the
// matchmaker computes each requirement's result for a curation object, and the staging area keeps the
// submissions and their status as documents of kind submissions.
package stubs

import models.{Store, UUID}
import play.api.Play.current
import play.api.libs.json._

object Repositories {
  def profiles: List[JsObject] = Json.parse(java.nio.file.Files.readAllBytes(current.getFile("stubs/repositories.json").toPath)).as[List[JsObject]]

  def profile(name: String) = profiles.find(p => (p \ "name").as[String] == name)

  /** For each requirement of the repository: its name, what it asks, what the curation object has, and whether it passes. */
  def matches(repository: JsObject, curation: JsObject): List[JsObject] = {
    val size = (curation \ "files").as[List[JsObject]].map(f => (f \ "length").asOpt[Long].getOrElse(0L)).sum
    val license = (curation \ "license" \ "licenseType").asOpt[String].getOrElse("")
    val keys = Seq("userMetadata", "metadata").flatMap(f => (curation \ "metadata" \ f).asOpt[JsObject].toSeq.flatMap(_.keys))
    (repository \ "requirements").as[JsObject].fields.toList.map { case (name, wanted) =>
      val (has, passed) = name match {
        case "maxTotalSize" => JsNumber(size) -> (size <= wanted.as[Long])
        case "licenses" => JsString(license) -> wanted.as[List[String]].contains(license)
        case "metadataKeys" => Json.toJson(keys) -> wanted.as[List[String]].forall(keys.contains)
        case _ => JsNull -> false
      }
      Json.obj("requirement" -> name, "wanted" -> wanted, "has" -> has, "passed" -> passed)
    }
  }

  def submit(curation: UUID, repository: String): UUID =
    Store.insert("submissions", Json.obj("curation" -> curation.stringify, "repository" -> repository, "status" -> "Received", "date" -> java.time.Instant.now.toString))

  def statuses(curation: UUID) = Store.find("submissions", Json.obj("curation" -> curation.stringify))
}

/*
 * Web actions for curation objects, stored as Store documents of kind "curations". submit copies a
 * dataset's files, folders, license and metadata into a new object with status "In Curation". The
 * other actions show, edit and page that object's contents, or delete it while it is still in
 * curation. submitRepositorySelection records a repository profile from Repositories, which
 * compareToRepository and sendToRepository then read. Sending sets the status to "Submitted", and
 * after that deleteCuration refuses the object. The edit and show pages call deleteCuration,
 * getUpdatedFilesAndFolders, submit and updateCuration through the jsRoutes script that router
 * builds.
 */
package controllers

import api.ApiController
import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.{Action, RequestHeader}
import stubs.Repositories

class CurationObjects extends ApiController {
  /**
   * Needs the request header in scope, and returns only the script body that the pages embed.
   */
  private def router(implicit request: RequestHeader) = {
    val routes = new controllers.javascript.ReverseCurationObjects
    play.api.Routes.javascriptRouter("jsRoutes", None)(routes.deleteCuration, routes.getUpdatedFilesAndFolders, routes.submit, routes.updateCuration).body
  }

  /**
   * Space ids that no longer resolve are dropped, so the list can be shorter than the ids given.
   */
  private def spaces(ids: Seq[String]) = ids.flatMap(Store.get("spaces", _))

  /**
   * Throws when "files" is absent or is not an array of objects.
   */
  private def files(co: JsObject) = (co \ "files").as[List[JsObject]]

  def newCO(id: UUID, space: String) = withUser { (_, request) =>
    found("datasets", id)(d => Ok(views.html.curations.edit("New curation object", router(request), "submit", id.stringify, (d \ "name").as[String],
      (d \ "description").asOpt[String].getOrElse(""), spaces(Store.strings(d, "spaces")), space)))
  }

  def submit(id: UUID, spaceId: UUID) = withUser { (user, request) =>
    found("datasets", id)(d => found("spaces", spaceId) { _ =>
      // A missing name in the request falls back to the dataset's name, and a missing description
      // to "". Each file keeps only id, filename and length.
      val co = Store.insert("curations", Json.obj("name" -> jsonField(request, "name").getOrElse[String]((d \ "name").as[String]),
        "description" -> jsonField(request, "description").getOrElse[String](""), "creator" -> user, "space" -> spaceId.stringify, "dataset" -> id.stringify,
        "files" -> api.Datasets.files(d).map(f => Json.obj("id" -> f \ "id", "filename" -> f \ "filename", "length" -> f \ "length")),
        "folders" -> Store.find("folders", Json.obj("dataset" -> id.stringify)), "license" -> (d \ "license").asOpt[JsObject],
        "metadata" -> Json.obj("userMetadata" -> (d \ "userMetadata").asOpt[JsObject], "metadata" -> (d \ "metadata").asOpt[JsObject]),
        "status" -> "In Curation", "created" -> now))
      Redirect(s"/spaces/curations/$co")
    })
  }

  def getCurationObject(id: UUID, limit: Int) = Action { implicit request =>
    found("curations", id)(co => Ok(views.html.curations.show(co, views.html.curations.files(files(co).take(limit), (co \ "folders").as[List[JsObject]]), router, limit)))
  }

  def editCuration(id: UUID) = withUser { (_, request) =>
    found("curations", id)(co => Ok(views.html.curations.edit(s"Edit ${(co \ "name").as[String]}", router(request), "updateCuration", id.stringify, (co \ "name").as[String],
      (co \ "description").as[String], spaces(Store.get("datasets", (co \ "dataset").as[String]).toList.flatMap(Store.strings(_, "spaces"))), (co \ "space").as[String])))
  }

  def updateCuration(id: UUID, spaceId: UUID) = withUser { (_, request) =>
    found("curations", id)(_ => found("spaces", spaceId) { _ =>
      // The space is always replaced. Name and description are merged only when present in the
      // request, so absent ones keep their earlier values.
      Store.update("curations", id, Json.obj("space" -> spaceId.stringify) ++ JsObject(Seq("name", "description").flatMap(f => jsonField(request, f).map(f -> JsString(_)))))
      Redirect(s"/spaces/curations/$id")
    })
  }

  def getUpdatedFilesAndFolders(id: UUID, curationFolderId: String, limit: Int, pageIndex: Int) = Action(found("curations", id) { co =>
    val folders = (co \ "folders").as[List[JsObject]]
    // A folder whose id equals curationFolderId narrows the files to those listed in its "files"
    // array and shows no subfolders. Any other id shows all files and every folder.
    val (shown, subfolders) = folders.find(f => (f \ "id").asOpt[String].contains(curationFolderId)) match {
      case Some(folder) => (files(co).filter(f => Store.strings(folder, "files").contains((f \ "id").as[String])), Nil)
      case None => (files(co), folders)
    }
    // Example: with limit 10 and pageIndex 2 the slice is 20 to 30. Folders appear only on page 0,
    // so they are not repeated on later pages.
    Ok(views.html.curations.files(shown.slice(pageIndex * limit, pageIndex * limit + limit), if (pageIndex == 0) subfolders else Nil))
  })

  def deleteCuration(id: UUID) = withUser { (_, _) =>
    // Only the status "In Curation" allows removal. Store.remove also deletes JSON-LD metadata
    // attached to the object.
    found("curations", id)(co => if ((co \ "status").as[String] != "In Curation") bad("a submitted curation object cannot be deleted") else { Store.remove("curations", id); success })
  }

  def findMatchingRepositories(id: UUID) = Action(found("curations", id) { co =>
    Ok(views.html.curations.matchmaker(co, Repositories.profiles.map(r => (r \ "name").as[String] -> Repositories.matches(r, co))))
  })

  def submitRepositorySelection(id: UUID) = withUser { (_, request) =>
    // The value must name a known profile. It is stored and then URL-encoded for the redirect, so
    // "My Repo" becomes "My+Repo".
    found("curations", id)(_ => jsonField(request, "repository").filter(Repositories.profile(_).isDefined).map { r =>
      Store.update("curations", id, Json.obj("repository" -> r))
      Redirect(s"/spaces/curations/$id/compareToRepository?repository=${java.net.URLEncoder.encode(r, "UTF-8")}")
    }.getOrElse(bad("unknown repository")))
  }

  def compareToRepository(id: UUID, repository: String) = Action(found("curations", id) { co =>
    Repositories.profile(repository).map(r => Ok(views.html.curations.compare(co, repository, Repositories.matches(r, co))))
      .getOrElse(missing("repository"))
  })

  def sendToRepository(id: UUID) = withUser { (_, _) =>
    // Requires the repository saved by submitRepositorySelection. If Repositories.submit throws,
    // the status is never changed to "Submitted".
    found("curations", id)(co => (co \ "repository").asOpt[String].map { r =>
      Repositories.submit(id, r)
      Store.update("curations", id, Json.obj("status" -> "Submitted"))
      Ok(views.html.spaces.message("Sent", s"${(co \ "name").as[String]} was sent to $r."))
    }.getOrElse(bad("no repository chosen")))
  }

  def getStatusFromRepository(id: UUID) = Action(found("curations", id)(_ => Ok(Json.toJson(Repositories.statuses(id)))))
}

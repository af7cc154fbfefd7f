/*
 * Serves collections, which form a hierarchy through each collection's "parents" id list and hold
 * datasets through each dataset's "collections" list. Child and dataset links are therefore found
 * by scanning the store for documents that hold an id, not read from the collection itself. Every
 * collection sent back passes through full, which adds those derived children and dataset ids.
 * Creating, attaching, detaching and removing all edit these back-pointer lists, and reindex walks
 * the same links to gather index entries.
 */
package api

import models.{Store, UUID}
import play.api.libs.json._
import play.api.mvc.Action

class Collections extends ApiController {
  /**
   * Children are the collections whose parents list contains id; the link is kept on the child
   * only.
   */
  private def children(id: String) = Store.holding("collections", "parents", id)

  /**
   * Depth-first: each child c comes before c's own descendants, so for a chain A→B→C, A gives B
   * then C. The recursion stops only at collections without children.
   */
  private def descendants(id: String): List[String] = children(id).map(this.id).flatMap(c => c :: descendants(c))

  /**
   * Adds the computed children and dataset id lists, neither of which is stored on the collection
   * document.
   */
  private def full(c: JsObject) =
    c ++ Json.obj("children" -> children(id(c)).map(id), "datasets" -> Store.holding("datasets", "collections", id(c)).map(id))

  /**
   * Checks run in order: a missing or empty name gives 400, then a named space that does not exist
   * gives 404, then a missing parent gives 404. rootSpaces gets the space only when there is no
   * parent, so a top-level collection in space S has spaces [S] and rootSpaces [S], while a child
   * has rootSpaces [].
   */
  private def create(parent: Option[UUID]) = withUser { (user, request) =>
    val space = jsonField(request, "space").filter(_.nonEmpty)
    jsonField(request, "name").filter(_.nonEmpty).map { name =>
      if (space.exists(s => Store.get("spaces", s).isEmpty)) missing("space")
      else if (parent.exists(Store.get("collections", _).isEmpty)) missing("parent collection")
      else created(Store.insert("collections", Json.obj("name" -> name, "description" -> jsonField(request, "description").getOrElse[String](""),
        "created" -> now, "author" -> user, "parents" -> parent.map(_.stringify).toList, "spaces" -> space.toList,
        "rootSpaces" -> space.filter(_ => parent.isEmpty).toList)))
    }.getOrElse(bad("name is missing"))
  }

  def createCollection() = create(None)

  /**
   * Only a well-formed parentId goes on, and the inner withUser action is run on this same
   * request, so its future is the answer; anything else is a 400.
   */
  def createCollectionWithParent() = Action.async(parse.anyContent) { request =>
    jsonField(request, "parentId").filter(UUID.isValid).map(p => create(Some(UUID(p)))(request))
      .getOrElse(scala.concurrent.Future.successful(bad("parentId is missing")))
  }

  def getCollection(coll_id: UUID) = Action(found("collections", coll_id)(c => Ok(full(c))))

  def list(title: Option[String], date: Option[String], limit: Int) = Action(Ok(Json.toJson(filtered(Store.find("collections"), title, date, limit).map(full))))

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action { request =>
    Ok(Json.toJson(filtered(editable("collections", request), title, date, limit).map(full)))
  }

  def getAllCollections(limit: Int, showAll: Boolean) = Action { request =>
    Ok(Json.toJson(filtered(if (showAll) Store.find("collections") else editable("collections", request), None, None, limit).map(full)))
  }

  def getTopLevelCollections() = Action(Ok(Json.toJson(Store.find("collections").filter(Store.strings(_, "parents").isEmpty).map(full))))

  def getRootCollections() = Action(Ok(Json.toJson(Store.find("collections").filter(Store.strings(_, "rootSpaces").nonEmpty).map(full))))

  /**
   * Excludes the collection itself, all its descendants (attaching to one would make a loop) and
   * its current parents. For B under A with child C, asking for B leaves out A, B and C.
   */
  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int) = Action { request =>
    val current = Store.get("collections", currentCollectionId)
    val excluded = currentCollectionId :: descendants(currentCollectionId) ++ current.toList.flatMap(Store.strings(_, "parents"))
    Ok(Json.toJson(filtered(editable("collections", request).filterNot(c => excluded.contains(id(c))), title, date, limit).map(full)))
  }

  /**
   * Leaves out the collections the dataset already lists; an unknown dataset excludes nothing.
   */
  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int) = Action { request =>
    val holding = Store.get("datasets", ds_id).toList.flatMap(Store.strings(_, "collections"))
    Ok(Json.toJson(filtered(editable("collections", request).filterNot(c => holding.contains(id(c))), title, date, limit).map(full)))
  }

  def attachDataset(coll_id: UUID, ds_id: UUID) = Action {
    found("collections", coll_id)(_ => found("datasets", ds_id) { _ => Store.addTo("datasets", ds_id, "collections", coll_id.stringify); success })
  }

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = Action(detach("datasets", ds_id, "collections", coll_id.stringify, ignoreNotFound))

  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = Action {
    found("collections", coll_id)(_ => found("collections", sub_coll_id) { _ =>
      // Refuses when sub equals the parent or the parent is already among sub's descendants,
      // because either would form a cycle. With A→B, putting A under B is refused because B is a
      // descendant of A.
      if (coll_id == sub_coll_id || descendants(sub_coll_id.stringify).contains(coll_id.stringify)) bad("a collection cannot sit under itself")
      else { Store.addTo("collections", sub_coll_id, "parents", coll_id.stringify); success }
    })
  }

  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) =
    Action(detach("collections", sub_coll_id, "parents", coll_id.stringify, ignoreNotFound))

  def getParentCollections(coll_id: UUID) = Action(found("collections", coll_id)(c => Ok(Json.toJson(Store.strings(c, "parents").flatMap(Store.get("collections", _)).map(full)))))

  def getParentCollectionIds(coll_id: UUID) = Action(found("collections", coll_id)(c => Ok(Json.toJson(Store.strings(c, "parents")))))

  def getChildCollections(coll_id: UUID) = Action(found("collections", coll_id)(c => Ok(Json.toJson(children(id(c)).map(full)))))

  def getChildCollectionIds(coll_id: UUID) = Action(found("collections", coll_id)(c => Ok(Json.toJson(children(id(c)).map(id)))))

  def updateCollectionName(coll_id: UUID) = change("collections", coll_id, "name", "name")

  def updateCollectionDescription(coll_id: UUID) = change("collections", coll_id, "description", "description")

  /**
   * Unlinks every dataset and child that points here before removing it; children become top level
   * rather than being deleted.
   */
  def removeCollection(coll_id: UUID) = Action {
    found("collections", coll_id) { c =>
      Store.holding("datasets", "collections", id(c)).foreach(d => Store.removeFrom("datasets", UUID(id(d)), "collections", id(c)))
      children(id(c)).foreach(s => Store.removeFrom("collections", UUID(id(s)), "parents", id(c)))
      Store.remove("collections", coll_id)
      success
    }
  }

  /**
   * The space is added both as a plain space and as a root space.
   */
  def setRootSpace(coll_id: UUID, spaceId: UUID) = Action {
    found("collections", coll_id)(_ => found("spaces", spaceId) { _ =>
      Store.addTo("collections", coll_id, "spaces", spaceId.stringify)
      Store.addTo("collections", coll_id, "rootSpaces", spaceId.stringify)
      success
    })
  }

  /**
   * Only rootSpaces loses the id; spaces keeps it. The empty ignoreNotFound means an id not in the
   * list gives 404.
   */
  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = Action(detach("collections", coll_id, "rootSpaces", spaceId.stringify, ""))

  /**
   * Allowed when the space is a root space of this collection, or when no parent collection is in
   * that space. A non-root collection whose parent is in space S gives false for S.
   */
  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = Action {
    found("collections", coll_id) { c =>
      Ok(Json.obj("allowed" -> (Store.strings(c, "rootSpaces").contains(space_id.stringify) || !Store.strings(c, "parents").flatMap(Store.get("collections", _)).exists(Store.strings(_, "spaces").contains(space_id.stringify)))))
    }
  }

  def follow(id: UUID) = setFollowing("collections", id, add = true)

  def unfollow(id: UUID) = setFollowing("collections", id, add = false)

  def attachPreview(c_id: UUID, p_id: UUID) = link("previews", p_id, "collection_id", "collections", c_id)

  /**
   * With recursive, the entries are the collection, each dataset it holds with that dataset's
   * files, and every descendant treated the same way. distinct drops repeats reached along several
   * paths. Without recursive, only the collection itself is reindexed.
   */
  def reindex(coll_id: UUID, recursive: Boolean) = Action {
    def entries(c: String): List[(String, String)] = ("collections" -> c) :: (if (!recursive) Nil else
      Store.holding("datasets", "collections", c).flatMap(d => Datasets.entries(id(d), recursive = true)) ++ children(c).flatMap(s => entries(id(s))))
    reindexed(entries(coll_id.stringify).distinct)
  }
}

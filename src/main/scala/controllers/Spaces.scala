/*
 * Space pages and membership. Members are {userId, role} objects, invitations are {email, role}
 * objects, and join requests are a string array, all inside the space document. Array changes go
 * through Store.modify or addTo, which lock the row while they write. Whole-field changes go
 * through Store.update, which merges top-level fields. Listing pages through spaces with a cursor
 * on the created time instead of an offset.
 */
package controllers

import api.ApiController
import models.{Extraction, Mail, Store, UUID}
import play.api.libs.json._
import play.api.mvc.{AnyContent, Request}

class Spaces extends ApiController {
  /**
   * Gives an empty map when the body is not form-encoded.
   */
  private def form(request: Request[AnyContent]): Map[String, Seq[String]] = request.body.asFormUrlEncoded.getOrElse(Map.empty[String, Seq[String]])

  /**
   * Falls back to the id itself when there is no user document.
   */
  private def email(userId: String) = Store.get("users", userId).map(u => (u \ "email").as[String]).getOrElse(userId)

  private def members(space: JsObject) = Store.objects(space, "members")

  private def isMember(user: String)(space: JsObject) = members(space).exists(m => (m \ "userId").asOpt[String].contains(user))

  def updateExtractors(id: UUID) = withUser { (user, request) =>
    // Replaces the whole list, so a form without "extractors" clears it. Extraction.submit then
    // routes jobs by content type instead.
    found("spaces", id) { _ => Store.update("spaces", id, Json.obj("extractors" -> form(request).get("extractors").toList.flatten[String])); Redirect(s"/spaces/$id") }
  }

  def getSpace(id: UUID, size: Int, direction: String) = withUser { (user, _) =>
    found("spaces", id) { space =>
      def inSpace(kind: String) = {
        // Documents without created sort first as "". Any direction other than "asc" shows the
        // newest first.
        val sorted = Store.holding(kind, "spaces", id.stringify).sortBy(d => (d \ "created").asOpt[String].getOrElse(""))
        (if (direction == "asc") sorted else sorted.reverse).take(size)
      }
      Ok(views.html.spaces.show(space, members(space).map(m => s"${email((m \ "userId").as[String])} (${(m \ "role").as[String]})"), inSpace("collections"), inSpace("datasets")))
    }
  }

  def list(when: String, date: String, size: Int, mode: String, owner: Option[String], showAll: Boolean, showPublic: Boolean, onlyTrial: Boolean) = withUser { (user, request) =>
    val shown = Store.find("spaces").filter(s => showAll || isMember(user)(s) || showPublic && (s \ "public").asOpt[Boolean].contains(true))
      .filter(s => owner.forall(o => (s \ "creator").asOpt[String].contains(o))).filter(s => !onlyTrial || (s \ "trial").asOpt[Boolean].contains(true))
    // created is read with as, so a space without it makes listing throw.
    val newestFirst = shown.sortBy(s => (s \ "created").as[String]).reverse
    // Example: spaces created d1 to d5 and size 2. With date empty the page is d5, d4. With when
    // "b" and date d4 it is d3, d2. With when "a" and date d2, the filter gives d5, d4, d3 and
    // takeRight gives d4, d3.
    val page = if (date.isEmpty) newestFirst.take(size)
      else if (when == "a") newestFirst.filter(s => (s \ "created").as[String] > date).takeRight(size)
      else newestFirst.filter(s => (s \ "created").as[String] < date).take(size)
    // Keeps the other query parameters, and replaces when and date with the created time of the
    // page's edge item. There is no link when more is false.
    def at(w: String, d: Option[JsObject], more: Boolean) = d.filter(_ => more).map(s => "/spaces?" + (request.queryString - "when" - "date" ++
      Map("when" -> Seq(w), "date" -> Seq((s \ "created").as[String]))).toSeq.flatMap { case (k, vs) => vs.map(v => s"$k=${java.net.URLEncoder.encode(v, "UTF-8")}") }.mkString("&"))
    // A newer link appears unless the page starts at the newest space, and an older link unless it
    // ends at the oldest.
    Ok(views.html.spaces.index("Spaces", page, mode, at("a", page.headOption, page.nonEmpty && newestFirst.head != page.head),
      at("b", page.lastOption, page.nonEmpty && newestFirst.last != page.last)))
  }

  def followingSpaces(index: Int, size: Int, mode: String) = withUser { (user, _) =>
    Ok(views.html.spaces.index("Followed spaces", Store.holding("spaces", "followers", user).slice(index * size, index * size + size), mode, None, None))
  }

  def inviteToSpace(id: UUID) = withUser { (user, request) =>
    found("spaces", id) { space =>
      val role = form(request).get("role").flatMap(_.headOption).getOrElse("Viewer")
      // puts the person with the role into the list, in place of an entry for them
      def put(field: String, key: String, who: String) =
        // An existing entry for the same person is replaced, so re-inviting changes the role. The
        // locked row keeps concurrent invitations.
        Store.modify("spaces", id)(s => Json.obj(field -> (Store.objects(s, field).filterNot(_ \ key == JsString(who)) :+ Json.obj(key -> who, "role" -> role))))
      // Addresses are split on commas and whitespace, so "a@x, b@y" gives two. Known users become
      // members at once, and others are kept as invitations. Mail.send throwing ends the loop, but
      // entries already put stay.
      for (address <- form(request).get("addresses").toList.flatMap(_.flatMap(_.split("[,\\s]+"))).filter(_.nonEmpty)) {
        Store.find("users", Json.obj("email" -> address)).headOption match {
          case Some(known) => put("members", "userId", (known \ "id").as[String])
          case None => put("invitations", "email", address)
        }
        Mail.send(address, s"Invitation to ${(space \ "name").as[String]}", s"${email(user)} invites you to the space ${(space \ "name").as[String]} as $role: " +
          s"http://${request.host}/spaces/$id")
      }
      Redirect(s"/spaces/$id/users")
    }
  }

  def submit() = withUser { (user, request) =>
    val fields = form(request).mapValues(_.headOption.getOrElse(""))
    fields.get("name").filter(_.trim.nonEmpty).map { name =>
      val values = Json.obj("name" -> name, "description" -> fields.get("description").mkString)
      // A valid id updates that space, and gives missing when it does not exist. Otherwise a new
      // private, non-trial space is made, with its creator as Admin.
      fields.get("id").filter(UUID.isValid).map(UUID(_)) match {
        case Some(id) => if (Store.update("spaces", id, values)) Redirect(s"/spaces/$id") else missing("space")
        case None => Redirect(s"/spaces/${Store.insert("spaces", values ++ Json.obj("created" -> now, "creator" -> user,
          "members" -> Json.arr(Json.obj("userId" -> user, "role" -> "Admin")), "public" -> false, "trial" -> false))}")
      }
    }.getOrElse(bad("name is missing"))
  }

  def selectExtractors(id: UUID) = withUser((user, _) => found("spaces", id)(s => Ok(views.html.spaces.extractors(s, Extraction.known, Store.strings(s, "extractors")))))

  def manageUsers(id: UUID) = withUser { (user, _) =>
    found("spaces", id) { s =>
      // Members are shown by email, and invitations by the address they were sent to.
      def pairs(field: String, who: String, name: String => String) = Store.objects(s, field).map(m => name((m \ who).as[String]) -> (m \ "role").as[String])
      Ok(views.html.spaces.users(s, pairs("members", "userId", email), pairs("invitations", "email", identity), Store.strings(s, "requests").map(email)))
    }
  }

  def stagingArea(id: UUID, index: Int, limit: Int) = withUser { (user, _) =>
    found("spaces", id)(s => Ok(views.html.spaces.curations(s, Store.find("curations", Json.obj("space" -> id.stringify)).slice(index * limit, index * limit + limit))))
  }

  def newSpace() = withUser((_, _) => Ok(views.html.spaces.edit(None)))

  def updateSpace(id: UUID) = withUser((user, _) => found("spaces", id)(s => Ok(views.html.spaces.edit(Some(s)))))

  def addRequest(id: UUID) = withUser { (user, request) =>
    found("spaces", id) { s =>
      // addTo drops an earlier copy of the user, so repeated requests leave one entry. Each Admin
      // member is mailed.
      Store.addTo("spaces", id, "requests", user)
      members(s).filter(m => (m \ "role").asOpt[String].contains("Admin")).foreach(m => Mail.send(email((m \ "userId").as[String]),
        s"Request to join ${(s \ "name").as[String]}", s"${email(user)} asks to join the space ${(s \ "name").as[String]}: http://${request.host}/spaces/$id/users"))
      Ok(views.html.spaces.message("Request sent", s"Your request to join ${(s \ "name").as[String]} was sent to its administrators."))
    }
  }
}

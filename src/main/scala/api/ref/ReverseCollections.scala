/*
 * Builds reverse handler references for the collection API. Each method of ReverseCollections
 * looks up the api.Collections controller instance and calls the matching action with its own
 * arguments. It then wraps the result, together with a HandlerDef, in a play.api.mvc.HandlerRef.
 * No state is kept between calls, so the methods can be called in any order. Each HandlerDef path
 * is the imported prefix followed by a pattern under api/collections, where each $name<[^/]+>
 * placeholder stands for one path segment that cannot contain a slash.
 */
package api.ref

import router.HandlerDef
import play.core.Router.HandlerInvokerFactory._

import unnamed.Routes.prefix

/**
 * Each method pairs an api.Collections action with a HandlerDef that records its controller name,
 * method name, parameter classes, HTTP verb, route comment text and path pattern. These fields
 * must stay consistent with the controller's own signatures.
 */
class ReverseCollections {

  /**
   * Path example: with a prefix of "/", this records
   * "/api/collections/$coll_id<[^/]+>/getParentCollections", so coll_id fills exactly one segment
   * between the fixed parts. In every method here, each placeholder name matches a parameter name
   * of the method.
   */
  def getParentCollections(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    // When no application is running, maybeApplication is None, so the controller instance comes
    // from DefaultGlobal instead. The controller is looked up again on every call to this method.
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getParentCollections(coll_id), HandlerDef(this, "api.Collections", "getParentCollections", Seq(classOf[models.UUID]), "GET", """""", prefix + """api/collections/$coll_id<[^/]+>/getParentCollections""")
    )
  }

  /**
   * The parameter class list is Seq() because the action takes no arguments. The path
   * api/collections is the same one list records, so the two records differ only in verb: POST
   * here, GET there.
   */
  def createCollection(): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollection(), HandlerDef(this, "api.Collections", "createCollection", Seq(), "POST", """""", prefix + """api/collections""")
    )
  }

  /**
   * recursive is listed as classOf[Boolean], which is the primitive boolean class. It has no
   * placeholder in the path, so only coll_id is taken from a path segment.
   */
  def reindex(coll_id:models.UUID, recursive:Boolean): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).reindex(coll_id, recursive), HandlerDef(this, "api.Collections", "reindex", Seq(classOf[models.UUID], classOf[Boolean]), "POST", """""", prefix + """api/collections/$coll_id<[^/]+>/reindex""")
    )
  }

  /**
   * Both ids are path segments, coll_id before the fixed removeFromSpaceAllowed segment and
   * space_id after it. This matches their order in the parameter class list.
   */
  def removeFromSpaceAllowed(coll_id:models.UUID, space_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeFromSpaceAllowed(coll_id, space_id), HandlerDef(this, "api.Collections", "removeFromSpaceAllowed", Seq(classOf[models.UUID], classOf[models.UUID]), "GET", """""", prefix + """api/collections/$coll_id<[^/]+>/removeFromSpaceAllowed/$space_id<[^/]+>""")
    )
  }

  /**
   * The path segment reads addSubCollection, while the method name stored in HandlerDef is
   * attachSubCollection. The two strings are independent, so renaming one leaves the other
   * unchanged.
   */
  def attachSubCollection(coll_id:models.UUID, sub_coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachSubCollection(coll_id, sub_coll_id), HandlerDef(this, "api.Collections", "attachSubCollection", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", prefix + """api/collections/$coll_id<[^/]+>/addSubCollection/$sub_coll_id<[^/]+>""")
    )
  }

  /**
   * No parent id appears in the path or in the parameter classes. The fixed segment
   * newCollectionWithParent sits where other routes put a collection id.
   */
  def createCollectionWithParent(): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollectionWithParent(), HandlerDef(this, "api.Collections", "createCollectionWithParent", Seq(), "POST", """""", prefix + """api/collections/newCollectionWithParent""")
    )
  }

  /**
   * Returns a GET record whose only path parameter is coll_id, followed by the fixed segment
   * getChildCollectionIds.
   */
  def getChildCollectionIds(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getChildCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getChildCollectionIds", Seq(classOf[models.UUID]), "GET", """""", prefix + """api/collections/$coll_id<[^/]+>/getChildCollectionIds""")
    )
  }

  /**
   * Records a PUT. The last path segment is title, while the method name says Name;
   * updateCollectionDescription uses the same shape with the segment description.
   */
  def updateCollectionName(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionName(coll_id), HandlerDef(this, "api.Collections", "updateCollectionName", Seq(classOf[models.UUID]), "PUT", """""", prefix + """api/collections/$coll_id<[^/]+>/title""")
    )
  }

  def updateCollectionDescription(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionDescription(coll_id), HandlerDef(this, "api.Collections", "updateCollectionDescription", Seq(classOf[models.UUID]), "PUT", """""", prefix + """api/collections/$coll_id<[^/]+>/description""")
    )
  }

  /**
   * The parameter class list has three entries, two UUIDs and then a String. They must stay in the
   * controller signature's order for the record to describe the same method.
   */
  def removeSubCollection(coll_id:models.UUID, sub_coll_id:models.UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    // ignoreNotFound is a String parameter but does not appear in the path pattern, unlike in
    // removeDataset. Here it has to be supplied some other way than as a path segment.
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeSubCollection(coll_id, sub_coll_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeSubCollection", Seq(classOf[models.UUID], classOf[models.UUID], classOf[String]), "POST", """""", prefix + """api/collections/$coll_id<[^/]+>/removeSubCollection/$sub_coll_id<[^/]+>""")
    )
  }

  /**
   * The fixed segment is unsetRootFlag, while setRootSpace uses rootFlag. The placeholder is
   * $spaceId in camel case, matching the parameter name rather than the snake_case used for
   * coll_id.
   */
  def unsetRootSpace(coll_id:models.UUID, spaceId:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unsetRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "unsetRootSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", prefix + """api/collections/$coll_id<[^/]+>/unsetRootFlag/$spaceId<[^/]+>""")
    )
  }

  /**
   * Unlike removeSubCollection, all three parameters are path segments. ignoreNotFound therefore
   * arrives as text: a path ending in datasetsRemove/<ds>/true passes the String "true". The route
   * comment text stored here carries a note pointing to DELETE.
   */
  def removeDataset(coll_id:models.UUID, ds_id:models.UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeDataset", Seq(classOf[models.UUID], classOf[models.UUID], classOf[String]), "POST", """ deprecrated use DELETE""", prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
    )
  }

  /**
   * classOf[Option[String]] erases to the plain Option class, so the title and date entries look
   * identical in the class list. limit is the primitive int class. Only ds_id is in the path.
   */
  def addDatasetToCollectionOptions(ds_id:models.UUID, title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).addDatasetToCollectionOptions(ds_id, title, date, limit), HandlerDef(this, "api.Collections", "addDatasetToCollectionOptions", Seq(classOf[models.UUID], classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", prefix + """api/collections/datasetPossibleParents/$ds_id<[^/]+>""")
    )
  }

  /**
   * The parameters are named c_id and p_id rather than coll_id, and the placeholders use those
   * same names. The stored record pairs the collection id segment with a previews segment.
   */
  def attachPreview(c_id:models.UUID, p_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachPreview(c_id, p_id), HandlerDef(this, "api.Collections", "attachPreview", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
    )
  }

  /**
   * Compared with getChildCollectionIds, only the last path segment and the stored method name
   * differ. Verb and parameter classes are the same.
   */
  def getChildCollections(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getChildCollections(coll_id), HandlerDef(this, "api.Collections", "getChildCollections", Seq(classOf[models.UUID]), "GET", """""", prefix + """api/collections/$coll_id<[^/]+>/getChildCollections""")
    )
  }

  /**
   * The path ends in /remove and the verb is POST. As in removeDataset, the route comment text
   * carries a note pointing to DELETE.
   */
  def removeCollection(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeCollection(coll_id), HandlerDef(this, "api.Collections", "removeCollection", Seq(classOf[models.UUID]), "POST", """ deprecrated use DELETE""", prefix + """api/collections/$coll_id<[^/]+>/remove""")
    )
  }

  /**
   * The parameter classes are exactly those of list: Option, Option, int. The records differ only
   * by the fixed canEdit segment, so the class list alone cannot tell these two actions apart.
   */
  def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCanEdit(title, date, limit), HandlerDef(this, "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", prefix + """api/collections/canEdit""")
    )
  }

  /**
   * limit and showAll are recorded as the primitive int and boolean classes. Neither appears in
   * the path, which ends in the fixed segment allCollections.
   */
  def getAllCollections(limit:Int, showAll:Boolean): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getAllCollections(limit, showAll), HandlerDef(this, "api.Collections", "getAllCollections", Seq(classOf[Int], classOf[Boolean]), "GET", """""", prefix + """api/collections/allCollections""")
    )
  }

  /**
   * Takes no arguments and records a fixed path. The segment topLevelCollections would also fit
   * getCollection's [^/]+ placeholder, so the pattern texts alone do not separate the two.
   */
  def getTopLevelCollections(): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getTopLevelCollections(), HandlerDef(this, "api.Collections", "getTopLevelCollections", Seq(), "GET", """""", prefix + """api/collections/topLevelCollections""")
    )
  }

  /**
   * The collection id is the segment directly under api/collections. Fixed names such as
   * allCollections, canEdit, rootCollections and possibleParents also fit this placeholder when
   * only the patterns are compared.
   */
  def getCollection(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getCollection(coll_id), HandlerDef(this, "api.Collections", "getCollection", Seq(classOf[models.UUID]), "GET", """""", prefix + """api/collections/$coll_id<[^/]+>""")
    )
  }

  /**
   * Mirrors unsetRootSpace with the same two UUID parameters and verb POST. Only the fixed segment
   * rootFlag and the stored method name differ.
   */
  def setRootSpace(coll_id:models.UUID, spaceId:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).setRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "setRootSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", prefix + """api/collections/$coll_id<[^/]+>/rootFlag/$spaceId<[^/]+>""")
    )
  }

  /**
   * Parameterless GET recorded with an empty class list and the fixed segment rootCollections.
   */
  def getRootCollections(): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getRootCollections(), HandlerDef(this, "api.Collections", "getRootCollections", Seq(), "GET", """""", prefix + """api/collections/rootCollections""")
    )
  }

  /**
   * currentCollectionId is a String, not models.UUID, so the class list starts with
   * classOf[String]. None of the four parameters has a placeholder in the path.
   */
  def listPossibleParents(currentCollectionId:String, title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listPossibleParents(currentCollectionId, title, date, limit), HandlerDef(this, "api.Collections", "listPossibleParents", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", prefix + """api/collections/possibleParents""")
    )
  }

  /**
   * Records a POST whose path names the collection first and the dataset after the datasets
   * segment, the reverse of the parameter order used in addDatasetToCollectionOptions' single-id
   * path.
   */
  def attachDataset(coll_id:models.UUID, ds_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachDataset(coll_id, ds_id), HandlerDef(this, "api.Collections", "attachDataset", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
    )
  }

  /**
   * The route comment text here is a multi-line banner. It is stored verbatim, line breaks and
   * leading spaces included, because it sits inside a triple-quoted string.
   */
  def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).list(title, date, limit), HandlerDef(this, "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", prefix + """api/collections""")
    )
  }

  /**
   * Same shape as getParentCollections, with a different final segment and stored method name.
   */
  def getParentCollectionIds(coll_id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getParentCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getParentCollectionIds", Seq(classOf[models.UUID]), "GET", """""", prefix + """api/collections/$coll_id<[^/]+>/getParentCollectionIds""")
    )
  }

  /**
   * The single parameter is named id, so the placeholder is $id. follow records the same pattern
   * except for the last segment.
   */
  def unfollow(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unfollow(id), HandlerDef(this, "api.Collections", "unfollow", Seq(classOf[models.UUID]), "POST", """""", prefix + """api/collections/$id<[^/]+>/unfollow""")
    )
  }

  /**
   * Same verb, parameter class and placeholder as unfollow. Only the fixed follow segment and the
   * stored method name differ.
   */
  def follow(id:models.UUID): play.api.mvc.HandlerRef[_] = {
    import play.api.Play.current
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).follow(id), HandlerDef(this, "api.Collections", "follow", Seq(classOf[models.UUID]), "POST", """""", prefix + """api/collections/$id<[^/]+>/follow""")
    )
  }

}

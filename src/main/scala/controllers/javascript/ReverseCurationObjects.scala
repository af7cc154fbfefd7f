/*
 * Generates JavaScript source for client-side reverse routing of the curation object controller
 * actions. Each method returns a JavascriptReverseRoute that pairs the action's fully qualified
 * name with a JavaScript function. That function takes the route's arguments and returns the
 * result of _wA, called with an HTTP method and a URL. The imported prefixes are spliced into the
 * JavaScript text at the start of every URL. The UUID path binder's unbind code is inlined to turn
 * id arguments into path segments. The methods share no state and can be called in any order.
 */
import unnamed.Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import unnamed.Binders.uuidPathBinder

package controllers.javascript {

import java.lang.String

import play.core.Router.JavascriptReverseRoute

// JavaScript reverse routes for the curation object actions; ids are bound through the UUID path binder
class ReverseCurationObjects {

  /**
   * The triple-quoted strings close and reopen around Scala values, so the generated JavaScript
   * holds the prefix text and the binder's unbind function literally. The binder is invoked inline
   * as (unbind)("id", id).
   */
  def getStatusFromRepository: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.getStatusFromRepository",
    """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/getStatusFromRepository"})
      }
   """
    )
  

  /**
   * The built URL is the prefix, then the default prefix, then "spaces/curations/", then the bound
   * id, then "/edit", sent as a GET.
   */
  def editCuration: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.editCuration",
    """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/edit"})
      }
   """
    )
  

  def sendToRepository: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.sendToRepository",
    """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/sendToRepository"})
      }
   """
    )
  

  /**
   * The only DELETE route here: the URL ends at the bound id with no trailing segment or query
   * string.
   */
  def deleteCuration: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.deleteCuration",
    """
      function(id) {
      return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id)})
      }
   """
    )
  

  /**
   * All three query parameters are passed to _qS unconditionally, each bound through its own
   * String or Int query binder, so the JavaScript caller must supply every one.
   */
  def getUpdatedFilesAndFolders: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.getUpdatedFilesAndFolders",
    """
      function(id,curationFolderId,limit,pageIndex) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/updatedFilesAndFolders" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("curationFolderId", curationFolderId), (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("limit", limit), (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("pageIndex", pageIndex)])})
      }
   """
    )
  

  /**
   * Uses two UUID path segments, id and then spaceId, bound separately with the same path binder,
   * in that order.
   */
  def updateCuration: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.updateCuration",
    """
      function(id,spaceId) {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/spaces/" + (""" + uuidPathBinder.javascriptUnbind + """)("spaceId", spaceId) + "/update"})
      }
   """
    )
  

  def findMatchingRepositories: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.findMatchingRepositories",
    """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/matchmaker"})
      }
   """
    )
  

  /**
   * The URL is rooted at "dataset/" rather than "spaces/curations/". When space is null, the query
   * array holds a null entry instead of a bound "space" pair.
   */
  def newCO: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.newCO",
    """
      function(id,space) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "dataset/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/curations/new" + _qS([(space == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("space", space))])})
      }
   """
    )
  

  /**
   * When limit is null, the query array holds a null entry instead of the bound pair. Otherwise
   * limit goes through the Int query binder.
   */
  def getCurationObject: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.getCurationObject",
    """
      function(id,limit) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + _qS([(limit == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("limit", limit))])})
      }
   """
    )
  

  def submitRepositorySelection: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.submitRepositorySelection",
    """
      function(id) {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/submitRepositorySelection"})
      }
   """
    )
  

  /**
   * Unlike newCO, repository is bound without a null check, so it is always passed through the
   * String query binder.
   */
  def compareToRepository: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.compareToRepository",
    """
      function(id,repository) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/curations/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/compareToRepository" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("repository", repository)])})
      }
   """
    )
  

  /**
   * Like newCO, the URL starts at "dataset/". It then appends the bound id and the bound spaceId
   * around "/curations/spaces/" and ends with "/submit", posted as a POST.
   */
  def submit: JavascriptReverseRoute = JavascriptReverseRoute(
    "controllers.CurationObjects.submit",
    """
      function(id,spaceId) {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "dataset/" + (""" + uuidPathBinder.javascriptUnbind + """)("id", id) + "/curations/spaces/" + (""" + uuidPathBinder.javascriptUnbind + """)("spaceId", spaceId) + "/submit"})
      }
   """
    )
  

}

}

/*
 * Registers a project name through addName on projects.
 */
package api

class Projects extends ApiController {
  def addproject(project: String) = addName("projects", project)
}

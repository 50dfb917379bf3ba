// Stands in for the platform's WorkspaceConnector: what the workspace asks a module about the authorisation strategy of a case configuration; the module binds its implementation.
package norvora.workspaceservices.intake.impl;

public interface WorkspaceConnector {

  /** Whether the configuration's programs are authorised one by one. */
  boolean isAuthStrategyProgram(long caseConfiguration);

  /** Whether the configuration's programs are authorised together, for the whole application. */
  boolean isAuthStrategyApplication(long caseConfiguration);
}

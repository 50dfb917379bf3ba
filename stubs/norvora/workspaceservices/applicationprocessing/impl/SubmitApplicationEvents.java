// Stands in for the platform's SubmitApplicationEvents: the events raised on the listeners that the modules bind as an application form is submitted.
package norvora.workspaceservices.applicationprocessing.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeApplication;

public interface SubmitApplicationEvents {

  /** The application on the datastore root entity is about to be submitted. */
  void preSubmitApplication(long rootEntityID, String schemaName)
    throws AppException, InformationalException;

  /** The application has been submitted and its processing started. */
  void postSubmitApplication(IntakeApplication intakeApplication)
    throws AppException, InformationalException;
}

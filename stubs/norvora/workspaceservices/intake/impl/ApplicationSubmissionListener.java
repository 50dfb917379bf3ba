// Stands in for the platform's own listener of SubmitApplicationEvents: as an application form is submitted, records the time on the intake application of its datastore, before the module reads it.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;
import norvora.workspaceservices.applicationprocessing.impl.SubmitApplicationEvents;

public class ApplicationSubmissionListener implements SubmitApplicationEvents {

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Override
  public void preSubmitApplication(final long rootEntityID, final String schemaName)
    throws InformationalException {
    final IntakeApplicationImpl application =
      (IntakeApplicationImpl) intakeApplicationDAO.readByRootEntityID(rootEntityID);
    application.setSubmittedDateTime(DateTime.getCurrentDateTime());
    application.modify(application.getVersionNo());
  }

  @Override
  public void postSubmitApplication(final IntakeApplication intakeApplication) {
  }
}

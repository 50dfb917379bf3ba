// Stands in for the platform's IntakeApplication: an application taken in through an intake channel, with its programs, over its IntakeApplication row.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.codetable.impl.LOCALEEntry;
import norvora.ctm.targetsystem.impl.TargetSystem;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeApplicationStatusEntry;
import norvora.workspaceservices.externalservices.configuration.impl.ExternalSystem;

@ImplementedBy(IntakeApplicationImpl.class)
public interface IntakeApplication extends StandardEntity, Insertable, OptimisticLockModifiable,
  Lifecycle<IntakeApplicationStatusEntry> {

  /** Raised on the listeners that the modules bind, as the application is processed. */
  interface IntakeApplicationEvents {

    /** Every program of the application has been decided. */
    void postDisposeIntakeApplication(IntakeApplication intakeApplication)
      throws AppException, InformationalException;

    /** The submitted application is about to be mapped to cases. */
    void preMapDataToNorvora(IntakeApplication intakeApplication)
      throws AppException, InformationalException;

    /** The cases of the submitted application have been created and opened. */
    void postMapDataToNorvora(IntakeApplication intakeApplication)
      throws AppException, InformationalException;

    void postPassIntakeApplicationToExternalSystem(IntakeApplication intakeApplication,
      ExternalSystem externalSystem) throws AppException, InformationalException;

    void postPassIntakeApplicationToTargetSystem(IntakeApplication intakeApplication,
      TargetSystem targetSystem) throws AppException, InformationalException;
  }

  /** Made from the ID when the application is stored. */
  String getReference();

  IntakeApplicationType getIntakeApplicationType();

  void setApplicationType(IntakeApplicationType intakeApplicationType);

  long getRootEntityID();

  void setRootEntityID(long rootEntityID);

  void setSchemaName(String schemaName);

  void setLocale(LOCALEEntry locale);

  /** The user who entered the application. */
  String getEnteredByUser();

  Date getFilingDate();

  void setFilingDate(Date filingDate);

  DateTime getSubmittedDateTime();

  /** The attachment of the application's PDF, 0 when it has none. */
  long getApplicationPDFAttachmentID();

  List<IntakeProgramApplication> listIntakeProgramApplications();

  /**
   * Processes the pending application: creates the cases of its programs through the case
   * creation strategies bound for their case types, with the application's clients, opens them
   * through the resolution strategies and raises the mapping events.
   */
  void submit() throws AppException, InformationalException;
}

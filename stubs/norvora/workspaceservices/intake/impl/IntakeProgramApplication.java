// Stands in for the platform's IntakeProgramApplication: the application for one program of an intake application, its status, cases and timers, over its IntakeProgramApplication row.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;

@ImplementedBy(IntakeProgramApplicationImpl.class)
public interface IntakeProgramApplication extends StandardEntity, Insertable,
  OptimisticLockModifiable, Lifecycle<IntakeProgramApplicationStatusEntry> {

  /** Raised on the listeners that the modules bind, as the program application changes. */
  interface IntakeProgramApplicationEvents {

    void postCreateIntakeProgramApplication(IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

    void postApproveIntakeProgramApplication(IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

    void postDenyIntakeProgramApplication(IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

    void postWithdrawIntakeProgramApplication(IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

    void disposalDeadlineApproaching(IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

    void postChangeDeadlineDate(IntakeProgramApplication intakeProgramApplication)
      throws AppException, InformationalException;

    void postAssociateProgramWithCase(IntakeProgramApplication intakeProgramApplication,
      long caseID) throws AppException, InformationalException;
  }

  ProgramType getProgramType();

  void setProgramType(ProgramType programType);

  IntakeApplication getIntakeApplication();

  void setIntakeApplication(IntakeApplication intakeApplication);

  DateTime getSubmittedDateTime();

  void setSubmittedDateTime(DateTime submittedDateTime);

  Date getDateProgramAdded();

  void setDateProgramAdded(Date dateProgramAdded);

  /** When the program was approved, denied or withdrawn; zero while it is undecided. */
  DateTime getDisposedDateTime();

  /** The IDs of the cases the program is decided on, in the order they were associated. */
  List<Long> listAssociatedCases();

  void associateWithCase(long caseID) throws AppException, InformationalException;

  List<MilestoneDelivery> listAssociatedTimers();

  /** The latest associated timer that is not completed, or null. */
  MilestoneDelivery readActiveTimer();

  void associateWithTimer(MilestoneDelivery milestoneDelivery);

  void beginAuthorization(int versionNo) throws AppException, InformationalException;

  void authorisationFailed(int versionNo) throws AppException, InformationalException;

  void approve(int versionNo) throws AppException, InformationalException;

  void deny(int versionNo, IntakeProgramApplicationDenialReasonEntry denialReason)
    throws AppException, InformationalException;

  void withdraw(int versionNo) throws AppException, InformationalException;

  /** Makes a decided program pending again. */
  void reopen(int versionNo) throws AppException, InformationalException;
}

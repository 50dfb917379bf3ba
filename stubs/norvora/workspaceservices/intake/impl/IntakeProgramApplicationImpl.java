// Stands in for the platform's IntakeProgramApplicationImpl: a program application over its row, its status moved by the declared transitions, its cases and timers in link tables, its events raised on the bound listeners.
package norvora.workspaceservices.intake.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.codetable.impl.MILESTONESTATUSCODEEntry;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDeliveryDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.CodetableState;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.persistence.helper.State;
import norvora.util.persistence.helper.Transition;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.struct.IntakeProgramAppCaseLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramAppTimerLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationDtls;

class IntakeProgramApplicationImpl extends SingleTableEntityImpl<IntakeProgramApplicationDtls>
  implements IntakeProgramApplication {

  private static final TableAdapter<IntakeProgramAppCaseLinkDtls> caseLinks =
    new TableAdapter<>(IntakeProgramAppCaseLinkDtls.class, "IntakeProgramAppCaseLink", null);

  private static final TableAdapter<IntakeProgramAppTimerLinkDtls> timerLinks =
    new TableAdapter<>(IntakeProgramAppTimerLinkDtls.class, "IntakeProgramAppTimerLink", null);

  private final Map<IntakeProgramApplicationStatusEntry, State<IntakeProgramApplicationStatusEntry>> states =
    new HashMap<>();

  private final State<IntakeProgramApplicationStatusEntry> pending =
    state(IntakeProgramApplicationStatusEntry.PENDING);

  private final State<IntakeProgramApplicationStatusEntry> inProgress =
    state(IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS);

  private final State<IntakeProgramApplicationStatusEntry> failed =
    state(IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED);

  private final State<IntakeProgramApplicationStatusEntry> approved =
    state(IntakeProgramApplicationStatusEntry.APPROVED);

  private final State<IntakeProgramApplicationStatusEntry> denied =
    state(IntakeProgramApplicationStatusEntry.DENIED);

  private final State<IntakeProgramApplicationStatusEntry> withdrawn =
    state(IntakeProgramApplicationStatusEntry.WITHDRAWN);

  {
    // An undecided program may enter authorisation or be decided; a decided one only reopens.
    allow(pending, inProgress, approved, denied, withdrawn);
    allow(inProgress, inProgress, failed, approved, denied, withdrawn);
    allow(failed, inProgress, failed, approved, denied, withdrawn);
    allow(approved, pending);
    allow(denied, pending);
    allow(withdrawn, pending);
  }

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  @Inject
  private MilestoneDeliveryDAO milestoneDeliveryDAO;

  @Inject
  private EventDispatcherFactory<IntakeProgramApplicationEvents> eventDispatcher;

  @Override
  public void setNewInstanceDefaults() {
    getDtls().status = IntakeProgramApplicationStatusEntry.PENDING.getCode();
    // A program is added on the day it is applied for, unless the caller records another date.
    getDtls().dateProgramAdded = Date.getCurrentDate();
  }

  /** Stores the new program application and raises its creation. */
  @Override
  public void insert() throws InformationalException {
    super.insert();
    try {
      events().postCreateIntakeProgramApplication(this);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public IntakeProgramApplicationStatusEntry getLifecycleState() {
    return IntakeProgramApplicationStatusEntry.get(getDtls().status);
  }

  @Override
  public ProgramType getProgramType() {
    return programTypeDAO.get(getDtls().programTypeID);
  }

  @Override
  public void setProgramType(final ProgramType programType) {
    getDtls().programTypeID = programType.getID();
  }

  @Override
  public IntakeApplication getIntakeApplication() {
    return intakeApplicationDAO.get(getDtls().intakeApplicationID);
  }

  @Override
  public void setIntakeApplication(final IntakeApplication intakeApplication) {
    getDtls().intakeApplicationID = intakeApplication.getID();
  }

  @Override
  public DateTime getSubmittedDateTime() {
    return getDtls().submittedDateTime;
  }

  @Override
  public void setSubmittedDateTime(final DateTime submittedDateTime) {
    getDtls().submittedDateTime = submittedDateTime;
  }

  @Override
  public Date getDateProgramAdded() {
    return getDtls().dateProgramAdded;
  }

  @Override
  public void setDateProgramAdded(final Date dateProgramAdded) {
    getDtls().dateProgramAdded = dateProgramAdded;
  }

  @Override
  public DateTime getDisposedDateTime() {
    return getDtls().disposedDateTime;
  }

  @Override
  public List<Long> listAssociatedCases() {
    final List<Long> caseIDs = new ArrayList<>();
    for (final IntakeProgramAppCaseLinkDtls link : caseLinks.search(
      "intakeProgramApplicationID = :intakeProgramApplicationID", linkKey())) {
      caseIDs.add(link.caseID);
    }
    return caseIDs;
  }

  @Override
  public void associateWithCase(final long caseID) throws AppException, InformationalException {
    final IntakeProgramAppCaseLinkDtls link = linkKey();
    link.caseID = caseID;
    caseLinks.insert(link);
    events().postAssociateProgramWithCase(this, caseID);
  }

  @Override
  public List<MilestoneDelivery> listAssociatedTimers() {
    final IntakeProgramAppTimerLinkDtls key = new IntakeProgramAppTimerLinkDtls();
    key.intakeProgramApplicationID = getID();
    final List<MilestoneDelivery> timers = new ArrayList<>();
    for (final IntakeProgramAppTimerLinkDtls link : timerLinks.search(
      "intakeProgramApplicationID = :intakeProgramApplicationID", key)) {
      timers.add(milestoneDeliveryDAO.get(link.milestoneDeliveryID));
    }
    return timers;
  }

  @Override
  public MilestoneDelivery readActiveTimer() {
    MilestoneDelivery active = null;
    for (final MilestoneDelivery timer : listAssociatedTimers()) {
      if (!MILESTONESTATUSCODEEntry.COMPLETED.getCode().equals(
        timer.getLifecycleState().getCode())) {
        active = timer;
      }
    }
    return active;
  }

  @Override
  public void associateWithTimer(final MilestoneDelivery milestoneDelivery) {
    final IntakeProgramAppTimerLinkDtls link = new IntakeProgramAppTimerLinkDtls();
    link.intakeProgramApplicationID = getID();
    link.milestoneDeliveryID = milestoneDelivery.getID();
    timerLinks.insert(link);
  }

  @Override
  public void beginAuthorization(final int versionNo) throws InformationalException {
    transitionTo(inProgress, versionNo);
  }

  @Override
  public void authorisationFailed(final int versionNo) throws InformationalException {
    transitionTo(failed, versionNo);
  }

  @Override
  public void approve(final int versionNo) throws AppException, InformationalException {
    transitionTo(approved, versionNo);
    events().postApproveIntakeProgramApplication(this);
    decided();
  }

  @Override
  public void deny(final int versionNo,
    final IntakeProgramApplicationDenialReasonEntry denialReason)
    throws AppException, InformationalException {
    getDtls().denialReason = denialReason.getCode();
    transitionTo(denied, versionNo);
    events().postDenyIntakeProgramApplication(this);
    decided();
  }

  @Override
  public void withdraw(final int versionNo) throws AppException, InformationalException {
    transitionTo(withdrawn, versionNo);
    events().postWithdrawIntakeProgramApplication(this);
    decided();
  }

  @Override
  public void reopen(final int versionNo) throws AppException, InformationalException {
    getDtls().denialReason = "";
    transitionTo(pending, versionNo);
    decided();
  }

  /** Checks the change of status, stamps the decision time and stores the row. */
  private void transitionTo(final State<IntakeProgramApplicationStatusEntry> newState,
    final int versionNo) throws InformationalException {
    states.get(getLifecycleState()).transitionTo(newState);
    getDtls().status = newState.getValue().getCode();
    getDtls().disposedDateTime = newState == approved || newState == denied
      || newState == withdrawn ? DateTime.getCurrentDateTime() : DateTime.kZeroDateTime;
    modify(versionNo);
  }

  /** Lets the intake application follow its programs' decisions. */
  private void decided() throws AppException, InformationalException {
    ((IntakeApplicationImpl) getIntakeApplication()).updateDisposal();
  }

  private IntakeProgramApplicationEvents events() {
    return eventDispatcher.get(IntakeProgramApplicationEvents.class);
  }

  private IntakeProgramAppCaseLinkDtls linkKey() {
    final IntakeProgramAppCaseLinkDtls key = new IntakeProgramAppCaseLinkDtls();
    key.intakeProgramApplicationID = getID();
    return key;
  }

  private State<IntakeProgramApplicationStatusEntry> state(
    final IntakeProgramApplicationStatusEntry value) {
    return new CodetableState<IntakeProgramApplicationStatusEntry>(states, value, true, false) {
    };
  }

  @SafeVarargs
  private static void allow(final State<IntakeProgramApplicationStatusEntry> from,
    final State<IntakeProgramApplicationStatusEntry>... targets) {
    for (final State<IntakeProgramApplicationStatusEntry> to : targets) {
      new Transition<IntakeProgramApplicationStatusEntry>(from, to) {
      };
    }
  }
}

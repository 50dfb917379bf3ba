/*
 * Handles reopening of completed intake program applications and the records that describe each
 * reopening. reopen runs the preReopen event, validates the reopen date and any conflicting
 * programs on the application case, and stores a ProgramReopenInfo record. It then restarts the
 * program's timer from its latest completed milestone delivery, reopens the program, reopens the
 * linked application case if it is closed, optionally starts a workflow, and finally runs the
 * postReopen event. modifyReopenDetails edits a stored record and can replace the active timer
 * when the date moves. The list and read methods build display structs, and the two reason methods
 * build code lists, one filtered by the reason's parent type. Every method works through DAOs that
 * the constructor injects.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.PROGAPPREOPENREASON;
import norvora.codetable.PROGRAMAPPREOPENTYPE;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.MILESTONESTATUSCODEEntry;
import norvora.codetable.impl.PROGAPPREOPENREASONEntry;
import norvora.codetable.impl.TASKSTATUSEntry;
import norvora.commonintake.codetable.impl.APPCASEREOPENREASONEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.entity.struct.ProgramReopenInfoKey;
import norvora.commonintake.facade.struct.ModifyProgramReopenDetails;
import norvora.commonintake.facade.struct.ProgramReopenDetails;
import norvora.commonintake.facade.struct.ProgramReopenDetailsList;
import norvora.commonintake.facade.struct.ProgramReopenKey;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.impl.ProgramReopenEvents;
import norvora.commonintake.impl.ProgramReopenInfo;
import norvora.commonintake.impl.ProgramReopenInfoDAO;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.core.impl.EnvVars;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.message.impl.PROGRAMREOPENExceptionCreator;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.screening.facade.struct.CodeTableCodeDescriptionDetails;
import norvora.screening.facade.struct.CodeTableCodeDescriptionDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.StringHelper;
import norvora.util.workflow.fact.TaskFactory;
import norvora.util.workflow.impl.EnactmentService;
import norvora.util.workflow.intf.Task;
import norvora.util.workflow.struct.TaskKey;
import norvora.util.workflow.struct.TaskStatusDetails;
import norvora.workspaceservices.codetable.IntakeProgramApplicationStatus;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.codetable.impl.TIMERRESUMEFROMEntry;
import norvora.workspaceservices.intake.fact.CaseTaskLinkFactory;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtls;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;
import norvora.workspaceservices.workflow.struct.ParticipantAndCaseDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * To implement program re-opening
 */
@AccessLevel(AccessLevelType.INTERNAL)
abstract public class ApplicationCaseProgram extends
  norvora.commonintake.facade.base.ApplicationCaseProgram {

  /**
   * Listeners are reached through get(ProgramReopenEvents.class); reopen calls preReopen before
   * any change and postReopen after all of them.
   */
  @Inject
  private EventDispatcherFactory<ProgramReopenEvents> programReopenEventsDispatcher;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  @Inject
  private ProgramReopenInfoDAO programReopenInfoDAO;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Supplies business-day conversion, timer expiry and warning dates, and stopping a program's
   * active timer, for both timer paths below.
   */
  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  /**
   * Creates milestone deliveries for restarted timers and validates evidence before a closed case
   * is reopened on the resilient flow.
   */
  @Inject
  private CICoreAbstraction coreAbstraction;

  /**
   * Used only by checkForPendingIntakeProgramApplication, to tell application cases apart from
   * other case types.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Default constructor for the class
   */
  protected ApplicationCaseProgram() {

    // Fills the @Inject fields above from the shared Guice injector; every method below uses them,
    // so they would be null without this call.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Builds one ProgramReopenDetails for each reopen record of the application, in the order
   * listAllReopenings returns them; an application never reopened gives an empty list.
   */
  @Override
  public ProgramReopenDetailsList listProgramReopenings(
    IntakeProgramApplicationKey key) throws AppException,
      InformationalException {

    ProgramReopenDetailsList programReopenDetailsList = new ProgramReopenDetailsList();

    IntakeProgramApplication intakeProgramApplication = this.intakeProgramApplicationDAO.get(key.intakeProgramApplicationID);

    for (ProgramReopenInfo programReopenInfo : this.programReopenInfoDAO.listAllReopenings(intakeProgramApplication)) {

      ProgramReopenDetails programReopenDetails = new ProgramReopenDetails();

      programReopenDetails.comments = programReopenInfo.getComments();

      // The creator is reported twice: as the full name for display, and as the username in the
      // user field.
      programReopenDetails.createdByUserName = programReopenInfo.getCreator().getFullName();

      programReopenDetails.user = programReopenInfo.getCreator().getUsername();
      // Taken from the key instead of the record, because every record listed belongs to that
      // application.
      programReopenDetails.intakeProgramApplicationID = key.intakeProgramApplicationID;
      programReopenDetails.reopenReason = programReopenInfo.getReason().getCode();

      // The version number is returned so that a later modify can pass it back for the concurrency
      // check on the record.
      programReopenDetails.versionNo = programReopenInfo.getVersionNo();

      programReopenDetails.reopenDate = programReopenInfo.getReopenDate();

      programReopenDetails.programReopenInfoID = programReopenInfo.getID();

      programReopenDetailsList.list.addRef(programReopenDetails);

    }

    return programReopenDetailsList;
  }

  @Override
  public void reopen(ProgramReopenKey key) throws AppException,
  InformationalException {

    // The record is created first, but it is only filled and inserted after validation passes, so
    // a rejected reopen stores nothing.
    ProgramReopenInfo programReopenInfo = this.programReopenInfoDAO.newInstance();

    IntakeProgramApplication program = this.intakeProgramApplicationDAO.get(key.intakeProgramApplicationID);

    // preReopen listeners run before validation and before any change, so they see the program
    // still in its completed state.
    this.programReopenEventsDispatcher.get(ProgramReopenEvents.class).preReopen(program);

    // Throws through ValidationHelper.failIfErrorsExist when any check has added an error, which
    // stops the method before the insert and the timer work.
    validateReopenDetails(program, key.reopenDate);

    programReopenInfo.setReason(PROGAPPREOPENREASONEntry.get(key.reopenReason));
    programReopenInfo.setComments(key.comments);
    programReopenInfo.setIntakeProgramApplication(this.intakeProgramApplicationDAO.get(key.intakeProgramApplicationID));
    // The creator is the user of the current transaction, not a value from the key.
    programReopenInfo.setCreator(TransactionInfo.getProgramUser());
    programReopenInfo.setReopenDate(key.reopenDate);

    programReopenInfo.insert();

    // restartTimer runs before program.reopen. It reads the program's disposed date time when the
    // program type resumes the timer from the completion date.
    restartTimer(program, key.reopenDate);
    // The program's current version number is passed for its concurrency check.
    program.reopen(program.getVersionNo());
    norvora.commonintake.impl.ApplicationCase aplicationCase = getApplicationCase(program);
    // Only a closed case is changed by this call; a case in any other state is left for the reset
    // below.
    checkAndUpdateApplicationCaseStatus(aplicationCase,
      APPCASEREOPENREASONEntry.PROGRAMREOPENED, programReopenInfo.getComments());

    // A case that is open or failed authorization, including one that the call above has just
    // reopened, has its status reset.
    if (APPLICATIONCASESTATUSEntry.OPEN.equals(aplicationCase.getLifecycleState()) ||
        APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED.equals(aplicationCase.getLifecycleState())) {

      aplicationCase.resetApplicationCaseStatus();

    }

    // A workflow starts only when the program type names a reopened workflow; the process receives
    // an ApplicationCaseKey holding the ID of the first associated case.
    if (!StringHelper.isEmpty(program.getProgramType().getProgramReopenedWorkflow())) {

      ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();

      applicationCaseKey.applicationCaseID = getApplicationCase(program).getID();
      List<DeepCloneable> enactmentStructs = new ArrayList<DeepCloneable>();

      enactmentStructs.add(applicationCaseKey);

      EnactmentService.startProcess(program.getProgramType().getProgramReopenedWorkflow(),
        enactmentStructs);
    }

    // postReopen runs only after the record, timer, program, case and workflow steps have all
    // completed.
    this.programReopenEventsDispatcher.get(ProgramReopenEvents.class).postReopen(program);
  }

  /**
   * Returns the enabled reopen reasons that fit the application's current state. Each reason's
   * parent in the code table is its reopen type, so a reason under REOPENEDFROMDENIED is offered
   * only for a denied application.
   */
  @Override
  public CodeTableCodeDescriptionDetailsList getReopenStatusTransitionReasons(
    IntakeProgramApplicationKey intakeProgramApplicationKey)
    throws AppException, InformationalException {

    CodeTableCodeDescriptionDetailsList codeTableCodeDescriptionDetailsList = new CodeTableCodeDescriptionDetailsList();
    IntakeProgramApplication programApplication = this.intakeProgramApplicationDAO.get(intakeProgramApplicationKey.intakeProgramApplicationID);
    boolean listReasonsForDeniedInd = false;
    boolean listReasonsForWithdrawnInd = false;

    // Only DENIED selects denied reasons; every other state, not only withdrawn, takes the
    // withdrawn branch.
    if (programApplication.getLifecycleState().getCode().equals(IntakeProgramApplicationStatus.DENIED)) {
      listReasonsForDeniedInd = true;
    } else {// Withdrawn program
      listReasonsForWithdrawnInd = true;
    }

    // Retrieve all enabled reasons
    LinkedHashMap<String,String> programRopenReasonMap = CodeTable.getAllEnabledItems(
      PROGAPPREOPENREASON.TABLENAME, TransactionInfo.getProgramLocale());

    // The LinkedHashMap keeps the code table's order, so the list comes out in that order; an
    // empty table gives an empty list.
    if (!programRopenReasonMap.isEmpty()) {

      Iterator<String> itr = programRopenReasonMap.keySet().iterator();

      while (itr.hasNext()) {

        CodeTableCodeDescriptionDetails codeTableCodeDescriptionDetails = new CodeTableCodeDescriptionDetails();

        codeTableCodeDescriptionDetails.code = itr.next();
        codeTableCodeDescriptionDetails.description = programRopenReasonMap.get(codeTableCodeDescriptionDetails.code);
        // Retrieve parent of current reason
        String parentTypeCodeTable = CodeTable.getParentCode(
          PROGAPPREOPENREASON.TABLENAME,
          codeTableCodeDescriptionDetails.code);

        // Exactly one of the two flags is true, so a reason is kept only when its parent matches
        // that flag; reasons under any other parent type are never listed.
        if (((parentTypeCodeTable.equals(PROGRAMAPPREOPENTYPE.REOPENEDFROMDENIED)) &&
          listReasonsForDeniedInd) ||
          (parentTypeCodeTable.equals(PROGRAMAPPREOPENTYPE.REOPENEDFROMWITHDRAWN) &&
          listReasonsForWithdrawnInd)) {

          codeTableCodeDescriptionDetailsList.list.addRef(codeTableCodeDescriptionDetails);
        }
      }
    }

    return codeTableCodeDescriptionDetailsList;
  }

  /**
   * Lists every enabled reopen reason with no parent-type filter, in code table order, for example
   * to show a reason already stored on any reopen record.
   */
  @Override
  public CodeTableCodeDescriptionDetailsList getAllReopenReasons()
  throws AppException, InformationalException {

    CodeTableCodeDescriptionDetailsList codeTableCodeDescriptionDetailsList = new CodeTableCodeDescriptionDetailsList();

    // Retrieve all enabled reasons
    LinkedHashMap<String,String>  programRopenReasonMap = CodeTable.getAllEnabledItems(PROGAPPREOPENREASON.TABLENAME,
        TransactionInfo.getProgramLocale());

    if (!programRopenReasonMap.isEmpty()) {

      Iterator<String> itr = programRopenReasonMap.keySet().iterator();

      while (itr.hasNext()) {
        CodeTableCodeDescriptionDetails codeTableCodeDescriptionDetails = new CodeTableCodeDescriptionDetails();
        codeTableCodeDescriptionDetails.code = itr.next();
        codeTableCodeDescriptionDetails.description = programRopenReasonMap.get(codeTableCodeDescriptionDetails.code);
        codeTableCodeDescriptionDetailsList.list.addRef(codeTableCodeDescriptionDetails);
      }
    }

    return codeTableCodeDescriptionDetailsList;
  }

  /**
   * Validates the new date again, may move the active timer, and then updates the reopen record.
   * The timer moves only when the program is pending or failed authorization, has a timer
   * configuration, resumes its timer from the reopen date, and the date has actually changed.
   */
  @Override
  public void modifyReopenDetails(
    ModifyProgramReopenDetails modifyProgramReopenDetails)
    throws AppException, InformationalException {

    ProgramReopenInfo programReopenInfo = this.programReopenInfoDAO.get(modifyProgramReopenDetails.programReopenInfoID);
    IntakeProgramApplication program = programReopenInfo.getIntakeProgramApplication();
    // The program is pending by now, but the checks still pass on its own account: the conflict
    // checks skip its own ID.
    validateReopenDetails(program, modifyProgramReopenDetails.reopenDate);
    MilestoneConfiguration milestoneConfiguration = program.getProgramType().getTimerConfiguration();

    // if reopen date has changed
    if ((program.getLifecycleState().equals(
      IntakeProgramApplicationStatusEntry.PENDING) ||
      program.getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) &&
      milestoneConfiguration != null &&
      program.getProgramType().getResumeTimerInd() &&
      program.getProgramType().getTimerResumeFrom().equals(
        TIMERRESUMEFROMEntry.REOPENDATE) &&
      !modifyProgramReopenDetails.reopenDate.equals(programReopenInfo.getReopenDate())) {

      // Reached only under the conditions on the if above; otherwise only the record fields below
      // change.
      MilestoneDelivery milestoneDelivery = program.readActiveTimer();
      // This is the span from the active timer's actual start to its expected end. The increment
      // counts the end day, so if subtract gives 9 for the 1st to the 10th, the new timer keeps 10
      // days.
      int daysRemainingOnTimer = milestoneDelivery.getExpectedEndDate().subtract(
        milestoneDelivery.getActualStartDate());
      daysRemainingOnTimer++;

      // For business-day program types, the calendar span is turned into a business-day count from
      // the old start date before the new expiry is computed.
      if (program.getProgramType().getUseBusinessDaysInd()) {
        daysRemainingOnTimer = this.applicationTimerHelper.calulateNumberBusinessDaysInCalendarPeriod(
          milestoneDelivery.getActualStartDate(), daysRemainingOnTimer);
      }

      // The old timer is stopped before the new one is created and associated, so the program does
      // not hold two running deliveries; milestoneDelivery was read beforehand.
      this.applicationTimerHelper.stopTimerForIntakeProgram(program);

      // Create a milestone delivery
      MilestoneDeliveryDtls newMilestoneDeliveryDtls = new MilestoneDeliveryDtls();

      // Both start dates move to the new reopen date, so the remaining days are counted from
      // there.
      newMilestoneDeliveryDtls.dtls.actualStartDate = modifyProgramReopenDetails.reopenDate;
      newMilestoneDeliveryDtls.dtls.expectedStartDate = modifyProgramReopenDetails.reopenDate;
      newMilestoneDeliveryDtls.dtls.milestoneConfigurationID = milestoneDelivery.getMilestoneConfiguration().getID();
      newMilestoneDeliveryDtls.dtls.caseID = getApplicationCase(
        program).getID();
      newMilestoneDeliveryDtls.dtls.ownerUserName = TransactionInfo.getProgramUser();
      newMilestoneDeliveryDtls.dtls.status = MILESTONESTATUSCODEEntry.INPROGRESS.getCode();
      newMilestoneDeliveryDtls.dtls.createdBySystem = true;
      // This second assignment replaces the transaction user set just above, so the new timer
      // keeps the previous timer's owner.
      newMilestoneDeliveryDtls.dtls.ownerUserName = milestoneDelivery.getOwner().getUsername();

      // The expiry comes from the new start date plus the remaining days, and the warning date is
      // then derived from that expiry.
      newMilestoneDeliveryDtls.dtls.expectedEndDate = this.applicationTimerHelper.getTimerExpiryDateOnTimerCreation(
        program.getProgramType(), modifyProgramReopenDetails.reopenDate,
        daysRemainingOnTimer);

      newMilestoneDeliveryDtls.dtls.warningDate = this.applicationTimerHelper.getTimerWarningDate(
        program.getProgramType(), newMilestoneDeliveryDtls.dtls.expectedEndDate);

      MilestoneDelivery milestoneDeliveryNew = this.coreAbstraction.createMilestoneDelivery(newMilestoneDeliveryDtls);
      program.associateWithTimer(milestoneDeliveryNew);
    }

    // The record is updated whether or not the timer branch ran; the caller's version number is
    // passed for the concurrency check.
    programReopenInfo.setReopenDate(modifyProgramReopenDetails.reopenDate);
    programReopenInfo.setReason(PROGAPPREOPENREASONEntry.get(modifyProgramReopenDetails.reopenReason));
    programReopenInfo.setComments(modifyProgramReopenDetails.comments);
    programReopenInfo.modify(modifyProgramReopenDetails.versionNo);
  }

  /**
   * Fills only the comments, date, version and application ID of one reopen record; the reason and
   * creator fields stay unset.
   */
  @Override
  public ProgramReopenDetails readReopenDetailsForModify(
    ProgramReopenInfoKey key) throws AppException, InformationalException {

    ProgramReopenDetails programReopenDetails = new ProgramReopenDetails();
    ProgramReopenInfo programReopenInfo = this.programReopenInfoDAO.get(key.programReopenInfoID);

    programReopenDetails.comments = programReopenInfo.getComments();
    programReopenDetails.reopenDate = programReopenInfo.getReopenDate();
    programReopenDetails.versionNo = programReopenInfo.getVersionNo();
    programReopenDetails.intakeProgramApplicationID = programReopenInfo.getIntakeProgramApplication().getID();

    return programReopenDetails;
  }

  /**
   * Restarts the program's timer by creating a new in-progress milestone delivery from the latest
   * completed one. This happens only when the program type has a timer configuration and allows
   * resuming.
   */
  private void restartTimer(IntakeProgramApplication intakeProgramApplication,
    Date reopenDate) throws InformationalException, AppException {

    MilestoneDeliveryDtls newMilestoneDeliveryDtls = new MilestoneDeliveryDtls();

    // ignore if no completed timer exists for the program
    if (listAllCompletedMilestoneDelivery(intakeProgramApplication).isEmpty()) {
      return;
    }

    MilestoneDelivery latestCompletedMilestoneDelivery = getLatestCompletedMilestoneDelivery(intakeProgramApplication);
    MilestoneConfiguration milestoneConfiguration = intakeProgramApplication.getProgramType().getTimerConfiguration();

    // if there is a timer config in the program and the program type allows
    // resuming the timer, then restart it
    if (milestoneConfiguration != null &&
      intakeProgramApplication.getProgramType().getResumeTimerInd()) {

      // restart timer, with the correct start date based on the ProgramType
      Date resumeTimerDate = new Date();

      // REOPENDATE resumes on the reopen date; any other setting resumes on the date taken from
      // the program's disposed date time.
      if (intakeProgramApplication.getProgramType().getTimerResumeFrom().equals(
        TIMERRESUMEFROMEntry.REOPENDATE)) {

        resumeTimerDate = reopenDate;
      } else {
        // Restart from the program completion date
        Date startDate = new Date(
          intakeProgramApplication.getDisposedDateTime().asLong());

        resumeTimerDate = startDate;
      }

      // Create a milestone delivery
      newMilestoneDeliveryDtls.dtls.actualStartDate = resumeTimerDate;
      // Actual and expected start both use the chosen resume date.
      newMilestoneDeliveryDtls.dtls.expectedStartDate = resumeTimerDate;
      newMilestoneDeliveryDtls.dtls.milestoneConfigurationID = latestCompletedMilestoneDelivery.getMilestoneConfiguration().getID();
      newMilestoneDeliveryDtls.dtls.caseID = getApplicationCase(
        intakeProgramApplication).getID();
      newMilestoneDeliveryDtls.dtls.ownerUserName = TransactionInfo.getProgramUser();
      newMilestoneDeliveryDtls.dtls.status = MILESTONESTATUSCODEEntry.INPROGRESS.getCode();
      newMilestoneDeliveryDtls.dtls.createdBySystem = true;
      // Overrides the owner set above, so the restarted timer stays with the owner of the
      // completed one.
      newMilestoneDeliveryDtls.dtls.ownerUserName = latestCompletedMilestoneDelivery.getOwner().getUsername();

      // In reopen-date mode the unused days are carried over. For example, an expected end on the
      // 20th with an actual end on the 15th gives 5, which is 6 remaining days after the
      // increment, counted from the reopen date.
      if (intakeProgramApplication.getProgramType().getTimerResumeFrom().equals(
        TIMERRESUMEFROMEntry.REOPENDATE)) {

        // the latest timer will contain the remaining number of days
        int daysRemainingOnTimer = latestCompletedMilestoneDelivery.getExpectedEndDate().subtract(
          latestCompletedMilestoneDelivery.getActualEndDate());

        // include the end day in the remaining days
        daysRemainingOnTimer++;

        // The remaining calendar days are converted to business days starting from the completed
        // timer's actual end date.
        if (intakeProgramApplication.getProgramType().getUseBusinessDaysInd()) {
          // convert the remaining days to business days
          daysRemainingOnTimer = this.applicationTimerHelper.calulateNumberBusinessDaysInCalendarPeriod(
            latestCompletedMilestoneDelivery.getActualEndDate(),
            daysRemainingOnTimer);
        }

        newMilestoneDeliveryDtls.dtls.expectedEndDate = this.applicationTimerHelper.getTimerExpiryDateOnTimerCreation(
          intakeProgramApplication.getProgramType(), resumeTimerDate,
          daysRemainingOnTimer);

        newMilestoneDeliveryDtls.dtls.warningDate = this.applicationTimerHelper.getTimerWarningDate(
          intakeProgramApplication.getProgramType(),
          newMilestoneDeliveryDtls.dtls.expectedEndDate);
      } else {

        // restart timer from the previous run (i.e. - do not recalculate
        // the due dates)
        newMilestoneDeliveryDtls.dtls.expectedEndDate = latestCompletedMilestoneDelivery.getExpectedEndDate();
        // In this mode the old expected end and warning dates are reused unchanged, so no days are
        // added back for the time between completion and reopening.
        newMilestoneDeliveryDtls.dtls.warningDate = latestCompletedMilestoneDelivery.getWarningDate();
      }

      MilestoneDelivery milestoneDelivery = this.coreAbstraction.createMilestoneDelivery(newMilestoneDeliveryDtls);

      // Linking the new delivery to the program lets readActiveTimer find it later in
      // modifyReopenDetails.
      intakeProgramApplication.associateWithTimer(milestoneDelivery);
    }
  }

  /**
   * Returns a new list of the program's associated timers whose lifecycle code is COMPLETED; the
   * result is empty when none match.
   */
  private List<MilestoneDelivery> listAllCompletedMilestoneDelivery(
    IntakeProgramApplication programApplication) {

    List<MilestoneDelivery> milestoneDeliveryList = new ArrayList<MilestoneDelivery>();

    for (MilestoneDelivery milestoneDelivery : programApplication.listAssociatedTimers()) {
      if (milestoneDelivery.getLifecycleState().getCode().equals(
        MILESTONESTATUSCODEEntry.COMPLETED.getCode())) {
        milestoneDeliveryList.add(milestoneDelivery);
      }
    }

    return milestoneDeliveryList;

  }

  /**
   * Sorts the completed deliveries latest first and returns the first one. get(0) throws on an
   * empty list, so callers must first check that a completed delivery exists, as restartTimer
   * does.
   */
  private MilestoneDelivery getLatestCompletedMilestoneDelivery(
    IntakeProgramApplication program) {

    List<MilestoneDelivery> milestoneDeliveryList = listAllCompletedMilestoneDelivery(program);

    SearchLatestMilestoneDeliveryComparator comparator = new SearchLatestMilestoneDeliveryComparator();

    Collections.sort(milestoneDeliveryList, comparator);

    return milestoneDeliveryList.get(0);
  }

  /**
   * Orders deliveries by actual end date, latest first, and breaks ties by expected end date,
   * latest first. For example, two timers that both ended on the 5th, expecting the 9th and the
   * 12th, sort with the 12th first.
   */
  private class SearchLatestMilestoneDeliveryComparator implements
  Comparator<MilestoneDelivery> {

    public SearchLatestMilestoneDeliveryComparator() {

    }

    // Latest actual end date first, then latest expected end date first
    @Override
    public int compare(MilestoneDelivery milestoneDelivery1,
      MilestoneDelivery milestoneDelivery2) {

      // Equal actual end dates fall through to the expected end dates; only when both pairs match
      // are the deliveries treated as equal.
      if (milestoneDelivery1.getActualEndDate().equals(
        milestoneDelivery2.getActualEndDate())) {
        if (milestoneDelivery1.getExpectedEndDate().equals(
          milestoneDelivery2.getExpectedEndDate())) {
          return 0;
        } else if (milestoneDelivery1.getExpectedEndDate().after(
          milestoneDelivery2.getExpectedEndDate())) {
          return -1;
        } else {
          return 1;
        }
      } else if (milestoneDelivery1.getActualEndDate().after(
        milestoneDelivery2.getActualEndDate())) {
        return -1;
      } else {
        return 1;
      }
    }
  }

  /**
   * Returns the case of the first ID in listAssociatedCases, or null when the program has no
   * associated case.
   */
  private norvora.commonintake.impl.ApplicationCase getApplicationCase(
    IntakeProgramApplication intakeProgramApplication) {

    List<Long> cases = intakeProgramApplication.listAssociatedCases();

    if (!cases.isEmpty()) {
      return this.applicationCaseDAO.get(cases.get(0));
    } else {
      return null;
    }
  }

  /**
   * Acts only on a closed, non-null case. On the resilient flow, a failed evidence check or reopen
   * puts the case into resolution and sets up a task instead of failing the whole reopen.
   * Otherwise the case is reopened directly, and any error reaches the caller.
   */
  private void checkAndUpdateApplicationCaseStatus(
    norvora.commonintake.impl.ApplicationCase applicationCase, APPCASEREOPENREASONEntry reopenReason,
    String comments) throws InformationalException, AppException {

    if (applicationCase != null &&
      applicationCase.getLifecycleState().equals(APPLICATIONCASESTATUSEntry.CLOSED)) {

      // The choice between the two paths is read from configuration on every call.
      if (Configuration.getBooleanProperty(EnvVars.ENV_INTAKE_USE_RESILIENT_FLOW)) {
        try {
          // Evidence is validated first; an InformationalException from either this call or the
          // reopen switches to the resolution path below.
          coreAbstraction.validateEvidence(applicationCase);
          applicationCase.reopen(reopenReason, comments,
            applicationCase.getVersionNo());
        } catch (InformationalException e) {
          // After the case is put into resolution, a task already linked to the case is reset to
          // not started; if no task is linked, a workflow is started to create one.
          applicationCase.initiateResolution();
          ReadByCaseIDKey readByCaseIDKey = new ReadByCaseIDKey();
          readByCaseIDKey.caseID = applicationCase.getID();
          NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
          // The NotFoundIndicator records a missing link, so no exception is raised when none
          // exists.
          CaseTaskLinkDtls caseTaskLinkDtls = CaseTaskLinkFactory.newInstance().readByCaseID(
            notFoundIndicator, readByCaseIDKey);

          if (!notFoundIndicator.isNotFound()) {

            Task taskObj = TaskFactory.newInstance();
            TaskStatusDetails taskStatusDetails = new TaskStatusDetails();
            TaskKey taskKey = new TaskKey();

            taskKey.taskID = caseTaskLinkDtls.taskID;

            taskStatusDetails.status = TASKSTATUSEntry.NOTSTARTED.getCode();
            // The task's version is read just before modifyStatus so that the status change
            // carries its current version number.
            taskStatusDetails.versionNo = taskObj.readVersionNo(taskKey).versionNo;

            taskObj.modifyStatus(taskKey, taskStatusDetails);

          }
           else {
            // Start workflow to create a task
            ParticipantAndCaseDetails participantAndCaseDetails = new ParticipantAndCaseDetails();
            // The APPLICATIONCASEREOPENEDTASK process receives the case ID, reference, primary
            // participant name and the current time as its submission time.
            List<DeepCloneable> enactmentStructs = new ArrayList<DeepCloneable>();

            participantAndCaseDetails.caseID = applicationCase.getID();
            participantAndCaseDetails.caseRef = applicationCase.getCaseReference();
            participantAndCaseDetails.submissionDateTime = DateTime.getCurrentDateTime();
            participantAndCaseDetails.primaryParticipantName = applicationCase.getConcernRole().getName();

            enactmentStructs.add(participantAndCaseDetails);

            EnactmentService.startProcess("APPLICATIONCASEREOPENEDTASK",
              enactmentStructs);

          }

        }
      } else
      {
        /*
         * Reopen the related application case since the program is being
         * re-opened.
         */
        applicationCase.reopen(reopenReason, comments, applicationCase.getVersionNo());
      }
    }
  }

  /**
   * Adds every validation error it finds before failing, so the caller sees all problems at once.
   */
  private void validateReopenDetails(IntakeProgramApplication program,
    Date reopenDate) throws InformationalException, AppException {

    Date completionDate = new Date(program.getDisposedDateTime().asLong());

    // Only a date before completion fails, so reopening on the completion day itself is allowed.
    if (reopenDate.before(completionDate)) {

      ValidationHelper.addValidationError(PROGRAMREOPENExceptionCreator.ERR_REOPEN_DATE_MUST_NOT_BE_BEFORE_PROGRAM_COMPLETION_DATE(program.getProgramType().name().getValue()));
    }

    // Today is accepted; any later date is rejected.
    if (reopenDate.after(Date.getCurrentDate())) {

      ValidationHelper.addValidationError(PROGRAMREOPENExceptionCreator.ERR_REOPEN_DATE_AFTER_CURRENT_DATE());

    }

    // Another program on the case with the same type name that is pending or failed authorization
    // blocks the reopen with one shared error.
    if (doesProgramWithNameAndTypeExistForApplicationCase(
    program,
    IntakeProgramApplicationStatusEntry.PENDING) ||
    doesProgramWithNameAndTypeExistForApplicationCase(program,
      IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {

      ValidationHelper.addValidationError(PROGRAMREOPENExceptionCreator.ERR_PROGRAM_ALREADY_ASSOCIATED_WITH_APPLICATION_CASE());

    }

    // An approved program of the same type on the case gets its own error, and both errors can be
    // raised together.
    if (doesProgramWithNameAndTypeExistForApplicationCase(
      program, IntakeProgramApplicationStatusEntry.APPROVED)) {

      ValidationHelper.addValidationError(PROGRAMREOPENExceptionCreator.ERR_PROGRAM_ALREADY_AUTHORIZED_WITH_APPLICATION_CASE());

    }

    /*
     * Where the program type does not allow multiple applications, no case
     * member may already have a pending application of that type on an
     * application case.
     */

    ProgramType programType = program.getProgramType();

    // Program types that allow multiple applications skip the per-member pending check.
    if (!programType.getMultipleAppIndicator()) {
      checkForPendingIntakeProgramApplication(program, getApplicationCase(program),
        programType);
    }

    // Throws when any check above has added an error; otherwise the method returns normally.
    ValidationHelper.failIfErrorsExist();

  }

  /*
   * Check whether the same program with the same name and type exists for an
   * application case
   */
  private boolean doesProgramWithNameAndTypeExistForApplicationCase(
    IntakeProgramApplication programToReopen,
    IntakeProgramApplicationStatusEntry status) {

    // Types are matched by their name value, the program itself is excluded by ID, and the loop
    // stops at the first match.
    boolean programWithStatusExist = false;

    for (IntakeProgramApplication intakeProgramApplication : getApplicationCase(
      programToReopen).getPrograms()) {

      if ((!intakeProgramApplication.getID().equals(programToReopen.getID())) &&
        (programToReopen.getProgramType().name().getValue().equals(
          intakeProgramApplication.getProgramType().name().getValue())) &&
          (intakeProgramApplication.getLifecycleState().equals(status))) {

        programWithStatusExist = true;
        break;

      }
    }

    return programWithStatusExist;
  }

  /*
   * Adds a validation error for each pending application of the program type
   * held by an active case member on an application case, other than the
   * program being reopened.
   */
  private void checkForPendingIntakeProgramApplication(IntakeProgramApplication programToReopen,
    norvora.commonintake.impl.ApplicationCase applicationCase, ProgramType programType) {

    // Only active case members are checked.
    List<CaseParticipantRole> caseMembers = applicationCase.listActiveCaseMembers();

    for (CaseParticipantRole caseParticipantRole : caseMembers) {

      ConcernRole concernRole = caseParticipantRole.getConcernRole();

      List<IntakeProgramApplication> pendingPrograms = this.intakeProgramApplicationDAO.listPendingByProgramTypeAndConcernRole(
        programType, concernRole);

      for (IntakeProgramApplication intakeProgramApplication : pendingPrograms) {

        // The program being reopened is excluded: once reopened, it is pending itself.
        if (intakeProgramApplication.getID().equals(programToReopen.getID())) {
          // Skipping by ID stops the program's own pending state from blocking a later
          // modifyReopenDetails validation.
          continue;
        }

        List<Long> associatedCases = intakeProgramApplication.listAssociatedCases();

        for (Long caseID : associatedCases) {

          CaseHeader caseHeader = this.caseHeaderDAO.get(
            caseID);

          // Only application cases count; a pending application linked to cases of other types
          // adds no error. One application on two application cases adds two errors.
          if (caseHeader.getCaseType().equals(
            CASETYPECODEEntry.APPLICATION_CASE)) {

            ValidationHelper.addValidationError(APPLICATIONCASEExceptionCreator.ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE(
              programType.name().getValue(), concernRole.getName(),
              caseHeader.getName(), caseHeader.getCaseReference()));
          }
        }
      }
    }
  }

}

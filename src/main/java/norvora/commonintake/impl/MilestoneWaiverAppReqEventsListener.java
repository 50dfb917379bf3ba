package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.approvalrequest.impl.ApprovalRequest;
import norvora.approvalrequest.impl.ApprovalRequestDAO;
import norvora.codetable.WORKINGHOURSTYPE;
import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.core.fact.MaintainWorkingPatternFactory;
import norvora.core.intf.MaintainWorkingPattern;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.fact.MilestoneDeliveryFactory;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.core.sl.struct.ReadMilestoneDeliveryDetails;
import norvora.core.struct.WorkingPatternOwnerDateTimeTypeKey;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.milestonewaiver.impl.MilestoneWaiverAppReqEvents;
import norvora.milestonewaiver.impl.MilestoneWaiverApprovalRequest;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDeliveryDAO;
import norvora.piwrapper.organization.impl.Organisation;
import norvora.piwrapper.organization.impl.OrganisationDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;

/**
 * Listens for milestone waiver approvals and recalculates the warning date of
 * the milestone delivery of a program application.
 */
class MilestoneWaiverAppReqEventsListener
    implements MilestoneWaiverAppReqEvents {

  @Inject
  private CICoreAbstraction coreAbstraction;
  @Inject
  private OrganisationDAO organisationDAO;
  @Inject
  private ApprovalRequestDAO approvalRequestDAO;
  @Inject
  private MilestoneDeliveryDAO milestoneDeliveryDAO;
  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Runs after a waiver approval. Only a milestone delivery linked to an intake program
   * application gets its warning date recalculated.
   */
  public void postApprove(MilestoneWaiverApprovalRequest milestoneWaiverApprovalReq)
    throws AppException, InformationalException {

    // during approval recalculate warning date depending upon working days, business
    // days at program level
    norvora.core.sl.entity.struct.MilestoneDeliveryKey milestoneDeliveryKey =
      new norvora.core.sl.entity.struct.MilestoneDeliveryKey();
    milestoneDeliveryKey.milestoneDeliveryID =
        milestoneWaiverApprovalReq.getMilestoneDeliveryID();

    //  Read the milestone delivery
    MilestoneDelivery milestoneDelivery =
        milestoneDeliveryDAO.get(milestoneDeliveryKey.milestoneDeliveryID);

    IntakeProgramApplication intakeProgramApplication =
        intakeProgramApplicationDAO.readByMilestoneDelivery(milestoneDelivery);
    // Without a program application there is no program type to decide between business days and
    // calendar days, so the delivery is left as it is.
    if (null == intakeProgramApplication) {
      return;
    }

    updateWarningDateOnApproval(milestoneWaiverApprovalReq);
  }

  //  Read milestone delivery,modify based on approved extension date during approval
  protected void updateWarningDateOnApproval(
    MilestoneWaiverApprovalRequest milestoneWaiverApprovalReq)
    throws AppException, InformationalException {

    ApprovalRequest approvalRequest =
        approvalRequestDAO.get(milestoneWaiverApprovalReq.getApprovalRequestID());

    // Only an APPROVED request moves the warning date. Any other status leaves the delivery
    // unchanged.
    if (approvalRequest.getStatus().equals(APPROVALREQUESTSTATUSEntry.APPROVED)) {

      // Get milestone delivery Interface
      final norvora.core.sl.intf.MilestoneDelivery milestoneDeliveryObj =
        MilestoneDeliveryFactory.newInstance();

      // create milestone delivery key
      MilestoneDeliveryKey milestoneDeliveryKey = new MilestoneDeliveryKey();
      milestoneDeliveryKey.milestoneDeliveryID =
          milestoneWaiverApprovalReq.getMilestoneDeliveryID();

      // Read milestone delivery Interface
      final ReadMilestoneDeliveryDetails readmilestoneDeliveryDtls =
        milestoneDeliveryObj.read(milestoneDeliveryKey);

      final MilestoneDeliveryDtls modifyMilestoneDeliveryDtls =
        new MilestoneDeliveryDtls();
      Date newWarningDate;

      MilestoneDelivery milestoneDelivery =
          milestoneDeliveryDAO.get(milestoneDeliveryKey.milestoneDeliveryID);

      // extension date in terms of calendar dates
      int numberDaysExtended = milestoneWaiverApprovalReq.getApprovedExpEndDate().
        subtract(
          milestoneWaiverApprovalReq.getOriginalExpEndDate());

      IntakeProgramApplication intakeProgramApplication =
          intakeProgramApplicationDAO.
            readByMilestoneDelivery(milestoneDelivery);

      // The extension is counted in calendar days, e.g. an original end date of the 10th and an
      // approved end date of the 13th give 3. With business days, only the working days among
      // those 3 are added, so 2 working days in the period move the warning date on by 2 working
      // days.
      if (intakeProgramApplication.getProgramType().getUseBusinessDaysInd()) {

        // the extended period may contain non-working days; if we used these as the extension,
        // we may not actually extend the warning date in calendar terms (e.g. if the extension
        // period has a public holiday and no working days
        // return the number of working days that exist in the extension period
        newWarningDate = calulateExtendedWorkingDateUsingBusinessDays(
          numberDaysExtended, milestoneWaiverApprovalReq, milestoneDelivery);
      } else {
        // no business days: just add the number
        // of extension days to the original warning date
        newWarningDate = milestoneDelivery.getWarningDate().addDays(numberDaysExtended);
      }

      // Set the warning date
      modifyMilestoneDeliveryDtls.dtls.warningDate = newWarningDate;
      // Every other field is copied from the delivery as read, so the modify call changes only the
      // warning date. The version number read above is passed through with the record.
      modifyMilestoneDeliveryDtls.dtls.actualEndDate =
        milestoneDelivery.getActualEndDate();
      modifyMilestoneDeliveryDtls.dtls.actualStartDate =
        milestoneDelivery.getActualStartDate();
      modifyMilestoneDeliveryDtls.dtls.caseID =
        readmilestoneDeliveryDtls.readDetails.caseID;
      modifyMilestoneDeliveryDtls.dtls.milestoneDeliveryID =
        milestoneDelivery.getID();
      modifyMilestoneDeliveryDtls.dtls.comments =
        milestoneDelivery.getComments();
      modifyMilestoneDeliveryDtls.dtls.expectedEndDate =
        milestoneDelivery.getExpectedEndDate();
      modifyMilestoneDeliveryDtls.dtls.expectedStartDate =
        milestoneDelivery.getExpectedStartDate();
      modifyMilestoneDeliveryDtls.dtls.milestoneConfigurationID =
        milestoneDelivery.getMilestoneConfiguration().getID();
      modifyMilestoneDeliveryDtls.dtls.ownerUserName =
        milestoneDelivery.getOwner().getUsername();
      modifyMilestoneDeliveryDtls.dtls.status =
        milestoneDelivery.getLifecycleState().getCode();
      modifyMilestoneDeliveryDtls.dtls.versionNo =
        milestoneDelivery.getVersionNo();

      coreAbstraction.modifyMilestoneDelivery(modifyMilestoneDeliveryDtls);

    }
  }

  /*
  *  Given an extension amount N in terms of calendar days, count the working
  *  days in the period and move the warning date on by that many working days.
   */
  protected Date calulateExtendedWorkingDateUsingBusinessDays(
    int daysExtended,
    MilestoneWaiverApprovalRequest milestoneWaiverApprovalReq,
    MilestoneDelivery milestoneDeliveryDtls) throws InformationalException {

    // Get the org working pattern
    final Organisation organisation = organisationDAO.get();
    final MaintainWorkingPattern maintainWorkingPattern =
      MaintainWorkingPatternFactory.newInstance();

    // Uses the organisation's default working hours type for every open-day and next-working-day
    // lookup.
    final WorkingPatternOwnerDateTimeTypeKey workingPatternOwnerDateTimeTypeKey =
      new WorkingPatternOwnerDateTimeTypeKey();

    workingPatternOwnerDateTimeTypeKey.organisationID = organisation.getID();
    workingPatternOwnerDateTimeTypeKey.workingHoursType =
      WORKINGHOURSTYPE.DEFAULTCODE;

    boolean dateIsAWorkingDayInd = false;
    int numBusinessDays = 0;

    // Checks the days after the original end date, up to and including the approved end date. If
    // the extension is zero or negative, the loop does not run and no working days are counted.
    for (int i = 1; i <= daysExtended; i++) {

      final Date dateInDurationPeriodToCheckFor =
        milestoneWaiverApprovalReq.getOriginalExpEndDate().addDays(i);
      final DateTime dateTimeInDurationPeriodToCheckFor =
        dateInDurationPeriodToCheckFor.getDateTime();
      workingPatternOwnerDateTimeTypeKey.dateTime =
        dateTimeInDurationPeriodToCheckFor;
      try {
        dateIsAWorkingDayInd =
          maintainWorkingPattern.isWorkingPatternOwnerOpen(
            workingPatternOwnerDateTimeTypeKey);
      } catch (final AppException appEx) {

        final Date warningDate = milestoneDeliveryDtls.getWarningDate();
        return warningDate.addDays(daysExtended);
      }
      if (dateIsAWorkingDayInd) {
        numBusinessDays++;
      }

    }
    Date updatedWarningDate = milestoneDeliveryDtls.getWarningDate();
    // The search starts from the current warning date, not the original end date.
    workingPatternOwnerDateTimeTypeKey.dateTime =
      milestoneDeliveryDtls.getWarningDate().getDateTime();
    // Each result becomes the date of the next lookup, so the loop steps forward once per counted
    // working day.
    for (int i = 0; i < numBusinessDays; i++) {
      try {
        updatedWarningDate =
          maintainWorkingPattern.getNextWorkingDate(
            workingPatternOwnerDateTimeTypeKey);
      } catch (final AppException appEx) {
        // Same calendar-day fallback as above, if a next working date cannot be found.
        return milestoneDeliveryDtls.getWarningDate().addDays(daysExtended);
      }
      workingPatternOwnerDateTimeTypeKey.dateTime =
        updatedWarningDate.getDateTime();
    }

    return updatedWarningDate;

  }
}

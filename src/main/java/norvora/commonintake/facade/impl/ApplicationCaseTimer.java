/*
 * Provides the timer operations for an application case. It lists the case's in-progress milestone
 * deliveries as timers and requests extensions to them as milestone waiver approval requests,
 * which can then be approved, edited and approved, rejected or shown. An extension starts in
 * extendTimer, which checks the date through validateExtendTimerDate, makes sure the case has a
 * supervisor, creates the waiver request and may approve it at once. approveTimerExtension and
 * editAndApproveTimerExtension both rewrite the stored request through modifyWaiverApprovalRequest
 * before approving it. The DAOs and helper are injected into private fields by the constructor,
 * while factory-built service objects are created fresh on each call.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.approvalrequest.impl.ApprovalRequest;
import norvora.approvalrequest.impl.ApprovalRequestDAO;
import norvora.codetable.ORGOBJECTTYPE;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.WORKINGHOURSTYPE;
import norvora.codetable.impl.APPROVALREQUESTSTATUSEntry;
import norvora.codetable.impl.MILESTONESTATUSCODEEntry;
import norvora.codetable.impl.REJECTIONREASONEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApproveTimerExtensionKey;
import norvora.commonintake.facade.struct.EditAndApproveTimerExtensionKey;
import norvora.commonintake.facade.struct.EnactTimerWorkflowDetails;
import norvora.commonintake.facade.struct.ExtendTimerKey;
import norvora.commonintake.facade.struct.MilestoneDeliveryIDKey;
import norvora.commonintake.facade.struct.MilestoneWaiverRequestIDKey;
import norvora.commonintake.facade.struct.RejectTimerExtensionKey;
import norvora.commonintake.facade.struct.RequestedExpEndDateDetails;
import norvora.commonintake.facade.struct.TimerDetails;
import norvora.commonintake.facade.struct.TimerDetailsList;
import norvora.commonintake.facade.struct.TimerExtensionApprovalDetails;
import norvora.commonintake.facade.struct.TimerExtensionDetails;
import norvora.commonintake.facade.struct.TimerExtensionDetailsList;
import norvora.commonintake.facade.struct.TimerExtensionRejectionDetails;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.message.impl.APPLICATIONCASETIMERSExceptionCreator;
import norvora.core.facade.struct.MWRequestDetails;
import norvora.core.fact.MaintainWorkingPatternFactory;
import norvora.core.fact.UsersFactory;
import norvora.core.intf.MaintainWorkingPattern;
import norvora.core.intf.Users;
import norvora.core.sl.entity.fact.MilestoneWaiverApprovalCheckFactory;
import norvora.core.sl.entity.fact.MilestoneWaiverApprovalRequestFactory;
import norvora.core.sl.entity.intf.MilestoneWaiverApprovalCheck;
import norvora.core.sl.entity.struct.MWaiverRequestDetails;
import norvora.core.sl.entity.struct.MWaiverRequestDetailsList;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.entity.struct.MilestoneWaiverAppUserID;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalCheckDtlsList;
import norvora.core.sl.entity.struct.MilestoneWaiverApprovalRequestDtls;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.entity.struct.RejectionReasonAndCommentsDetails;
import norvora.core.sl.fact.CaseUserRoleFactory;
import norvora.core.sl.fact.MilestoneDeliveryFactory;
import norvora.core.sl.intf.CaseUserRole;
import norvora.core.sl.intf.MilestoneDelivery;
import norvora.core.sl.struct.MilestoneDeliveryDetailsList;
import norvora.core.sl.struct.ReasonEndDateComments;
import norvora.core.sl.struct.UserNameAndFullName;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.SearchByOrgUnitStatusKey;
import norvora.core.struct.SearchUsernameByOrgUnitStatusForLeadUserDetailsList;
import norvora.core.struct.UserNameKey;
import norvora.core.struct.WorkingPatternOwnerDateTimeTypeKey;
import norvora.milestonewaiver.impl.MilestoneWaiverApprovalRequest;
import norvora.milestonewaiver.impl.MilestoneWaiverApprovalRequestDAO;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDeliveryDAO;
import norvora.piwrapper.organization.impl.OrganisationDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * ApplicationCaseTimer facade
 */

@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ApplicationCaseTimer
        extends norvora.commonintake.facade.base.ApplicationCaseTimer {

    /**
     * Creates, reads and searches milestone waiver approval requests; the DAO-built request
     * objects also carry the approve, reject and modify operations used below.
     */
    @Inject
    private MilestoneWaiverApprovalRequestDAO milestoneWaiverApprovalRequestDAO;

    /**
     * Reads the generic approval request linked to a waiver request by its approval request ID,
     * which holds the status, requester and decision details.
     */
    @Inject
    private ApprovalRequestDAO approvalRequestDAO;

    /**
     * Loads milestone deliveries by ID, giving their lifecycle state, dates, configuration and
     * owning case.
     */
    @Inject
    private MilestoneDeliveryDAO milestoneDeliveryDAO;

    /**
     * Supplies the timer warning icon for listTimers and the extension details panel for
     * listTimerExtensions.
     */
    @Inject
    private ApplicationTimerHelper applicationTimerHelper;

    /**
     * Resolves the program application for a milestone delivery so its program type can be read,
     * for display and for the business-day rule.
     */
    @Inject
    private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

    /**
     * get() is called with no key and its ID selects the organisation whose working pattern
     * decides business days.
     */
    @Inject
    private OrganisationDAO organisationDAO;

    /**
     * Reads the application case whose lifecycle state decides whether timers may be extended.
     */
    @Inject
    private ApplicationCaseDAO applicationCaseDAO;

    protected ApplicationCaseTimer() {
        // Fields are filled by the shared Guice injector rather than by constructor injection, so
        // they are set before any facade method can run; a subclass must reach this constructor
        // for the DAOs to be present.
        GuiceWrapper.getInjector().injectMembers(this);
    }

    /**
     * List timer information for an application.
     */
    @Override
    public TimerDetailsList listTimers(ApplicationCaseKey key)
            throws AppException, InformationalException {

        final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
        // The case is read once and its lifecycle state is reused for every timer in the loop.
        final norvora.commonintake.impl.ApplicationCase applicationCase =
                applicationCaseDAO.get(key.applicationCaseID);
        caseHeaderKey.caseID = key.applicationCaseID;
        final MilestoneDelivery milestoneDeliveryObj =
                MilestoneDeliveryFactory.newInstance();
        final MilestoneDeliveryDetailsList milestoneDeliveryDetailsList =
                milestoneDeliveryObj.listAllMilestoneDeliveries(caseHeaderKey);
        final TimerDetailsList timerDetailsList = new TimerDetailsList();

        // Each delivery from the service-layer list is reloaded through the DAO to get its
        // lifecycle state and configuration; deliveries that are not in progress add nothing, so
        // the result can be empty.
        for (int i = 0; i < milestoneDeliveryDetailsList.dtlsList.dtls
                .size(); i++) {
            final norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery milestoneDelivery =
                    milestoneDeliveryDAO.get(milestoneDeliveryDetailsList.dtlsList.dtls
                            .item(i).milestoneDeliveryID);
            final TimerDetails timerDetails = new TimerDetails();
            if (milestoneDelivery.getLifecycleState().equals(
                    MILESTONESTATUSCODEEntry.INPROGRESS)) {
                final MilestoneConfiguration milestoneConfig =
                        milestoneDelivery.getMilestoneConfiguration();

                final ProgramType programType = intakeProgramApplicationDAO
                        .readByMilestoneDelivery(milestoneDelivery)
                        .getProgramType();

                // No extension is offered while the case is still being created or authorised; in
                // any other state the milestone configuration's waiver-allowed flag decides, e.g.
                // an open case whose configuration allows waivers gets isExtendAllowed true.
                if (applicationCase.getLifecycleState().equals(
                        APPLICATIONCASESTATUSEntry.CREATED)
                        || applicationCase.getLifecycleState().equals(
                                APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS)) {
                    timerDetails.isExtendAllowed = false;
                } else {
                    timerDetails.isExtendAllowed =
                            milestoneConfig.getWaiverAllowedInd();
                }
                timerDetails.programName = programType.name().getValue();
                timerDetails.milestoneDeliveryID =
                        milestoneDelivery.getID();
                final norvora.util.type.Date warningDate =
                        milestoneDelivery.getWarningDate();
                timerDetails.expiryDate =
                        milestoneDelivery.getExpectedEndDate();
                // The icon is chosen from the warning date, the expected end date and the program
                // type together, so the same dates can give different icons for different
                // programs.
                timerDetails.timerImage =
                        applicationTimerHelper.getTimerWarningIcon(warningDate,
                                timerDetails.expiryDate, programType);
                timerDetailsList.dtls.addRef(timerDetails);
            }

        }
        return timerDetailsList;
    }

    @Override
    public void extendTimer(ExtendTimerKey extendTimerKey)
            throws AppException, InformationalException {
        // The requested date is validated before the reason, so a date error is raised ahead of a
        // missing-reason error.
        validateExtendTimerDate(extendTimerKey);
        // equals is called on the reason, so it must be non-null; an empty reason adds a
        // validation error and stops the request.
        if (extendTimerKey.reason.equals("")) {
            ValidationHelper.addValidationError(
                    APPLICATIONCASETIMERSExceptionCreator
                            .ERR_MISSING_EXTEND_REASON());
            ValidationHelper.failIfErrorsExist();
        }
        // Two request objects are used: the DAO one creates and approves the request, while the
        // service-layer one is only used afterwards to search requests by delivery.
        final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                milestoneWaiverApprovalRequestDAO
                        .newInstance();
        final norvora.core.sl.entity.intf.MilestoneWaiverApprovalRequest mwApprovalRequest =
                MilestoneWaiverApprovalRequestFactory.newInstance();
        final MilestoneDeliveryKey milestoneDeliveryKey =
                new MilestoneDeliveryKey();
        final CaseUserRole caseUserRoleObj = CaseUserRoleFactory.newInstance();
        final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
        final norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery milestoneDelivery =
                milestoneDeliveryDAO.get(extendTimerKey.milestoneDeliveryID);
        final MilestoneConfiguration milestoneConfig =
                milestoneDelivery.getMilestoneConfiguration();
        final MilestoneWaiverApprovalRequestDtls milestoneWaiverApprovalRequestDtls =
                new MilestoneWaiverApprovalRequestDtls();
        milestoneWaiverApprovalRequestDtls.requestComments =
                extendTimerKey.reason;
        milestoneWaiverApprovalRequestDtls.requestedExpEndDate =
                extendTimerKey.requestedExpiryDate;
        milestoneWaiverApprovalRequestDtls.milestoneDeliveryID =
                extendTimerKey.milestoneDeliveryID;
        // The original end date is the delivery's current expected end date, so the request
        // records the timer as it stood before extension; the requested date is today.
        milestoneWaiverApprovalRequestDtls.originalExpEndDate =
                milestoneDelivery.getExpectedEndDate();
        milestoneWaiverApprovalRequestDtls.requestedDate =
                norvora.util.type.Date.getCurrentDate();

        // The supervisor is looked up on the delivery's own case, not on extendTimerKey.caseID.
        caseHeaderKey.caseID = milestoneDelivery.getCase().getID();
        final UserNameAndFullName userName =
                caseUserRoleObj.readSupervisor(caseHeaderKey);
        if (userName == null || userName.userName.equals("")) {
            // The case has no supervisor: assign one before creating the request
            final UserNameKey userNameKey = new UserNameKey();
            userNameKey.userName = norvora.util.transaction.TransactionInfo
                    .getProgramUser();

            // If the current program user is a supervisor for the case, that user is linked as the
            // case supervisor; the reason, end date and comments struct is passed empty.
            if (caseUserRoleObj.isUserSupervisor(caseHeaderKey, userNameKey).isUserSupervisor) {
                final OrgObjectLinkDtls orgObjectLinkDtls =
                        new OrgObjectLinkDtls();
                final ReasonEndDateComments reasonEndDateComments =
                        new ReasonEndDateComments();
                orgObjectLinkDtls.orgObjectType = ORGOBJECTTYPE.USER;
                orgObjectLinkDtls.userName = norvora.util.transaction.TransactionInfo
                        .getProgramUser();
                caseUserRoleObj.modifyWithNewSupervisor(caseHeaderKey,
                        orgObjectLinkDtls, reasonEndDateComments);
            } else {
                // Otherwise a supervisor is sought from the org unit of the user's first
                // waiver-approval-check record: the lead user of that unit, active and effective
                // today, becomes the case supervisor.
                final Users usersObj = UsersFactory.newInstance();
                final MilestoneWaiverApprovalCheck milestoneWaiverApprovalCheck =
                        MilestoneWaiverApprovalCheckFactory.newInstance();
                final MilestoneWaiverAppUserID waiverUser =
                        new MilestoneWaiverAppUserID();
                waiverUser.userName = norvora.util.transaction.TransactionInfo
                        .getProgramUser();
                final MilestoneWaiverApprovalCheckDtlsList milestoneWaiverApprovalCheckDtls =
                        milestoneWaiverApprovalCheck.searchByUserName(waiverUser);
                final SearchByOrgUnitStatusKey searchByOrgUnitStatusKey =
                        new SearchByOrgUnitStatusKey();
                searchByOrgUnitStatusKey.organisationStructureID =
                        caseUserRoleObj.readOrganisationStructureID().organisationStructureID;
                // With no approval-check records the org unit ID is left at its default, and the
                // lead-user search runs with it.
                if (milestoneWaiverApprovalCheckDtls.dtls.size() > 0) {
                    searchByOrgUnitStatusKey.organisationUnitID =
                            milestoneWaiverApprovalCheckDtls.dtls
                                    .get(0).organisationUnitID;
                }
                searchByOrgUnitStatusKey.recordStatus = RECORDSTATUS.NORMAL;
                searchByOrgUnitStatusKey.effectiveDate =
                        norvora.util.type.Date.getCurrentDate();
                final SearchUsernameByOrgUnitStatusForLeadUserDetailsList userDetailsList =
                        usersObj.searchUsernameByOrgUnitStatusForLeadUser(
                                searchByOrgUnitStatusKey);
                // When no lead user is found no supervisor is assigned, but the waiver request is
                // still created below.
                if (userDetailsList.dtls.size() > 0) {
                    final OrgObjectLinkDtls orgObjectLinkDtls =
                            new OrgObjectLinkDtls();
                    final ReasonEndDateComments reasonEndDateComments =
                            new ReasonEndDateComments();
                    orgObjectLinkDtls.orgObjectType = ORGOBJECTTYPE.USER;
                    orgObjectLinkDtls.userName =
                            userDetailsList.dtls.get(0).username;
                    caseUserRoleObj.modifyWithNewSupervisor(caseHeaderKey,
                            orgObjectLinkDtls, reasonEndDateComments);
                }
            }
             // Both branches create the same request; the supervisor handling only runs first when
             // the case had none.
             milestoneWaiverApprovalRequest.createWaiverRequest(
                     milestoneWaiverApprovalRequestDtls);
        } else {
            milestoneWaiverApprovalRequest.createWaiverRequest(
                    milestoneWaiverApprovalRequestDtls);
        }
        milestoneDeliveryKey.milestoneDeliveryID =
                milestoneDelivery.getID();
        // All waiver requests of the delivery are searched, including the one just created, to
        // find a submitted request to approve automatically.
        final MWaiverRequestDetailsList mwaiverRequestDetailsList =
                mwApprovalRequest.searchByMilestoneDeliveryID(
                        milestoneDeliveryKey);
        for (final MWaiverRequestDetails mWaiverRequestDetails : mwaiverRequestDetailsList.dtls
                .items()) {
            // Auto-approval happens only when the milestone configuration does not require a
            // waiver; e.g. with waiverRequiredInd false and one submitted request, it is approved
            // at once, while with true it stays submitted for a supervisor.
            if (APPROVALREQUESTSTATUSEntry.SUBMITTED.getCode().equals(
                    mWaiverRequestDetails.approvalReqStatus)
                    && !milestoneConfig.getWaiverRequiredInd()) {
                milestoneWaiverApprovalRequest.approve(
                        mWaiverRequestDetails.waiverApprovalRequestID, true);
                // The break approves at most one submitted request per call.
                break;
            }

        }
    }

    @Override
    public void approveTimerExtension(
            final ApproveTimerExtensionKey approveExtensionKey)
            throws AppException, InformationalException {
        final MilestoneWaiverApprovalRequest approvalRequest =
                milestoneWaiverApprovalRequestDAO
                        .get(approveExtensionKey.milestoneWaiverRequestID);
        // The zero date makes modifyWaiverApprovalRequest keep the stored requested end date, so
        // only the approval comments change before the request is approved.
        modifyWaiverApprovalRequest(approvalRequest, Date.kZeroDate, approveExtensionKey.approvalComments);
        approvalRequest.approve(approveExtensionKey.milestoneWaiverRequestID,
                true);
    }

    @Override
    public TimerExtensionDetailsList listTimerExtensions(
            final MilestoneDeliveryIDKey milestonedeliveryIDKey)
            throws AppException, InformationalException {
        final norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery milestoneDelivery =
                milestoneDeliveryDAO.get(milestonedeliveryIDKey.milestoneDeliveryID);
        final MilestoneDeliveryKey milestoneDeliveryKey =
                new MilestoneDeliveryKey();
        milestoneDeliveryKey.milestoneDeliveryID =
                milestonedeliveryIDKey.milestoneDeliveryID;
        // The DAO search returns the waiver requests of the delivery, each of which is reloaded
        // individually to read its dates and linked approval request.
        final MWRequestDetails mWRequestDetails =
                milestoneWaiverApprovalRequestDAO.searchByMilestoneDeliveryID(milestoneDeliveryKey);
        final TimerExtensionDetailsList timerExtensionDetailsList =
                new TimerExtensionDetailsList();
        for (int i = 0; i < mWRequestDetails.dtlsList.dtls.size(); i++) {
            final TimerExtensionDetails timerExtensionDetails =
                    new TimerExtensionDetails();
            final MWaiverRequestDetails mWaiverRequestDetails =
                    mWRequestDetails.dtlsList.dtls.get(i);
            final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                    milestoneWaiverApprovalRequestDAO
                            .get(mWaiverRequestDetails.waiverApprovalRequestID);
            final ApprovalRequest approvalRequest =
                    approvalRequestDAO.get(milestoneWaiverApprovalRequest.getApprovalRequestID());
            // Submitted and rejected requests show the requested end date; approved ones show the
            // approved end date; for any other status the dates, user and button flag are left
            // unset while the common fields below are still filled.
            if (approvalRequest.getStatus().equals(
                    APPROVALREQUESTSTATUSEntry.SUBMITTED)
                    || approvalRequest.getStatus().equals(
                            APPROVALREQUESTSTATUSEntry.REJECTED)) {
                final UserNameKey userNameKey = new UserNameKey();

                final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
                caseHeaderKey.caseID =
                        milestoneDelivery.getCase().getID();
                userNameKey.userName = norvora.util.transaction.TransactionInfo
                        .getProgramUser();
                final CaseUserRole caseUserRoleObj =
                        CaseUserRoleFactory.newInstance();
                // Approve and reject are offered only when all three hold: the request is
                // submitted, the current program user supervises the case, and the delivery is
                // still in progress; a rejected request, for example, always gets false.
                if (APPROVALREQUESTSTATUSEntry.SUBMITTED.equals(approvalRequest
                        .getStatus())
                        && caseUserRoleObj.isUserSupervisor(caseHeaderKey,
                                userNameKey).isUserSupervisor
                        && milestoneDelivery.getLifecycleState().equals(
                                MILESTONESTATUSCODEEntry.INPROGRESS)) {
                    timerExtensionDetails.enableTimerApproveAndReject = true;
                } else {
                    timerExtensionDetails.enableTimerApproveAndReject = false;
                }
                timerExtensionDetails.extendedExpEndDate =
                        milestoneWaiverApprovalRequest.getRequestedExpEndDate();
                timerExtensionDetails.dateExtended =
                        milestoneWaiverApprovalRequest.getRequestedDate();
                timerExtensionDetails.user =
                        approvalRequest.getRequestedByUsername();

            } else if (approvalRequest.getStatus().getCode().equals(
                    APPROVALREQUESTSTATUSEntry.APPROVED.getCode())) {
                timerExtensionDetails.extendedExpEndDate =
                        milestoneWaiverApprovalRequest.getApprovedExpEndDate();
                timerExtensionDetails.dateExtended =
                        milestoneWaiverApprovalRequest.getRequestedDate();
                timerExtensionDetails.enableTimerApproveAndReject = false;
                timerExtensionDetails.user =
                        approvalRequest.getRequestedByUsername();
            }

            timerExtensionDetails.milestoneWaiverRequestID =
                    mWaiverRequestDetails.waiverApprovalRequestID;
            timerExtensionDetails.reason =
                    milestoneWaiverApprovalRequest.getRequestedComments();
            timerExtensionDetails.status =
                    approvalRequest.getStatus().getCode();
            timerExtensionDetails.extendedBY =
                    approvalRequest.getRequestedByFullname();
            // The panel is chosen last so the helper receives the details with every other field
            // already set.
            timerExtensionDetails.extensionDetailsPanelURL =
                    applicationTimerHelper.determineExtensionPagePanel(
                            timerExtensionDetails)
                            .getInternalURI();
            timerExtensionDetailsList.dtls.addRef(timerExtensionDetails);

        }

        return timerExtensionDetailsList;
    }

    protected void validateExtendTimerDate(final ExtendTimerKey key)
            throws InformationalException {
        final norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery milestoneDelivery =
                milestoneDeliveryDAO.get(key.milestoneDeliveryID);
        final ProgramType programType = intakeProgramApplicationDAO
                .readByMilestoneDelivery(milestoneDelivery)
                .getProgramType();
        // The requested date must be strictly after the current expected end date; requesting the
        // same day or any earlier day adds an error and stops validation.
        if (key.requestedExpiryDate.before(milestoneDelivery.getExpectedEndDate())
                || key.requestedExpiryDate.equals(milestoneDelivery.getExpectedEndDate())) {
            ValidationHelper.addValidationError(
                    APPLICATIONCASETIMERSExceptionCreator
                            .ERR_EXTEND_DATE_BEFOER_SAME_EXPECTED_END_DATE());
            ValidationHelper.failIfErrorsExist();
        }
        boolean dateIsAWorkingDayInd = false;
        // The working-day check applies only to programs that count business days; for other
        // programs any date after the expected end date passes.
        if (programType.getUseBusinessDaysInd()) {
            final WorkingPatternOwnerDateTimeTypeKey workingPatternOwnerDateTimeTypeKey =
                    new WorkingPatternOwnerDateTimeTypeKey();
            // The check uses the organisation's working pattern with the default working hours
            // type, at the DateTime form of the requested date.
            workingPatternOwnerDateTimeTypeKey.organisationID =
                    organisationDAO.get().getID();
            workingPatternOwnerDateTimeTypeKey.workingHoursType =
                    WORKINGHOURSTYPE.DEFAULTCODE;
            final DateTime extendDate = key.requestedExpiryDate.getDateTime();
            workingPatternOwnerDateTimeTypeKey.dateTime = extendDate;
            final MaintainWorkingPattern maintainWorkingPattern =
                    MaintainWorkingPatternFactory.newInstance();
            // An AppException from the working pattern lookup is turned into a validation error
            // saying no business-day working pattern is configured.
            try{
            dateIsAWorkingDayInd = maintainWorkingPattern
                    .isWorkingPatternOwnerOpen(workingPatternOwnerDateTimeTypeKey); }
            catch (AppException e) {
                ValidationHelper.addValidationError(APPLICATIONCASETIMERSExceptionCreator
                .ERR_EXTEND_DATE_NO_WORKING_PATTERN_BUSINESS_DAY_CONFIGURED());
                ValidationHelper.failIfErrorsExist();
            }
            // A date on which the organisation is not open is rejected as not a business day.
            if (!dateIsAWorkingDayInd) {
                ValidationHelper.addValidationError(
                        APPLICATIONCASETIMERSExceptionCreator
                                .ERR_EXTEND_DATE_NOT_A_BUSINESS_DAY());
                ValidationHelper.failIfErrorsExist();
            }
        }

    }

    @Override
    public void rejectTimerExtension(
            final RejectTimerExtensionKey rejectExtensionKey)
            throws AppException, InformationalException {
        // equals is called on the comments, so they must be non-null; empty comments add a
        // validation error and stop the rejection.
        if (rejectExtensionKey.rejectionComments.equals("")) {
            ValidationHelper.addValidationError(
                    APPLICATIONCASETIMERSExceptionCreator
                            .ERR_MISSING_REJECT_COMMENTS());
            ValidationHelper.failIfErrorsExist();
        }
        final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                milestoneWaiverApprovalRequestDAO
                        .get(rejectExtensionKey.milestoneWaiverRequestID);
        final RejectionReasonAndCommentsDetails details =
                new RejectionReasonAndCommentsDetails();
        // Every rejection from this method records the same rejection reason code, with the user's
        // comments passed alongside it.
        details.rejectionReason = REJECTIONREASONEntry.FRADULENT.getCode();
        details.rejectionComments = rejectExtensionKey.rejectionComments;
        milestoneWaiverApprovalRequest
                .reject(rejectExtensionKey.milestoneWaiverRequestID, details);
    }

    @Override
    public void editAndApproveTimerExtension(
            final EditAndApproveTimerExtensionKey editAndApproveExtensionKey)
            throws AppException, InformationalException {

        final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                milestoneWaiverApprovalRequestDAO
                        .get(editAndApproveExtensionKey.milestoneWaiverRequestID);
        // The delivery comes from the stored waiver request, not from the input, so the date is
        // validated against the timer the request belongs to.
        final norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery milestonDelivery =
                milestoneDeliveryDAO.get(milestoneWaiverApprovalRequest
                        .getMilestoneDeliveryID());
        // An ExtendTimerKey is built only so the same date validation used by extendTimer applies
        // to the edited date.
        final ExtendTimerKey key = new ExtendTimerKey();
        key.caseID = editAndApproveExtensionKey.caseID;
        key.milestoneDeliveryID = milestonDelivery.getID();
        key.requestedExpiryDate = editAndApproveExtensionKey.requestedExpiryDate;
        key.caseID = editAndApproveExtensionKey.caseID;
        validateExtendTimerDate(key);
        // Comments are checked after the date, so a date error is raised first.
        if (editAndApproveExtensionKey.approvalComments.equals("")) {
            ValidationHelper.addValidationError(
                    APPLICATIONCASETIMERSExceptionCreator
                            .ERR_MISSING_EDIT_APPROVE_COMMENTS());
            ValidationHelper.failIfErrorsExist();
        }
        // The edited date replaces the stored requested end date before approval.
        modifyWaiverApprovalRequest(milestoneWaiverApprovalRequest,
                editAndApproveExtensionKey.requestedExpiryDate,
                editAndApproveExtensionKey.approvalComments);
        milestoneWaiverApprovalRequest
                .approve(editAndApproveExtensionKey.milestoneWaiverRequestID, true);
    }

    protected void modifyWaiverApprovalRequest(
            final MilestoneWaiverApprovalRequest approvalRequest,
            final Date requestedExpiryDate, final String comments)
            throws InformationalException {
        // Only the approval comments and, when a non-zero date is given, the requested end date
        // change; every other setter is given the value the request already holds.
        approvalRequest.setApprovedComments(comments);
        approvalRequest.setRequestedExpEndDate(approvalRequest.getRequestedExpEndDate());
        approvalRequest.setMilestoneDeliveryID(approvalRequest
                .getMilestoneDeliveryID());
        approvalRequest.setOriginalExpEndDate(approvalRequest.getOriginalExpEndDate());
        approvalRequest.setOriginalExpStartDate(approvalRequest.getOriginalExpStartDate());
        approvalRequest.setRequestedComments(approvalRequest
                .getRequestedComments());
        approvalRequest.setRequestedDate(approvalRequest.getRequestedDate());
        // A zero date, as passed by approveTimerExtension, means keep the stored requested end
        // date; any other date, as passed by editAndApproveTimerExtension, overwrites it.
        if (requestedExpiryDate.isZero()) {
            approvalRequest.setRequestedExpEndDate(approvalRequest.getRequestedExpEndDate());
        } else {
            approvalRequest.setRequestedExpEndDate(requestedExpiryDate);
        }
        approvalRequest.setRequestedExpStartDate(approvalRequest.getRequestedExpStartDate());
        approvalRequest.setApprovedExpEndDate(approvalRequest.getApprovedExpEndDate());
        // The request's current version number is passed to modify, so the update is made against
        // the version that was read.
        approvalRequest.modify(approvalRequest.getVersionNo());
    }

    @Override
    public void enactTimerWorkflow(
            final EnactTimerWorkflowDetails enactTimerWorkflowDetails)
            throws AppException, InformationalException {
        // Nothing is started when the workflow name is empty.
        if (!StringHelper.isEmpty(enactTimerWorkflowDetails.workflowName)) {
            final ApplicationCaseKey applicationCaseKey =
                    new ApplicationCaseKey();
            // The caseID from the details becomes the application case key, the only struct handed
            // to the started process.
            applicationCaseKey.applicationCaseID =
                    enactTimerWorkflowDetails.caseID;
            final List<DeepCloneable> enactmentStructs =
                    new ArrayList<DeepCloneable>();
            enactmentStructs.add(applicationCaseKey);
            EnactmentService.startProcess(enactTimerWorkflowDetails.workflowName,
                    enactmentStructs);
        }
    }

    @Override
    public TimerExtensionApprovalDetails showApprovalDetails(
            final MilestoneWaiverRequestIDKey milestoneWaiverRequestIDKey)
            throws AppException, InformationalException {
        final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                milestoneWaiverApprovalRequestDAO
                        .get(milestoneWaiverRequestIDKey.milestoneWaiverRequestID);
        final ApprovalRequest approvalRequest =
                approvalRequestDAO.get(milestoneWaiverApprovalRequest.getApprovalRequestID());
        final TimerExtensionApprovalDetails timerExtensionApprovalDetails =
                new TimerExtensionApprovalDetails();

        // The approval cluster is enabled only for approved requests; the comments and decision
        // fields are filled whatever the status.
        if (approvalRequest.getStatus().getCode().equals(
                APPROVALREQUESTSTATUSEntry.APPROVED.getCode())) {
            timerExtensionApprovalDetails.isEnableCluster = true;
        } else {
            timerExtensionApprovalDetails.isEnableCluster = false;
        }
        timerExtensionApprovalDetails.approvalComments =
                milestoneWaiverApprovalRequest.getApprovedComments();
        timerExtensionApprovalDetails.approvedBy =
                approvalRequest.getDecisionUserFullName();
        timerExtensionApprovalDetails.approvedDate =
                approvalRequest.getDecisionDate();

        return timerExtensionApprovalDetails;
    }
    
    @Override
    public RequestedExpEndDateDetails getTimerRequestedExtensionDate(
    		MilestoneWaiverRequestIDKey milestoneWaiverRequestIDKey)
            throws AppException, InformationalException {
    	final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                milestoneWaiverApprovalRequestDAO
                        .get(milestoneWaiverRequestIDKey.milestoneWaiverRequestID);
    	// Returns only the stored requested end date, which modifyWaiverApprovalRequest may have
    	// replaced during edit and approve.
    	RequestedExpEndDateDetails requestedExpEndDateDetails = new RequestedExpEndDateDetails();
    	requestedExpEndDateDetails.requestedExpEndDate = milestoneWaiverApprovalRequest.getRequestedExpEndDate();
    	return requestedExpEndDateDetails;
    }

    @Override
    public TimerExtensionRejectionDetails showRejectionDetails(
            final MilestoneWaiverRequestIDKey milestoneWaiverRequestIDKey)
            throws AppException, InformationalException {
        final MilestoneWaiverApprovalRequest milestoneWaiverApprovalRequest =
                milestoneWaiverApprovalRequestDAO
                        .get(milestoneWaiverRequestIDKey.milestoneWaiverRequestID);
        final ApprovalRequest approvalRequest =
                approvalRequestDAO.get(milestoneWaiverApprovalRequest.getApprovalRequestID());
        final TimerExtensionRejectionDetails timerExtensionRejectionDetails =
                new TimerExtensionRejectionDetails();
        // The rejection cluster is enabled only for rejected requests; the comments come from the
        // approval request, not from the waiver request.
        if (approvalRequest.getStatus().getCode().equals(
                APPROVALREQUESTSTATUSEntry.REJECTED.getCode())) {
            timerExtensionRejectionDetails.isEnableCluster = true;
        } else {
            timerExtensionRejectionDetails.isEnableCluster = false;
        }
        timerExtensionRejectionDetails.rejectionComments =
                approvalRequest.getApprovalRejectionComments();
        timerExtensionRejectionDetails.rejectedBy =
                approvalRequest.getDecisionUserFullName();
        timerExtensionRejectionDetails.dateRejected =
                approvalRequest.getDecisionDate();

        return timerExtensionRejectionDetails;
    }

}

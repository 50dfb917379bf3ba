/*
 * Wraps the lower-level case, status, participant, ownership, product delivery and evidence
 * services behind one injected singleton. Domain objects such as CaseHeader and ConcernRole are
 * turned into the key and detail structs those services take, and new rows are read back through
 * the injected DAOs. Most status changes follow one pattern: updateExistingCaseStatus end-dates
 * the current status row, then createCaseStatus inserts a new row and copies its code onto the
 * case header, so that order must be kept. Product delivery creation chains the provider and
 * pattern lookups to fill the registration key. submitForApproval runs the delayed-processing,
 * approval-record and approval-notification steps in a fixed order. Apart from its injected
 * collaborators the class holds no state.
 */
package norvora.coreabstraction.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.codetable.APPROVALOUTCOMECODE;
import norvora.codetable.CASEAPPROVALMETHODCODE;
import norvora.codetable.CASEAPPROVALSTATUS;
import norvora.codetable.CASEAPPROVALTYPECODE;
import norvora.codetable.CASEAPPROVERREQUIREDTYPE;
import norvora.codetable.CASEEVENTSTATUS;
import norvora.codetable.CASEEVENTTYPE;
import norvora.codetable.CASESTATUS;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.PRODUCTNAME;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASECLOSEREASONEntry;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.CASEGROUPTYPEEntry;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASEPRIORITYEntry;
import norvora.codetable.impl.CASERELATIONSHIPREASONCODEEntry;
import norvora.codetable.impl.CASERELATIONSHIPTYPECODEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETRANSACTIONEVENTSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.CURRENCYEntry;
import norvora.codetable.impl.EVIDENCEDESCRIPTORSTATUSEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.codetable.impl.TASKPRIORITYEntry;
import norvora.commonintake.authorisation.impl.ProductDeliveryClients;
import norvora.commonintake.message.impl.PRODUCTDELIVERYCREATIONExceptionCreator;
import norvora.core.facade.struct.ICClosureDetails;
import norvora.core.facade.struct.StandardManualTaskDtls;
import norvora.core.fact.CachedCaseHeaderFactory;
import norvora.core.fact.CaseApprovalFactory;
import norvora.core.fact.CaseEventFactory;
import norvora.core.fact.CaseGroupsFactory;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.CaseStatusFactory;
import norvora.core.fact.CloseCaseFactory;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.CreateProductDeliveryFactory;
import norvora.core.fact.DeliveryMethodFactory;
import norvora.core.fact.IntegratedCaseFactory;
import norvora.core.fact.MaintainCaseClosureFactory;
import norvora.core.fact.MaintainRelatedCasesFactory;
import norvora.core.fact.NotificationFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.fact.ProductDeliveryApprovalFactory;
import norvora.core.fact.ProductDeliveryFactory;
import norvora.core.fact.ProductDeliveryPatternFactory;
import norvora.core.fact.ProductDeliveryPatternInfoFactory;
import norvora.core.fact.ProductFactory;
import norvora.core.fact.SystemUserFactory;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.fact.UsersFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.CaseStatus;
import norvora.core.intf.CloseCase;
import norvora.core.intf.IntegratedCase;
import norvora.core.intf.MaintainCaseClosure;
import norvora.core.intf.MaintainRelatedCases;
import norvora.core.intf.SystemUser;
import norvora.core.intf.UniqueID;
import norvora.core.sl.entity.fact.OrgObjectLinkFactory;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.core.sl.entity.struct.UpdateCaseParticipantRoleTypeCodeDetails;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.fact.CaseUserRoleFactory;
import norvora.core.sl.fact.MilestoneDeliveryFactory;
import norvora.core.sl.fact.UserRecentActionFactory;
import norvora.core.sl.impl.CaseTransactionLogIntf;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.sl.infrastructure.struct.ECWIPChangeDetails;
import norvora.core.sl.infrastructure.struct.ECWIPChangeDtls;
import norvora.core.sl.intf.CaseUserRole;
import norvora.core.sl.intf.UserRecentAction;
import norvora.core.sl.struct.CancelClientKey;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.sl.struct.CaseParticipantRoleModifyDetails;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.core.sl.struct.ReasonEndDateComments;
import norvora.core.sl.struct.SendNotificationInd;
import norvora.core.sl.struct.TaskCreateDetails;
import norvora.core.sl.struct.UserRecentActionDetails;
import norvora.core.struct.CaseApprovalDtls;
import norvora.core.struct.CaseEventDtls;
import norvora.core.struct.CaseGroupsDtls;
import norvora.core.struct.CaseHeaderDateDetails;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseHeaderStatus;
import norvora.core.struct.CaseReference;
import norvora.core.struct.CaseStatusDtls;
import norvora.core.struct.CaseStatusEndDateTimeDetails;
import norvora.core.struct.CaseStatusKey;
import norvora.core.struct.ClosureDtls;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.CurrentCaseStatusKey;
import norvora.core.struct.DeliverMethodIDDtls;
import norvora.core.struct.DeliveryMethodDtls;
import norvora.core.struct.DeliveryMethodKey;
import norvora.core.struct.GetProductProviderDetailsResult;
import norvora.core.struct.GetProductProviderKey;
import norvora.core.struct.ICClosureDtls;
import norvora.core.struct.IntegratedCaseIDKey;
import norvora.core.struct.IntegratedCaseRegistrationDetails1;
import norvora.core.struct.MaintainCaseRelationshipDetails1;
import norvora.core.struct.OwnerID;
import norvora.core.struct.OwnerOrgObjectLinkID;
import norvora.core.struct.PDPIByProdDelPatIDAndFromDateKey;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.core.struct.ProductDeliveryApprovalKey;
import norvora.core.struct.ProductDeliveryDtls;
import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductDeliveryPatternByProductIDKey;
import norvora.core.struct.ProductDeliveryPatternDtlsList;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.core.struct.ProductProviderDetails;
import norvora.core.struct.RegisterProductDeliveryDetails;
import norvora.core.struct.RegisterProductDeliveryKey;
import norvora.core.struct.SystemUserDtls;
import norvora.core.struct.UniqueIDKeySet;
import norvora.core.struct.UpdateCaseStatusReasonEndKey1;
import norvora.core.struct.UserNameKey;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.evidence.util.impl.EvidenceHelper;
import norvora.evidence.util.impl.EvidenceRecord;
import norvora.message.BPOCASEEVENTS;
import norvora.message.BPOROUTEPRODUCTDELIVERYAPPROVAL;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.caseheader.impl.ProductDeliveryDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDeliveryDAO;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.piwrapper.organization.impl.OrgObjectLinkDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.CodeTableItemIdentifier;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.NotFoundIndicator;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstraction layer for core intf/sl objects.
 * 
 */
@Singleton
class CICoreAbstractionImpl implements CICoreAbstraction {

  /**
   * Reloads the participant role that createCaseParticipantRole has just inserted, so the caller
   * gets the domain wrapper instead of the raw details struct.
   */
  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;

  /**
   * Turns the organisation object link ID returned by createOrgObjectLink back into a wrapper
   * object.
   */
  @Inject
  private OrgObjectLinkDAO orgObjectLinkDAO;

  /**
   * Looks up the product delivery by the case ID that registerProductDelivery returns, so
   * createProductDelivery can hand back a wrapper.
   */
  @Inject
  private ProductDeliveryDAO productDeliveryDAO;

  /**
   * Reads back the milestone delivery created by createMilestoneDelivery, using the key that the
   * create call returns.
   */
  @Inject
  private MilestoneDeliveryDAO milestoneDeliveryDAO;

  /**
   * Used only by createIntegratedCase to load the new integrated case header from the ID the
   * integrated case service returns.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Supplies one EvidenceRecord for each work-in-progress evidence change in validateEvidence,
   * because each change needs its own record in the set.
   */
  @Inject
  private Provider<EvidenceRecord> evidenceRecordProvider;

  /**
   * Fetched only in closeIntegratedCase, and only when the case ID is non-zero, to log the closure
   * as a case transaction.
   */
  @Inject
  protected Provider<CaseTransactionLogIntf> caseTransactionLogProvider;

  /**
   * Converts the set of evidence records built in validateEvidence into the new/update and remove
   * lists that validateChanges takes.
   */
  @Inject
  private EvidenceHelper evidenceHelper;

  /**
   * {@inheritDoc}
   */
  @Override
  public CaseParticipantRole createCaseParticipantRole(CaseHeader caseHeader,
    ConcernRole concernRole, CASEPARTICIPANTROLETYPEEntry caseParticipantRoleType)
    throws AppException, InformationalException {

    final norvora.core.sl.intf.CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();

    final CaseParticipantRoleDetails caseParticipantRoleDetails =
      new CaseParticipantRoleDetails();

    // Nothing is set on the row apart from case, participant, start date, NORMAL status and type.
    // The role ID is allocated here, not by the insert, so the same ID can be used at the end to
    // read the row back.
    caseParticipantRoleDetails.dtls.caseID = (long) caseHeader.getID();
    caseParticipantRoleDetails.dtls.caseParticipantRoleID =
      UniqueIDFactory.newInstance().getNextID();
    caseParticipantRoleDetails.dtls.fromDate = Date.getCurrentDate();
    caseParticipantRoleDetails.dtls.participantRoleID =
      (long) concernRole.getID();
    caseParticipantRoleDetails.dtls.recordStatus =
      RECORDSTATUSEntry.NORMAL.getCode();
    caseParticipantRoleDetails.dtls.typeCode = caseParticipantRoleType.getCode();
    caseParticipantRoleObj.insertCaseParticipantRole(caseParticipantRoleDetails);

    // The lookup uses the ID chosen before the insert. Any failure in insertCaseParticipantRole is
    // thrown before this read happens.
    return caseParticipantRoleDAO
      .get(caseParticipantRoleDetails.dtls.caseParticipantRoleID);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long createCase(ConcernRole concernRole, CASESTATUSEntry caseStatus,
    CASETYPECODEEntry caseTypeCode, OrgObjectLink ownerOrgObjectLink)
    throws AppException, InformationalException {

    final norvora.core.intf.CaseHeader caseHeaderObj =
      CaseHeaderFactory.newInstance();
    final CaseHeaderDtls caseHeaderDtls = new CaseHeaderDtls();
    final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
    // The case ID comes from the general unique ID sequence, while generateCaseReference draws
    // from the "CASE" key set, so the ID and the visible reference are separate numbers.
    caseHeaderDtls.caseID = uniqueIDObj.getNextID();

    caseHeaderDtls.caseTypeCode = caseTypeCode.getCode();

    caseHeaderDtls.concernRoleID = (long) concernRole.getID();

    caseHeaderDtls.caseReference = generateCaseReference();
    // Start and expected end dates are left as the zero date. Only the registration date is set to
    // today.
    caseHeaderDtls.startDate = Date.kZeroDate;
    caseHeaderDtls.expectedEndDate = Date.kZeroDate;
    caseHeaderDtls.registrationDate = Date.getCurrentDate();
    caseHeaderDtls.statusCode = caseStatus.getCode();

    // The header must be inserted before createCaseStatus runs, because createCaseStatus reads
    // this header back to get its version number for updateStatus.
    caseHeaderObj.insert(caseHeaderDtls);

    // Explicitly create the CaseStatus row for the new case.
    createCaseStatus(CASESTATUSEntry.get(caseHeaderDtls.statusCode),
      caseHeaderDtls.caseID, "", "");

    /*
     * *************************************************************************
     * CASE USER ROLE
     * *************************************************************************
     */
    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();

    // The same key is used both for owner creation and as the case on the work queue task below.
    caseHeaderKey.caseID = caseHeaderDtls.caseID;

    final CaseUserRole caseUserRoleServiceObj =
      CaseUserRoleFactory.newInstance();
    // When no owner link is given, this details struct is still passed to createOwner with none of
    // its fields filled.
    final OrgObjectLinkDtls orgObjectLinkDtls = new OrgObjectLinkDtls();

    if (null != ownerOrgObjectLink) {

      final ORGOBJECTTYPEEntry orgObjectType =
        ownerOrgObjectLink.getOrgObjectType();

      orgObjectLinkDtls.orgObjectLinkID = (long) ownerOrgObjectLink.getID();
      orgObjectLinkDtls.orgObjectType = orgObjectType.getCode();

      // USER links carry a user name as their identifier. Every other object type carries a
      // numeric reference, so the identifier is cast to String or to long to match.
      if (orgObjectType.equals(ORGOBJECTTYPEEntry.USER)) {

        orgObjectLinkDtls.userName =
          (String) ownerOrgObjectLink.getOrgObjectIdentifier();
      } else {

        orgObjectLinkDtls.orgObjectReference =
          (long) ownerOrgObjectLink.getOrgObjectIdentifier();
      }
    }

    caseUserRoleServiceObj.createOwner(caseHeaderKey, orgObjectLinkDtls);

    // Only work queue owners get a workflow task. The task is HIGH priority, reserved to the
    // assignee, and assigned to the work queue's identifier.
    if (null != ownerOrgObjectLink
      && ownerOrgObjectLink.getOrgObjectType().equals(ORGOBJECTTYPEEntry.WORKQUEUE)) {

      final TaskCreateDetails taskCreateDetails = new TaskCreateDetails();

      // The identifier is converted to text because assignedTo is a string field, whatever type
      // the link stores.
      taskCreateDetails.assignedTo = String.valueOf(ownerOrgObjectLink.getOrgObjectIdentifier());// WORKQUEUEID
      taskCreateDetails.assigneeType = ORGOBJECTTYPEEntry.WORKQUEUE.getCode();
      taskCreateDetails.caseID = caseHeaderKey.caseID;
      taskCreateDetails.priority = TASKPRIORITYEntry.HIGH.getCode();
      taskCreateDetails.reserveToMeInd = true;

      // The process receives the task details first and the case reference second, both taken from
      // the case just inserted.
      final List<DeepCloneable> enactmentStructs = new ArrayList<>();
      enactmentStructs.add(taskCreateDetails);
      final CaseReference caseReference = new CaseReference();
      caseReference.caseReference = caseHeaderDtls.caseReference;
      enactmentStructs.add(caseReference);
      EnactmentService.startProcess("APPLICATIONCASECREATEDTASK",
        enactmentStructs);
    }

    // Returns the raw case ID, unlike createIntegratedCase, which returns a loaded CaseHeader.
    return caseHeaderDtls.caseID;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CaseHeader createIntegratedCase(ConcernRole primaryClientConcernRole,
    PRODUCTCATEGORYEntry productCategory) throws AppException, InformationalException {

    final IntegratedCase integratedCaseObj =
      IntegratedCaseFactory.newInstance();

    final IntegratedCaseRegistrationDetails1 integratedCaseRegistrationDetails1 =
      new IntegratedCaseRegistrationDetails1();
    // The product category code is used as the integrated case type. The client list holds only
    // the primary client's ID as text, so no other clients are registered here.
    integratedCaseRegistrationDetails1.integratedCaseType =
      productCategory.getCode();
    integratedCaseRegistrationDetails1.caseClientList =
      String.valueOf(primaryClientConcernRole.getID());
    integratedCaseRegistrationDetails1.primaryClientID =
      (long) primaryClientConcernRole.getID();
    integratedCaseRegistrationDetails1.priorityCode =
      CASEPRIORITYEntry.HIGH.getCode();
    integratedCaseRegistrationDetails1.startDate = Date.getCurrentDate();
    final IntegratedCaseIDKey integratedCaseIDKey =
      integratedCaseObj.createIntegratedCase1(integratedCaseRegistrationDetails1);
    // Reloads the header by the ID the integrated case service generated.
    return caseHeaderDAO.get(integratedCaseIDKey.caseID);

  }

  /**
   * A method to set the CaseStatus and populate the CaseHeaderStatus table for
   * the given caseID.
   * 
   * @param caseStatusCode
   *          The new case status code
   * @param caseID
   *          The case ID
   * @param reasonCode
   *          The reason code
   * @param comments
   *          Any comments
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  void createCaseStatus(CASESTATUSEntry caseStatusCode, long caseID,
    String reasonCode, String comments) throws AppException, InformationalException {

    // Inserts a new status row starting today, then sets the header's status code to match. This
    // method does not end the previous row; callers that replace a status call
    // updateExistingCaseStatus first.
    final CaseStatus caseStatusObj = CaseStatusFactory.newInstance();
    final CaseStatusDtls caseStatusDtls = new CaseStatusDtls();

    final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
    caseStatusDtls.caseStatusID = uniqueIDObj.getNextID();
    caseStatusDtls.caseID = caseID;
    caseStatusDtls.statusCode = caseStatusCode.getCode();
    caseStatusDtls.startDate = Date.getCurrentDate();
    caseStatusDtls.reasonCode = reasonCode;
    // comments is trimmed and reasonCode is stored as given. Because of the trim, comments must
    // not be null; internal callers pass "" when there is nothing to record.
    caseStatusDtls.comments = comments.trim();
    // The status row is attributed to the transaction's program user, not to a separate system
    // user.
    caseStatusDtls.userName = TransactionInfo.getProgramUser();

    caseStatusObj.insert(caseStatusDtls);

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = caseID;

    final CaseHeaderStatus caseHeaderStatus = new CaseHeaderStatus();
    caseHeaderStatus.statusCode = caseStatusCode.getCode();

    final norvora.core.intf.CaseHeader caseHeaderObj =
      CaseHeaderFactory.newInstance();
    // The header's current version number is read just before updateStatus, so the update carries
    // the version that is stored now.
    caseHeaderStatus.versionNo = caseHeaderObj.read(caseHeaderKey).versionNo;

    caseHeaderObj.updateStatus(caseHeaderKey, caseHeaderStatus);

  }

  /**
   * A method to generate a case reference number
   * 
   * @return The generated case refernece number
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  String generateCaseReference() throws AppException, InformationalException {

    // Each call takes the next number from the "CASE" key set and returns it as decimal text; for
    // example, a next key of 1042 gives the reference "1042".
    final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
    final UniqueIDKeySet uniqueIDKeySet = new UniqueIDKeySet();
    uniqueIDKeySet.keySetName = "CASE";

    return String.valueOf(uniqueIDObj.getNextIDFromKeySet(uniqueIDKeySet));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void closeCase(CaseHeader caseHeader, String closureReason,
    String closureComments) throws AppException, InformationalException {

    // The order matters. The open status row is end-dated first, then a CLOSED row with the reason
    // and comments is inserted, and finally the header end date is set to today. closureComments
    // must not be null because createCaseStatus trims it.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(CASESTATUSEntry.CLOSED, (long) caseHeader.getID(),
      closureReason, closureComments);

    setCaseHeaderEndDate(caseHeader, Date.getCurrentDate());

  }

  /**
   * Sets the end date of the case header through the intf object.
   * 
   * @param caseHeader
   * @param endDate
   * @throws AppException
   * @throws InformationalException
   */
  void setCaseHeaderEndDate(CaseHeader caseHeader, Date endDate)
    throws AppException, InformationalException {

    // Rewrites every date on the header, taking the start, expected end, expected start and first
    // review dates from the wrapper as loaded, so only the end date actually changes.
    final norvora.core.intf.CaseHeader caseHeaderObj =
      CaseHeaderFactory.newInstance();
    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = (long) caseHeader.getID();

    final CaseHeaderDateDetails caseHeaderDateDetails =
      new CaseHeaderDateDetails();
    caseHeaderDateDetails.startDate = caseHeader.getStartDate();
    caseHeaderDateDetails.expectedEndDate = caseHeader.getExpectedEndDate();
    caseHeaderDateDetails.expectedStartDate = caseHeader.getExpectedStartDate();
    caseHeaderDateDetails.firstReviewDate = caseHeader.getFirstReviewDate();
    caseHeaderDateDetails.endDate = endDate;
    // The version number is read fresh from the database rather than taken from the wrapper, so a
    // wrapper loaded before an earlier header update still works.
    caseHeaderDateDetails.versionNo =
      caseHeaderObj.readVersionNumber(caseHeaderKey).versionNo;

    caseHeaderObj.modifyCaseHeaderDates(caseHeaderKey, caseHeaderDateDetails);
  }

  /**
   * A method to update an existing case status to give it an end date/time.
   * 
   * @param caseHeader
   *          The case header
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  void updateExistingCaseStatus(CaseHeader caseHeader) throws AppException,
    InformationalException {

    final CurrentCaseStatusKey currentCaseStatusKey =
      new CurrentCaseStatusKey();
    currentCaseStatusKey.caseID = (long) caseHeader.getID();

    final CaseStatus caseStatusObj = CaseStatusFactory.newInstance();

    // Both the end date and the end date-time of the current status are set to now, using that
    // row's own version number.
    try {
      // Looks up the status row currently in force for the case. If none exists, the catch below
      // makes the whole method a no-op, so a brand-new case can still have its first status
      // created.
      final CaseStatusDtls lastestStatusDtls =
        caseStatusObj.readCurrentStatusByCaseID1(currentCaseStatusKey);

      final CaseStatusKey caseStatusKey = new CaseStatusKey();
      caseStatusKey.caseStatusID = lastestStatusDtls.caseStatusID;

      final CaseStatusEndDateTimeDetails caseStatusEndDateTimeDetails =
        new CaseStatusEndDateTimeDetails();
      caseStatusEndDateTimeDetails.endDate = Date.getCurrentDate();
      caseStatusEndDateTimeDetails.endDateTime = DateTime.getCurrentDateTime();
      caseStatusEndDateTimeDetails.versionNo = lastestStatusDtls.versionNo;

      caseStatusObj.modifyEndDateTime(caseStatusKey,
        caseStatusEndDateTimeDetails);

    } catch (final RecordNotFoundException e) {
      // Do nothing. There may be no current case status record to end.
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeCaseParticipantRole(
    List<CaseParticipantRole> caseParticipantRoleList) {

    // Deletes each listed role that still exists. The entity read reports absence through the
    // NotFoundIndicator rather than an exception, so a role that is already gone is skipped. An
    // empty list does nothing.
    final norvora.core.sl.entity.intf.CaseParticipantRole caseParticipantRoleEntityObj =
      norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance();

    for (final CaseParticipantRole cprRole : caseParticipantRoleList) {
      final CaseParticipantRoleKey caseParticipantRoleKey =
        new CaseParticipantRoleKey();
      caseParticipantRoleKey.caseParticipantRoleID = (long) cprRole.getID();
      final NotFoundIndicator nfInd = new NotFoundIndicator();
      // Exceptions are handled one role at a time, so a failure on one role does not stop the
      // others, and the method declares no checked exceptions.
      try {
        caseParticipantRoleEntityObj.read(nfInd, caseParticipantRoleKey);
        if (!nfInd.isNotFound()) {
          caseParticipantRoleEntityObj.remove(caseParticipantRoleKey);
        }
      } catch (final AppException e) {
        Trace.exceptionStackTraceAsString(e);
      } catch (final InformationalException e) {
        Trace.exceptionStackTraceAsString(e);
      }

    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OrgObjectLink createOrgObjectLink(String orgObjectIdentifier,
    ORGOBJECTTYPEEntry orgObjectType) throws AppException, InformationalException {

    // A USER type stores the identifier as a user name. Any other type parses it as a long, so
    // "17" becomes 17, while a non-numeric string throws NumberFormatException before any row is
    // created.
    final OrgObjectLinkDtls dtls = new OrgObjectLinkDtls();
    if (orgObjectType.equals(ORGOBJECTTYPEEntry.USER)) {
      dtls.userName = orgObjectIdentifier;
    } else {
      dtls.orgObjectReference = Long.parseLong(orgObjectIdentifier);
    }
    dtls.orgObjectType = orgObjectType.getCode();

    final CaseUserRole caseUserRoleObj = CaseUserRoleFactory.newInstance();
    // createOrgObjectLink generates the link ID, which is then used to load the wrapper.
    long orgObjectLinkID =
      (caseUserRoleObj.createOrgObjectLink(dtls)).orgObjectLinkID;
    return orgObjectLinkDAO.get(orgObjectLinkID);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MilestoneDelivery createMilestoneDelivery(
    MilestoneDeliveryDtls milestoneDeliveryDtls) throws AppException,
    InformationalException {
    final norvora.core.sl.intf.MilestoneDelivery milestoneDeliveryObj =
      MilestoneDeliveryFactory.newInstance();
    // The service's create returns only a key; the DAO read turns that key into the wrapper.
    final MilestoneDeliveryKey key =
      milestoneDeliveryObj.create(milestoneDeliveryDtls);

    final MilestoneDelivery milestoneDelivery =
      milestoneDeliveryDAO.get(key.milestoneDeliveryID);

    return milestoneDelivery;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyMilestoneDelivery(MilestoneDeliveryDtls milestoneDeliveryDtls)
    throws AppException, InformationalException {

    final norvora.core.sl.intf.MilestoneDelivery milestoneDeliveryObj =
      MilestoneDeliveryFactory.newInstance();
    // A straight pass-through; the caller must supply the details, including any version number
    // the modify needs.
    milestoneDeliveryObj.modify(milestoneDeliveryDtls);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyCaseOwner(OrgObjectLink orgObjectLink,
    CaseHeader caseHeader) throws AppException, InformationalException {

    // The target link is read in full because modifyCaseOwner takes the owner's details, not just
    // the link ID.
    final OwnerOrgObjectLinkID ownerOrgObjectLinkID =
      new OwnerOrgObjectLinkID();
    ownerOrgObjectLinkID.ownerOrgObjectLinkID = (long) orgObjectLink.getID();

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = (long) caseHeader.getID();

    final OrgObjectLinkKey orgObjectLinkKey = new OrgObjectLinkKey();
    orgObjectLinkKey.orgObjectLinkID = ownerOrgObjectLinkID.ownerOrgObjectLinkID;
    final OrgObjectLinkDtls ownerDtls =
      OrgObjectLinkFactory.newInstance().read(orgObjectLinkKey);
    final CaseUserRole caseUserRoleObj = CaseUserRoleFactory.newInstance();
    final SendNotificationInd sendNotificationInd =
      new SendNotificationInd();
    final ReasonEndDateComments reasonEndDateComments =
      new ReasonEndDateComments();
    // Only the end date is set on the reason and comments struct; its reason and comments keep
    // their default values.
    reasonEndDateComments.endDate = Date.getCurrentDate();
    // The cached case header store is cleared before ownership changes, so later cached reads in
    // this transaction go back to the stored row.
    CachedCaseHeaderFactory.newInstance().clearCache();
    // SendNotificationInd is left at its default, so no notification is sent
    // on the owner update.
    caseUserRoleObj.modifyCaseOwner(caseHeaderKey, ownerDtls,
      reasonEndDateComments, sendNotificationInd);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createCaseRelationship(CaseHeader caseHeader,
    CaseHeader relatedCaseHeader) throws AppException, InformationalException {

    // The relationship ID is allocated in advance. The start and end dates are copied from the
    // related case, not from caseHeader, and the reason and type are fixed at LINKEDCASES and
    // RELATEDCASES.
    final MaintainCaseRelationshipDetails1 caseRelationshipDtls =
      new MaintainCaseRelationshipDetails1();
    final MaintainRelatedCases maintainRelatedCases =
      MaintainRelatedCasesFactory.newInstance();
    caseRelationshipDtls.caseRelationshipID =
      UniqueIDFactory.newInstance().getNextID();
    caseRelationshipDtls.caseID = (long) caseHeader.getID();

    caseRelationshipDtls.relatedCaseID = (long) relatedCaseHeader.getID();
    caseRelationshipDtls.startDate = relatedCaseHeader.getStartDate();
    caseRelationshipDtls.endDate = relatedCaseHeader.getEndDate();
    caseRelationshipDtls.reasonCode =
      CASERELATIONSHIPREASONCODEEntry.LINKEDCASES.getCode();
    caseRelationshipDtls.statusCode = RECORDSTATUSEntry.NORMAL.getCode();
    caseRelationshipDtls.typeCode =
      CASERELATIONSHIPTYPECODEEntry.RELATEDCASES.getCode();
    maintainRelatedCases.createCaseRelationship1(caseRelationshipDtls);

  }

  /*********************
   * PRODUCT DELIVERY RELATED METHODS
   *****************************************************/

  /**
   * {@inheritDoc}
   */
  @Override
  public ProductDelivery
    createProductDelivery(ProgramType program, CaseHeader caseHeader,
      ProductDeliveryClients productDeliveryClients) throws AppException,
      InformationalException {

    final RegisterProductDeliveryKey registerPDKey =
      new RegisterProductDeliveryKey();

    // Runs first because, when the product has no provider, it queues a validation error and calls
    // failIfErrorsExist before anything is registered.
    final ProductProviderDetails productProviderDetails =
      getProductProviderDetails(program.getProduct());

    // The primary client becomes the delivery's client; any additional clients are handled as case
    // group members after registration.
    registerPDKey.clientID = (long) productDeliveryClients.getPrimaryClient().getID(); // CONCERNROLEID
    registerPDKey.productID = (long) program.getProduct().getID();
    registerPDKey.receivedDate = Date.getCurrentDate();
    // Uses the default currency code and today's received date; there is no way to pass either in.
    registerPDKey.currencyType = CURRENCYEntry.DEFAULT().getCode();

    // Both integratedCaseID and relatedCaseID point at the given case, and integratedCaseInd is
    // set further down, which ties the delivery to that integrated case.
    registerPDKey.integratedCaseID = (long) caseHeader.getID();
    registerPDKey.productProviderID =
      productProviderDetails.productProviderID;
    registerPDKey.providerLocationID =
      productProviderDetails.providerLocationID;

    registerPDKey.relatedCaseID = (long) caseHeader.getID(); // INT_CASEID
    // The result is 0 when the product has no delivery patterns at all.
    registerPDKey.productDeliveryPatternID = getProductDeliveryPattern(
      program.getProduct(), productDeliveryClients.getPrimaryClient());
    final RegisterProductDeliveryDetails registerPDDetails =
      new RegisterProductDeliveryDetails();

    registerPDDetails.integratedCaseInd = true;
    registerPDDetails.integratedCaseID = (long) caseHeader.getID();
    final RegisterProductDeliveryDetails productDeliveryDetails =
      CreateProductDeliveryFactory.newInstance().registerProductDelivery(
        registerPDKey, registerPDDetails);

    // The case ID comes from the registration result, since the service generates the delivery's
    // case ID.
    final ProductDelivery productDelivery =
      productDeliveryDAO.get(productDeliveryDetails.caseID);

    // Create other members if any
    final List<ConcernRole> caseGroupClients =
      productDeliveryClients.getAdditionalClients();
    // Groups are created only when additional clients exist. For example, additional clients [A]
    // with primary P become [A, P], size 2, so groups are created; [P] alone stays at size 1, so
    // none are.
    if (caseGroupClients != null && !caseGroupClients.isEmpty()) {
      if (!caseGroupClients.contains(productDeliveryClients
        .getPrimaryClient())) {
        caseGroupClients.add(productDeliveryClients.getPrimaryClient());
      }
      if (caseGroupClients.size() > 1) {
        createCaseGroup(productDeliveryClients.getAdditionalClients(),
          productDelivery);
      }
    }

    return productDelivery;

  }

  /**
   * A method to create a case group record for each of a list of clients, all
   * related to the same case.
   * 
   * @param clients
   *          The list of clients
   * @param productDelivery
   *          The given product delivery
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  void
    createCaseGroup(List<ConcernRole> clients, ProductDelivery productDelivery)
      throws AppException, InformationalException {

    // Each entry gets its own MEMBER row, with a newly allocated ID and today as start date.
    // Nothing removes duplicates, so a client listed twice gets two rows.
    for (final ConcernRole concernRole : clients) {
      final CaseGroupsDtls caseGroupsDtls = new CaseGroupsDtls();

      caseGroupsDtls.caseID = (long) productDelivery.getID();
      caseGroupsDtls.concernRoleID = (long) concernRole.getID();
      caseGroupsDtls.startDate = Date.getCurrentDate();
      caseGroupsDtls.groupCode =
        CASEGROUPTYPEEntry.MEMBER.getCode();

      caseGroupsDtls.caseClientGroupID =
        UniqueIDFactory.newInstance().getNextID();
      CaseGroupsFactory.newInstance().insert(caseGroupsDtls);
    }
  }

  /**
   * Method to retrieve details for the product provider as the locationID is
   * required as part of the registering the product delivery.
   * 
   * @param product
   *          The product for which the product provider is required
   * 
   * @return The product provider details
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  ProductProviderDetails getProductProviderDetails(Product product)
    throws AppException, InformationalException {

    // The IDs stay at their default values unless a provider is found.
    final ProductProviderDetails productProviderDetails =
      new ProductProviderDetails();

    final GetProductProviderKey getProductProviderKey =
      new GetProductProviderKey();

    getProductProviderKey.productID = (long) product.getID();

    final GetProductProviderDetailsResult result =
      CreateProductDeliveryFactory.newInstance().getProductProviderDetails(
        getProductProviderKey);

    // Only the first provider in the result is used, and its location ID is needed for registering
    // the delivery.
    if (!result.productProvidersDetailsList.dtls.isEmpty()) {
      productProviderDetails.productProviderID =
        result.productProvidersDetailsList.dtls.item(0).productProviderID;
      productProviderDetails.providerLocationID =
        result.productProvidersDetailsList.dtls.item(0).providerLocationID;
    } else {
      // The error names the product through its code table item. failIfErrorsExist is then called
      // so the queued error is raised before the caller registers anything.
      ValidationHelper
        .addValidationError(PRODUCTDELIVERYCREATIONExceptionCreator.ERR_NO_PRODUCT_PROVIDER_EXISTS(
          product.getName().getCodeTableItemIdentifier()));
      ValidationHelper.failIfErrorsExist();
    }

    return productProviderDetails;
  }

  /**
   * Method to retrieve a product delivery pattern ID for a given product. If
   * the product has no default product delivery pattern, the product delivery
   * patterns of the product are searched for one whose delivery method matches
   * the client's payment method. If no pattern has been found, the first
   * pattern of the product is used.
   * 
   * @param product
   *          The product that the pattern is required for
   * @param concernRole
   *          The primary client of the intake
   * 
   * @return The product delivery pattern ID
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  long getProductDeliveryPattern(Product product, ConcernRole concernRole)
    throws AppException, InformationalException {

    // 0 is the "not found yet" value, and it is also what is returned when the product has no
    // patterns.
    long productDeliveryPatternID = 0;

    final ProductKey productKey = new ProductKey();
    productKey.productID = (long) product.getID();

    // The product is read only to check its default pattern ID; all candidate patterns come from
    // the search by product ID below.
    final ProductDtls productDtls =
      ProductFactory.newInstance().read(productKey);

    final ProductDeliveryPatternByProductIDKey pdpKey =
      new ProductDeliveryPatternByProductIDKey();
    pdpKey.productID = (long) product.getID();
    final ProductDeliveryPatternDtlsList pdpList =
      ProductDeliveryPatternFactory.newInstance().searchByProductID(pdpKey);

    // Check default product delivery pattern ID from the product
    if (productDtls.defaultProductDelPatternID == 0) {
      // Check if the client has a payment method which matches any of the
      // payment method on the product payment catalog entries
      final PersonKey personKey = new PersonKey();
      personKey.concernRoleID = (long) concernRole.getID();
      final PersonDtls personDtls = PersonFactory.newInstance().read(personKey);
      // The loop runs when the client has a payment method code, or when the pattern list is
      // empty, in which case it does nothing. A client without a payment method gets the first
      // pattern straight away through the else branch.
      if (personDtls.methodOfPmtCode.length() != 0 || pdpList.dtls.isEmpty()) {
        // find the pattern which matches the client payment
        // method
        for (int i = 0; i < pdpList.dtls.size(); i++) {
          final PDPIByProdDelPatIDAndFromDateKey patternKey =
            new PDPIByProdDelPatIDAndFromDateKey();
          patternKey.productDeliveryPatternID =
            pdpList.dtls.item(i).productDeliveryPatternID;
          // Each pattern costs two reads: its current delivery method ID, then that delivery
          // method's details.
          final DeliverMethodIDDtls deliveryMethodID =
            ProductDeliveryPatternInfoFactory.newInstance()
              .readCurrentDeliveryMethodByProdDelPatID(patternKey);
          final DeliveryMethodKey deliveryMethodKey = new DeliveryMethodKey();
          deliveryMethodKey.deliveryMethodID =
            deliveryMethodID.deliveryMethodID;
          final DeliveryMethodDtls deliveryMethod =
            DeliveryMethodFactory.newInstance().read(deliveryMethodKey);
          // Matching is exact string equality between the delivery method name and the person's
          // payment method code. For example, if the second pattern's method name equals the code,
          // that pattern's ID is returned and the loop stops.
          if (deliveryMethod.name.equals(personDtls.methodOfPmtCode)) {
            productDeliveryPatternID =
              pdpList.dtls.item(i).productDeliveryPatternID;
            break;
          }
        }
      } else {
        productDeliveryPatternID =
          pdpList.dtls.item(0).productDeliveryPatternID;
      }
    }

    // if no productDeliveryPattern is found at this stage, pick the first one
    if (productDeliveryPatternID == 0 && !pdpList.dtls.isEmpty()) {
      productDeliveryPatternID =
        pdpList.dtls.item(0).productDeliveryPatternID;
    }

    return productDeliveryPatternID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyCaseParticipantRoleType(
    CaseParticipantRole caseParticipantRole,
    CASEPARTICIPANTROLETYPEEntry roleType) throws AppException,
    InformationalException {

    // Nothing is written when the role already has the requested type. The version number is taken
    // from the wrapper as loaded, not reread.
    if (!caseParticipantRole.getType().equals(roleType)) {
      final CaseParticipantRoleKey key = new CaseParticipantRoleKey();
      final UpdateCaseParticipantRoleTypeCodeDetails dtls =
        new UpdateCaseParticipantRoleTypeCodeDetails();
      dtls.typeCode = roleType.getCode();
      dtls.versionNo = caseParticipantRole.getVersionNo();
      key.caseParticipantRoleID = (long) caseParticipantRole.getID();
      final norvora.core.sl.entity.intf.CaseParticipantRole caseParticipantRoleObj =
        norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance();
      caseParticipantRoleObj.modifyTypeCode(key, dtls);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void modifyCaseHeaderConcernRole(CaseHeader caseHeader,
    ConcernRole concernRole) throws AppException, InformationalException {

    final norvora.core.intf.CaseHeader caseHeaderObj =
      CaseHeaderFactory.newInstance();

    final CaseHeaderKey key = new CaseHeaderKey();
    key.caseID = (long) caseHeader.getID();

    // A full read-modify-write of the header in which only concernRoleID changes. The read also
    // supplies the current version number for modify.
    final CaseHeaderDtls dtls = caseHeaderObj.read(key);
    dtls.concernRoleID = (long) concernRole.getID();
    caseHeaderObj.modify(key, dtls);

  }

  /**
   * A method to mark a product delivery case as ready for automatic approval.
   * This in turn results in the status of the case state being changed to
   * 'delayed processing'.
   * 
   * @param productDelivery
   *          The product delivery to approved
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  void prepareCaseForAutomaticApproval(ProductDelivery productDelivery)
    throws AppException, InformationalException {

    // Moves the case into delayed processing by ending its current status row and inserting a
    // DELAYEDPROC row. Unlike updateExistingCaseStatus, a missing current status is not caught
    // here.
    final CaseStatusKey caseStatusKey = new CaseStatusKey();
    final CurrentCaseStatusKey currentCaseStatusKey =
      new CurrentCaseStatusKey();

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();

    caseHeaderKey.caseID = (long) productDelivery.getID();
    currentCaseStatusKey.caseID = caseHeaderKey.caseID;

    CaseStatusDtls caseStatusDtls;
    caseStatusDtls =
      CaseStatusFactory.newInstance().readCurrentStatusByCaseID1(
        currentCaseStatusKey);

    caseStatusKey.caseStatusID = caseStatusDtls.caseStatusID;

    // The end date comes from the transaction's system date and date-time, not Date.getCurrentDate
    // as used elsewhere in this class.
    caseStatusDtls.endDate = TransactionInfo.getSystemDate();
    caseStatusDtls.endDateTime = TransactionInfo.getSystemDateTime();

    // Must run before the struct is overwritten below, because the same object is reused to build
    // the new status row.
    CaseStatusFactory.newInstance().modify(caseStatusKey, caseStatusDtls);

    // Only the comments, case, status, dates and ID are reset. Fields such as reasonCode and
    // userName carry over from the ended row into the DELAYEDPROC row.
    caseStatusDtls.comments = "";
    caseStatusDtls.caseID = caseHeaderKey.caseID;
    caseStatusDtls.statusCode = CASESTATUS.DELAYEDPROC;
    caseStatusDtls.startDate = TransactionInfo.getSystemDate();
    caseStatusDtls.endDate = Date.kZeroDate;
    caseStatusDtls.endDateTime = DateTime.kZeroDateTime;
    // A new ID keeps the insert from colliding with the row that was just ended.
    caseStatusDtls.caseStatusID = UniqueIDFactory.newInstance().getNextID();

    CaseStatusFactory.newInstance().insert(caseStatusDtls);

    // The header status is updated through the cached header factory, so the status code on the
    // header matches the new row.
    final CaseHeaderDtls caseHeaderDtls =
      CachedCaseHeaderFactory.newInstance().read(caseHeaderKey);
    caseHeaderDtls.statusCode = CASESTATUS.DELAYEDPROC;
    CachedCaseHeaderFactory.newInstance().modify(caseHeaderKey, caseHeaderDtls);

  }

  /**
   * A method to automatically approve a product delivery case.
   * 
   * @param productDelivery
   *          The product delivery to approved
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  void performAutomaticApproval(ProductDelivery productDelivery)
    throws AppException, InformationalException {

    final UserRecentAction userRecentActionObj =
      UserRecentActionFactory.newInstance();
    final UserRecentActionDetails userRecentActionDetails =
      new UserRecentActionDetails();
    final CaseApprovalDtls caseApprovalDtls = new CaseApprovalDtls();
    final CaseEventDtls caseEventDtls = new CaseEventDtls();

    // Builds an approval record that is already APPROVED by the AUTOMATED method, with today as
    // the requested date and the zero date as approval date, attributed to the program user.
    caseApprovalDtls.approverTypeCode =
      CASEAPPROVERREQUIREDTYPE.DEFAULTCODE;
    caseApprovalDtls.methodCode = CASEAPPROVALMETHODCODE.AUTOMATED;
    caseApprovalDtls.approvalStatus = CASEAPPROVALSTATUS.APPROVED;
    caseApprovalDtls.outcomeCode = APPROVALOUTCOMECODE.DECISIONAPPROVED;
    caseApprovalDtls.userName = TransactionInfo.getProgramUser();
    caseApprovalDtls.caseApprovalID = UniqueIDFactory.newInstance().getNextID();
    caseApprovalDtls.typeCode = CASEAPPROVALTYPECODE.DEFAULTCODE;
    caseApprovalDtls.caseID = (long) productDelivery.getID();
    caseApprovalDtls.requestedDate = Date.getCurrentDate();
    caseApprovalDtls.approvalDate = Date.kZeroDate;

    caseEventDtls.statusCode = CASEEVENTSTATUS.ACTIVE;
    caseEventDtls.caseEventID = UniqueIDFactory.newInstance().getNextID();
    // The case event is linked to the approval through relatedID and starts on the approval's
    // requested date.
    caseEventDtls.relatedID = caseApprovalDtls.caseApprovalID;
    caseEventDtls.startDate = caseApprovalDtls.requestedDate;
    caseEventDtls.caseID = (long) productDelivery.getID();
    caseEventDtls.recordStatus = RECORDSTATUS.DEFAULTCODE;
    caseEventDtls.eventTypeCode = CASEEVENTTYPE.CASEAPPROVAL;

    // Records a recent "approve" action against the product delivery for the current user.
    userRecentActionDetails.dtls.referenceNo = (long) productDelivery.getID();
    userRecentActionObj.createCaseActionApprove(userRecentActionDetails);

    // The approval and event rows are inserted before approveProductDelivery, which passes the
    // caseApprovalID on to the delivery approval service.
    CaseApprovalFactory.newInstance().insert(caseApprovalDtls);
    CaseEventFactory.newInstance().insert(caseEventDtls);

    approveProductDelivery(productDelivery, caseApprovalDtls);

  }

  /**
   * A method to approve the product delivery and, where configured, notify the
   * case supervisor.
   * 
   * @param productDelivery
   *          The product delivery to approved
   * @param caseApprovalDtls
   *          The case approval details
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  void approveProductDelivery(ProductDelivery productDelivery,
    CaseApprovalDtls caseApprovalDtls) throws AppException, InformationalException {

    final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
    final ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();
    final ProductKey productKey = new ProductKey();
    final ProductDeliveryApprovalKey productDeliveryApprovalKey =
      new ProductDeliveryApprovalKey();
    final OrgObjectLinkKey orgObjectLinkKey = new OrgObjectLinkKey();
    final norvora.core.sl.entity.intf.OrgObjectLink orgObjectLinkObj =
      OrgObjectLinkFactory.newInstance();
    final UsersKey userKey = new UsersKey();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    OrgObjectLinkDtls orgObjectLinkDtls = new OrgObjectLinkDtls();
    // The transaction's locale is the default for the notification text; it is replaced below only
    // when the case owner is found as a user.
    String userLocale = TransactionInfo.getProgramLocale();
    final StandardManualTaskDtls standardManualDtls =
      new StandardManualTaskDtls();

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    caseHeaderKey.caseID = (long) productDelivery.getID();

    productDeliveryApprovalKey.caseID = (long) productDelivery.getID();
    productDeliveryApprovalKey.caseApprovalID = caseApprovalDtls.caseApprovalID;

    // The approval itself happens first. Everything after it only gathers details for the optional
    // supervisor notification, and these reads run even when no notification is sent.
    ProductDeliveryApprovalFactory.newInstance().approve(
      productDeliveryApprovalKey);

    final CaseHeaderDtls caseHeaderDtls =
      CachedCaseHeaderFactory.newInstance().read(caseHeaderKey);

    concernRoleKey.concernRoleID = caseHeaderDtls.concernRoleID;

    final ConcernRoleDtls concernRoleDtls =
      ConcernRoleFactory.newInstance().read(concernRoleKey);

    productDeliveryKey.caseID = (long) productDelivery.getID();

    final ProductDeliveryDtls productDeliveryDtls =
      ProductDeliveryFactory.newInstance().read(productDeliveryKey);

    productKey.productID = productDeliveryDtls.productID;

    final ProductDtls productDtls =
      ProductFactory.newInstance().read(productKey);

    String strSendNotification =
      Configuration
        .getProperty(EnvVars.ENV_CASESUBMITTEDFORAUTOAPPROVALNOTIFICATION);
    // A missing configuration setting is replaced by "YES" before the comparison below.
    if (strSendNotification == null) {
      strSendNotification = "YES";
    }

    /*
     * *************************************************************************
     * SEND NOTIFICATION TO CASE SUPERVISOR
     * *************************************************************************
     */
    final UserNameKey userNameKey = new UserNameKey();
    userNameKey.userName = TransactionInfo.getProgramUser();

    // Get case owner
    final OwnerID ownerID =
      CaseHeaderFactory.newInstance().readCaseOwner(caseHeaderKey);

    // The owner comes from the case header's owner link, so the owner's locale can be used for the
    // notification.
    orgObjectLinkKey.orgObjectLinkID = ownerID.ownerOrgObjectLinkID;
    orgObjectLinkDtls = orgObjectLinkObj.read(orgObjectLinkKey);

    // Use the case owner's locale when the owner is a known user
    userKey.userName = orgObjectLinkDtls.userName;
    // The read takes a NotFoundIndicator, so when no user record exists under the link's userName
    // the program locale is kept instead of an exception being raised.
    final UsersDtls usersDtls =
      UsersFactory.newInstance().read(nfIndicator, userKey);

    if (!nfIndicator.isNotFound()) {

      userLocale = usersDtls.defaultLocale;
    }

    // A notification is created only when the current program user is not a supervisor on this
    // case and the setting equals the yes value, ignoring case.
    if (!CaseUserRoleFactory.newInstance().isUserSupervisor(caseHeaderKey,
      userNameKey).isUserSupervisor
      && strSendNotification.equalsIgnoreCase(EnvVars.ENV_VALUE_YES)) {
      // The exception object is never thrown; it only formats the subject. Its arguments are added
      // in the order case reference, product name in the chosen locale, then client name.
      final AppException subjectMsg =
        new AppException(
          BPOROUTEPRODUCTDELIVERYAPPROVAL.INF_CASE_SUBMITTED_SUBJECT_AUTOMATIC);

      // Case Reference
      subjectMsg.arg(caseHeaderDtls.caseReference);
      // Product Name
      final String productName =
        CodeTable.getOneItem(PRODUCTNAME.TABLENAME, productDtls.name,
          userLocale);
      subjectMsg.arg(productName);
      // Concern Role Name
      subjectMsg.arg(concernRoleDtls.concernRoleName);

      standardManualDtls.dtls.taskDtls.subject =
        subjectMsg.getMessage(userLocale);
      // The notification is tied to the case through concerningDtls and uses a fixed task
      // definition ID.
      standardManualDtls.dtls.taskDtls.taskDefinitionID =
        "CASESUBMITTEDFORAUTOAPPROVALNOTIFICATION";
      standardManualDtls.dtls.concerningDtls.caseID = caseHeaderDtls.caseID;

      // Create work allocation notification
      NotificationFactory.newInstance().createWorkAllocationNotification(
        standardManualDtls);
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void submitForApproval(ProductDelivery productDelivery) throws AppException,
    InformationalException {

    // The order matters: the case must be moved into DELAYEDPROC before the approval records are
    // inserted and the delivery is approved.
    prepareCaseForAutomaticApproval(productDelivery);
    performAutomaticApproval(productDelivery);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reopenCase(CaseHeader caseHeader, String reopenReason,
    String reopenComments) throws AppException, InformationalException {

    // Only a CLOSED case is reopened; any other status makes this a no-op. The end date is cleared
    // by setting it back to the zero date.
    if (caseHeader.getStatus().equals(CASESTATUSEntry.CLOSED)) {
      updateExistingCaseStatus(caseHeader);
      createCaseStatus(CASESTATUSEntry.OPEN, (long) caseHeader.getID(),
        reopenReason, reopenComments);
      setCaseHeaderEndDate(caseHeader, Date.kZeroDate);
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validateEvidence(CaseHeader caseHeader) throws AppException,
    InformationalException {

    final EvidenceController evidenceControllerObj =
      EvidenceControllerFactory.newInstance();

    final CaseIDAndEvidenceTypeKey key = new CaseIDAndEvidenceTypeKey();
    key.caseID = (long) caseHeader.getID();

    // Lists the evidence changes still in progress on the case. If there are none, the set stays
    // empty and validation is skipped below.
    final ECWIPChangeDetails details =
      evidenceControllerObj.listWorkInProgressDetails(key);

    final Set<EvidenceRecord> evidenceRecords = new HashSet<EvidenceRecord>();

    for (final ECWIPChangeDtls dtls : details.changeList.dtls) {
      final EvidenceRecord evidenceRecord = evidenceRecordProvider.get();
      evidenceRecord.setEvidenceID(dtls.evidenceID);
      evidenceRecord.setEvidenceType(CASEEVIDENCEEntry.get(dtls.evidenceType));

      final EvidenceDescriptorKey evidenceDescriptorKey =
        new EvidenceDescriptorKey();
      evidenceDescriptorKey.evidenceDescriptorID = dtls.evidenceDescriptorID;
      // Each change costs one extra read, to fetch its descriptor's status code.
      evidenceRecord.setStatus(EVIDENCEDESCRIPTORSTATUSEntry.get(evidenceControllerObj.readEvidenceDescriptorDtls(evidenceDescriptorKey).statusCode));

      evidenceRecord.setCorrectionSetID(dtls.correctionSetID);
      evidenceRecord.setEvidenceDescriptorID(dtls.evidenceDescriptorID);

      evidenceRecord.setSuccessionID(dtls.successionID);
      evidenceRecord.setParticipantID(dtls.participantID);

      // Is it pending remove
      evidenceRecord.setPendingRemoval(!dtls.newOrUpdatedInd);

      evidenceRecords.add(evidenceRecord);
    }

    final ApplyChangesDetails applyChangesDetails =
      evidenceHelper.getApplyChangesDetails(evidenceRecords);

    // validateChanges is called only when at least one of the two change lists produced by the
    // helper is not empty.
    if (!StringUtil.isNullOrEmpty(applyChangesDetails.newAndUpdateList)
      || !StringUtil.isNullOrEmpty(applyChangesDetails.removeList)) {
      EvidenceControllerFactory.newInstance().validateChanges(
        applyChangesDetails);
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initiateResolution(CaseHeader caseHeader) throws AppException,
    InformationalException {

    // Ends the current status and moves the case to AWAITINGRESOLUTION, with no reason and empty
    // comments.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(CASESTATUSEntry.AWAITINGRESOLUTION, (long)
      caseHeader.getID(), "", "");

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void completeResolution(CaseHeader caseHeader) throws AppException,
    InformationalException {

    // Returns the case to OPEN after resolution; a fresh status row is written even if the case is
    // already OPEN.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(CASESTATUSEntry.OPEN, (long) caseHeader.getID(),
      "", "");

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void changeStatusForResubmit(CaseHeader caseHeader)
    throws AppException, InformationalException {

    // Moves the case back to CREATED so it can be submitted again, with no reason or comments.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(CASESTATUSEntry.CREATED, (long) caseHeader.getID(),
      "", "");

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setStatusToAuthorisationInProgress(CaseHeader caseHeader)
    throws AppException, InformationalException {

    // Moves the case to AUTHORIZATIONINPROGRESS, following the same end-then-insert status pattern
    // as the other status setters.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(CASESTATUSEntry.AUTHORIZATIONINPROGRESS,
      (long) caseHeader.getID(), "", "");

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setStatusToAuthorisationFailed(CaseHeader caseHeader)
    throws AppException, InformationalException {

    // Moves the case to AUTHORIZATIONFAILED, with no reason and empty comments.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(CASESTATUSEntry.AUTHORIZATIONFAILED, (long)
      caseHeader.getID(), "", "");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void closeIntegratedCase(CaseHeader caseHeader,
    CASECLOSEREASONEntry closureReason, String closureComments)
    throws AppException, InformationalException {

    final ICClosureDetails key = new ICClosureDetails();

    key.caseID = (long) caseHeader.getID();
    key.comments = closureComments;
    key.reasonCode = closureReason.getCode();

    final IntegratedCase integratedCaseObj =
      IntegratedCaseFactory.newInstance();
    final ICClosureDtls icClosureDtls = new ICClosureDtls();
    // The closure details are copied into the struct the integrated case service takes. Activities
    // are cancelled before the active task check runs, so that check sees the case after
    // cancellation.
    icClosureDtls.assign(key);
    integratedCaseObj.raiseCaseClosedEvent(icClosureDtls);
    integratedCaseObj.cancelCaseActivities(icClosureDtls);
    integratedCaseObj.validateCloseCaseWithActiveTasks(icClosureDtls);

    final CloseCase closeCaseObj = CloseCaseFactory.newInstance();

    final ClosureDtls closureDtls = new ClosureDtls();
    final UpdateCaseStatusReasonEndKey1 updateCaseStatusReasonEndKey =
      new UpdateCaseStatusReasonEndKey1();
    // The status is set to CLOSED with the given reason and comments and an end date of today. The
    // user comes from the system user details, not the program user.
    updateCaseStatusReasonEndKey.statusCode = CASESTATUS.CLOSED;
    updateCaseStatusReasonEndKey.caseID = key.caseID;
    updateCaseStatusReasonEndKey.reasonCode = key.reasonCode;
    updateCaseStatusReasonEndKey.endDate = Date.getCurrentDate();
    updateCaseStatusReasonEndKey.comments = key.comments;

    final SystemUser systemUserObj = SystemUserFactory.newInstance();
    updateCaseStatusReasonEndKey.userName =
      systemUserObj.getUserDetails().userName;

    closeCaseObj.updateCaseStatus1(updateCaseStatusReasonEndKey);

    closureDtls.closureDate = Date.getCurrentDate();
    closureDtls.caseID = key.caseID;
    closureDtls.reasonCode = key.reasonCode;
    closureDtls.comments = key.comments;

    // The header key is created here but filled only after the closure records have been created.
    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
    // Create the closure tickets
    closeCaseObj.createTickets(closureDtls);

    final norvora.core.intf.CaseHeader caseHeaderObj =
      CaseHeaderFactory.newInstance();
    caseHeaderKey.caseID = closureDtls.caseID;
    // The header is read after closure to get the case type and reference used in the log
    // description.
    final CaseHeaderDtls caseHeaderDtls = caseHeaderObj.read(caseHeaderKey);

    // Record the case closure transaction
    if (key.caseID != 0) {
      final CodeTableItemIdentifier caseTypeCodeTableItemIdentifier =
        new CodeTableItemIdentifier(CASETYPECODE.TABLENAME,
          caseHeaderDtls.caseTypeCode);
      final LocalisableString description =
        new LocalisableString(BPOCASEEVENTS.INTEGRATED_CASE_CLOSED)
          .arg(caseTypeCodeTableItemIdentifier)
          .arg(caseHeaderDtls.caseReference);
      // The transaction is logged as CASE_CLOSED, with a description made of the case type item
      // and the case reference; the last argument is passed as 0.
      caseTransactionLogProvider.get().recordCaseTransaction(
        CASETRANSACTIONEVENTSEntry.CASE_CLOSED.getCode(), description,
        caseHeaderDtls.caseID, 0);
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void closeProductDeliveryCase(CaseHeader caseHeader,
    CASECLOSEREASONEntry closureReason, String closureComments)
    throws AppException, InformationalException {
    // All closure work is delegated to the case closure service. Unlike closeCase, this method
    // writes no status rows itself.
    final MaintainCaseClosure maintainCaseClosureObj =
      MaintainCaseClosureFactory.newInstance();

    final ClosureDtls closureDtls = new ClosureDtls();
    closureDtls.caseID = (long) caseHeader.getID();
    closureDtls.closureDate = Date.getCurrentDate();
    closureDtls.comments = closureComments;
    closureDtls.reasonCode = closureReason.getCode();
    final SystemUser systemUserObj = SystemUserFactory.newInstance();
    final SystemUserDtls systemUserDtls = systemUserObj.getUserDetails();
    // The closing user is the system user, matching closeIntegratedCase.
    closureDtls.userName = systemUserDtls.userName;
    maintainCaseClosureObj.closeCase(closureDtls);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void resetCaseStatus(CaseHeader caseHeader, CASESTATUSEntry caseStatus)
    throws AppException, InformationalException {

    // Any target status is accepted. Passing the current status still ends the existing row and
    // writes a new one.
    updateExistingCaseStatus(caseHeader);
    createCaseStatus(caseStatus, (long) caseHeader.getID(), "", "");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelCaseParticipantRole(CaseParticipantRole caseParticipantRole,
    int versionNo) throws AppException, InformationalException {

    final norvora.core.sl.intf.CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();
    final norvora.core.sl.entity.intf.CaseParticipantRole caseParticipantRoleEntityObj =
      norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance();

    final CaseParticipantRoleKey caseParticipantRoleKey =
      new CaseParticipantRoleKey();
    caseParticipantRoleKey.caseParticipantRoleID =
      (long) caseParticipantRole.getID();

    // The existing row is read so that its comments, end reason and start date carry over into the
    // modify, which sets the end date to today and uses the caller's version number.
    CaseParticipantRoleDtls caseParticipantRoleDtls = new CaseParticipantRoleDtls();
    caseParticipantRoleDtls = caseParticipantRoleEntityObj.read(caseParticipantRoleKey);

    final CaseParticipantRoleModifyDetails caseParticipantRoleModifyDetails =
      new CaseParticipantRoleModifyDetails();
    caseParticipantRoleModifyDetails.dtls.caseParticipantRoleID =
      caseParticipantRoleDtls.caseParticipantRoleID;
    caseParticipantRoleModifyDetails.dtls.comments =
      caseParticipantRoleDtls.comments;
    caseParticipantRoleModifyDetails.dtls.endReason =
      caseParticipantRoleDtls.endReason;
    caseParticipantRoleModifyDetails.dtls.fromDate =
      caseParticipantRoleDtls.fromDate;
    caseParticipantRoleModifyDetails.dtls.toDate = Date.getCurrentDate();
    caseParticipantRoleModifyDetails.dtls.versionNo = versionNo;

    caseParticipantRoleObj.modifyCaseParticipantRole(caseParticipantRoleModifyDetails);

    // The row is read again so the cancel uses the version written by the modify, not the version
    // the caller passed.
    caseParticipantRoleDtls = caseParticipantRoleEntityObj.read(caseParticipantRoleKey);

    final CancelClientKey cancelClientKey = new CancelClientKey();
    cancelClientKey.caseParticipantRoleID =
      caseParticipantRoleDtls.caseParticipantRoleID;
    cancelClientKey.versionNo = caseParticipantRoleDtls.versionNo;
    caseParticipantRoleObj.cancelCaseParticipantRole(cancelClientKey);

  }

}

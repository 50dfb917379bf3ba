/*
 * Merges a prospect person who has been matched to an existing client. matchClient first records
 * the prospect as a duplicate of the existing concern role through the client merge service, then
 * walks each application case listed for the prospect. For each case it repoints the case header's
 * primary client and adds intake application links for the existing client. It then rewrites the
 * case participant roles and evidence descriptors that name the prospect and marks the case's
 * active and in-edit evidence precedents as changed. Finally it raises a case participant role
 * insert event when a primary or member role was moved.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.DUPLICATEREASON;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.core.events.CASEPARTICIPANTROLE;
import norvora.core.facade.struct.MarkDuplicateCreateDetails;
import norvora.core.facade.struct.MarkDuplicateDetails;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.intf.CaseHeader;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoModifyParticipantID;
import norvora.core.sl.fact.ClientMergeFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.ModifyParticipantID;
import norvora.core.sl.intf.ClientMerge;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.dependency.codetable.impl.PRECEDENT_TYPEEntry;
import norvora.dependency.impl.Precedent;
import norvora.dependency.impl.PrecedentChangeSetTracker;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.util.events.impl.EventService;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLink;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLinkDAO;
import norvora.workspaceservices.intake.impl.IntakeApplicationDAO;

import java.util.List;

/**
 * Mark client as duplicate and transfer their evidence
 * to a complimentry record.
 *
 */
class ClientMatchHelperImpl implements ClientMatchHelper {

  /**
   * Source of the application cases to rework, listed by the duplicate prospect.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  /**
   * Collects the evidence precedents that addChangedPrecedent marks as changed for each reworked
   * case.
   */
  @Inject
  private PrecedentChangeSetTracker precedentChangeSetTracker;

  /**
   * Reloads the prospect as a ConcernRole, which is the type the intake link query takes.
   */
  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /**
   * Lists the prospect's intake application links and creates the replacement links for the
   * existing client.
   */
  @Inject
  private IntakeApplicationConcernRoleLinkDAO intakeAppConcernRoleLinDAO;

  /**
   * Resolves an application case's application reference to its intake application.
   */
  @Inject
  private IntakeApplicationDAO intakeApplicationDAO;

  /**
   * Lists a case's active participant roles when checking whether the prospect is its primary
   * client.
   */
  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;

  /**
   * Builds the mark-duplicate request with the prospect as the duplicate, the existing role as the
   * original and PERSONMATCH as the reason.
   */
  @Override
  public void matchClient(ConcernRole origionalConcernRole,
    ProspectPerson duplicateConcernRole) throws AppException,
      InformationalException {
    MarkDuplicateCreateDetails markDuplicateCreateDetails = new MarkDuplicateCreateDetails();
    markDuplicateCreateDetails.markDuplicateCreateDetails.duplicateConcernRoleID = duplicateConcernRole
      .getID();
    markDuplicateCreateDetails.markDuplicateCreateDetails.originalConcernRoleID = origionalConcernRole
      .getID();
    markDuplicateCreateDetails.markDuplicateCreateDetails.duplicateReason = DUPLICATEREASON.PERSONMATCH;

    // Marking runs before any case work, so if markDuplicate throws, no case, link or evidence is
    // touched. Its returned details are not used here.
    markDuplicate(markDuplicateCreateDetails);
    updateApplicationCaseAndEvidenceForRegisteredPerson(origionalConcernRole,
      duplicateConcernRole);

  }

  /*
   * Raises the case participant role insert event for the evidence broker.
   *
   * @param details CaseParticipantRoleDtls to be passed to eventService
   *
   * @throws AppException
   *
   * @throws InformationalException
   */
  private void raiseEventForEvidenceBroker(CaseParticipantRoleDtls details)
    throws AppException, InformationalException {
    // The event carries the role ID as primary data and the case ID as secondary data, the same
    // pair that updateCaseParticipantRoles fills in.
    final Event event = new Event();
    event.eventKey = CASEPARTICIPANTROLE.INSERT_CASE_PARTICIPANT_ROLE;
    event.primaryEventData = details.caseParticipantRoleID;
    event.secondaryEventData = details.caseID;
    EventService.raiseEvent(event);
  }

  /**
   *
   * mark duplicate client method
   *
   */
  private MarkDuplicateDetails markDuplicate(
    MarkDuplicateCreateDetails details) throws AppException,
      InformationalException {

    MarkDuplicateDetails markDuplicateDetails = new MarkDuplicateDetails();

    // A fresh ClientMerge instance does the marking. Its result becomes the inner details of the
    // returned wrapper.
    ClientMerge clientMergeObj = ClientMergeFactory.newInstance();

    markDuplicateDetails.markDuplicateDetails = clientMergeObj
      .markDuplicate(details.markDuplicateCreateDetails);

    return markDuplicateDetails;
  }

  /**
   * Updates the primary client on the application case associated with the
   * duplicate participant and switches the duplicate's evidence with the
   * existing (registered person) evidence. Does the same with the
   * IntakeApplicationConcernRoleLink
   *
   * @param origionalConcernRole
   * @param duplicateConcernRole
   * @throws AppException
   * @throws InformationalException
   */
  private void updateApplicationCaseAndEvidenceForRegisteredPerson(
    ConcernRole origionalConcernRole, ProspectPerson duplicateConcernRole)
    throws AppException, InformationalException {

    // An empty list leaves everything unchanged apart from the duplicate mark already recorded.
    List<ApplicationCase> applicationCases = applicationCaseDAO
      .listAllByConcernRole(duplicateConcernRole);
    for (ApplicationCase applicationCase : applicationCases) {

      // This step runs before transferEvidence because its primary check looks for roles still
      // held by the prospect's ID. Once transferEvidence has moved those roles to the existing
      // client, that check would find nothing.
      updatePrimaryClientOnCaseHeader(origionalConcernRole,
        duplicateConcernRole, applicationCase);

      transferEvidence(duplicateConcernRole, origionalConcernRole,
        applicationCase);
    }
  }

  /**
   * Updates the primary client on the application case associated with the
   * duplicate participant
   *
   * @param origionalConcernRole
   * @param duplicateConcernRole
   * @param applicationCase
   * @throws AppException
   * @throws InformationalException
   */
  private void updatePrimaryClientOnCaseHeader(
    ConcernRole origionalConcernRole, ProspectPerson duplicateConcernRole,
    ApplicationCase applicationCase) throws AppException,
      InformationalException {
    // Only active roles are checked. The header is rewritten once for each active PRIMARY role
    // that the prospect holds on the case.
    List<CaseParticipantRole> caseParticipantRoles = caseParticipantRoleDAO
      .listActiveByCase(applicationCase);

    // Fetched once per case, before the loop, and used only for the link query.
    ConcernRole duplicatePerson = concernRoleDAO.get(duplicateConcernRole
      .getID());
    for (CaseParticipantRole caseParticipantRole : caseParticipantRoles) {
      if (caseParticipantRole.getType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)
        && caseParticipantRole.getConcernRole().getID()
          .equals(duplicateConcernRole.getID())) {
        // This is a read-modify-write of the case header. Reading first keeps every other header
        // field as stored, and only concernRoleID is switched to the existing client.
        CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
        CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
        caseHeaderKey.caseID = applicationCase.getID();
        CaseHeaderDtls caseHeaderDtls = caseHeaderObj.read(caseHeaderKey);
        caseHeaderDtls.concernRoleID = origionalConcernRole
          .getID();
        caseHeaderObj.modify(caseHeaderKey, caseHeaderDtls);

        // Finds the prospect's links to the intake application that sits behind this case's
        // application reference.
        List<IntakeApplicationConcernRoleLink> intakeAppConcernRoleLinks = intakeAppConcernRoleLinDAO
          .listByConcernRoleIntakeApplication(duplicatePerson,
            intakeApplicationDAO.readByReference(applicationCase
              .getApplicationReference()));
        // Each prospect link yields a new link between the existing client and the same intake
        // application. The prospect's own links are left in place.
        for (IntakeApplicationConcernRoleLink intakeAppConcenrRole : intakeAppConcernRoleLinks) {
          IntakeApplicationConcernRoleLink intakeAppConcernRoleLink = intakeAppConcernRoleLinDAO
            .newInstance();
          intakeAppConcernRoleLink.setConcernRole(origionalConcernRole);
          intakeAppConcernRoleLink
            .setIntakeApplication(intakeAppConcenrRole.getIntakeApplication());
          intakeAppConcernRoleLink.insert();
        }
      }
    }
  }


  /*
   * Updates CaseParticipant on Evidence and transfer evidence from
   * draft to existing (registered) client. Will also add an entry to
   * the precedent tables to indicate that evidence is available
   * for this case.
   *
   */
  private void transferEvidence(ProspectPerson duplicateConcernRole,
    ConcernRole origionalConcernRole, ApplicationCase applicationCase)
    throws AppException, InformationalException {

    // Participant roles are rewritten first, then evidence descriptors, then precedents are
    // recorded. The details returned by the first step decide whether the broker is notified.
    CaseParticipantRoleDtls updateCaseParticipantRoles = updateCaseParticipantRoles(
      duplicateConcernRole, origionalConcernRole, applicationCase);

    updateEvidenceDescriptor(duplicateConcernRole, origionalConcernRole,
      applicationCase);

    addChangedPrecedent(applicationCase);

    // The ID stays at its initial value unless a PRIMARY or MEMBER role of the prospect was moved,
    // so a zero ID means no event is raised.
    if (updateCaseParticipantRoles.caseParticipantRoleID != 0) {
      /*
       * notify the evidence broker when a primary or member role was moved
       */
      raiseEventForEvidenceBroker(updateCaseParticipantRoles);
    }

  }


  /**
   * Every active role on the case held by the prospect is moved to the existing client, whatever
   * its type. Only PRIMARY and MEMBER roles are recorded for the broker event, and later matches
   * overwrite earlier ones. For example, a PRIMARY role followed by a MEMBER role returns the
   * MEMBER role's ID.
   */
  private CaseParticipantRoleDtls updateCaseParticipantRoles(
    ProspectPerson duplicateConcernRole, ConcernRole origionalConcernRole,
    ApplicationCase applicationCase) throws AppException,
      InformationalException {
    // One modify struct is reused for every role. Both of its fields are set before each call, so
    // no value carries over from an earlier role.
    CaseParticipantRole_eoModifyParticipantID cpr_eoModifyParticipantIDDetails = new CaseParticipantRole_eoModifyParticipantID();
    CaseParticipantRoleDtls updateCaseParticipantRoles = new CaseParticipantRoleDtls();

    List<CaseParticipantRole> caseParticipantRole = applicationCase
      .listActiveCaseParticipantRoles();
    for (CaseParticipantRole caseParticipantRole2 : caseParticipantRole) {

      if (caseParticipantRole2.getConcernRole().getID()
        .equals(duplicateConcernRole.getID())) {

        CaseParticipantRoleKey piKey = new CaseParticipantRoleKey();
        piKey.caseParticipantRoleID = caseParticipantRole2.getID();

        cpr_eoModifyParticipantIDDetails.participantRoleID = origionalConcernRole
          .getID();
        cpr_eoModifyParticipantIDDetails.versionNo = caseParticipantRole2
          .getVersionNo();
        CaseParticipantRoleFactory.newInstance()
          .modifyParticipantID(piKey, cpr_eoModifyParticipantIDDetails);

        if (caseParticipantRole2.getType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)
          || caseParticipantRole2.getType().equals(CASEPARTICIPANTROLETYPEEntry.MEMBER)) {

          updateCaseParticipantRoles.caseParticipantRoleID = caseParticipantRole2
            .getID();
          // The case ID is taken from the role itself. It names the same case as applicationCase,
          // because the roles came from that case's own list.
          updateCaseParticipantRoles.caseID = caseParticipantRole2
            .getCase().getID();

        }
      }

    } // CaseParticipantRoles.updateParticipantId

    return updateCaseParticipantRoles;
  }


  private void updateEvidenceDescriptor(ProspectPerson duplicateConcernRole,
    ConcernRole origionalConcernRole, ApplicationCase applicationCase)
    throws AppException, InformationalException {
    // Searches every evidence descriptor on the case and repoints only those whose participant is
    // the prospect. Descriptors of other participants are left as they are.
    final CaseIDKey caseIDKey = new CaseIDKey();

    caseIDKey.caseID = applicationCase.getID();

    final EvidenceDescriptorDtlsList evidenceDescriptorDtlsList = EvidenceDescriptorFactory
      .newInstance().searchByCaseID(caseIDKey);

    // The modify struct and the key are reused across iterations. All the fields they carry are
    // reassigned before each modify call.
    final ModifyParticipantID participantIDDetails = new ModifyParticipantID();

    final EvidenceDescriptorKey evidenceDescriptorKey = new EvidenceDescriptorKey();

    // Modify participantID on exsiting evidence descriptors
    for (EvidenceDescriptorDtls evidenceDescriptorDtls : evidenceDescriptorDtlsList.dtls) {

      // we need to change the Participant on all that reference the
      // one in the draft
      if (evidenceDescriptorDtls.participantID == duplicateConcernRole
        .getID()) {
        evidenceDescriptorKey.evidenceDescriptorID = evidenceDescriptorDtls.evidenceDescriptorID;
        // The version number comes from the row just searched, so each modify names the version
        // that was read.
        participantIDDetails.versionNo = evidenceDescriptorDtls.versionNo;
        participantIDDetails.participantID = origionalConcernRole
          .getID();
        EvidenceDescriptorFactory.newInstance()
          .modifyParticipantID(evidenceDescriptorKey, participantIDDetails);
      }
    } // EvidenceDescriptor.updateParticipantId
  }

  /**
   * Marks both the active and the in-edit evidence precedents for the case as changed, each keyed
   * by the case ID as a string. For example, case 1234 yields two precedents, both with key
   * "1234".
   */
  private void addChangedPrecedent(ApplicationCase applicationCase)
    throws AppException, InformationalException {
    // record change in evidence
    final Precedent precedentActiveInEdit = new Precedent(
      PRECEDENT_TYPEEntry.ACTIVE_INEDIT_EVIDENCE, String.valueOf(applicationCase
        .getID()));
    final Precedent precedentActive = new Precedent(
      PRECEDENT_TYPEEntry.ACTIVE_EVIDENCE, String.valueOf(applicationCase
        .getID()));

    precedentChangeSetTracker.addChangedPrecedent(precedentActiveInEdit);
    precedentChangeSetTracker.addChangedPrecedent(precedentActive);
  }

}

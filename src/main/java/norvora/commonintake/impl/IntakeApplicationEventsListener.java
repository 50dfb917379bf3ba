/*
 * After an intake application's data is mapped, postMapDataToNorvora acts only when the first
 * program's type is configured for the new application case. It may then reapply evidence changes
 * on one case with validations suppressed, and it starts the straight-through workflow for one
 * application case. It then links the application PDF to every application case of every program.
 * Both evidence sharing and the workflow start act only on the first case of the first program.
 * The suppression mode is saved into a field and restored around the evidence call. Every other
 * event method here is empty.
 */
package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.authorisation.struct.AuthorisationKey;
import norvora.core.fact.CaseAttachmentLinkFactory;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.CaseAttachmentLink;
import norvora.core.intf.UniqueID;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.struct.CaseAttachmentLinkDtls;
import norvora.core.struct.CaseKey;
import norvora.ctm.targetsystem.impl.TargetSystem;
import norvora.evidence.impl.EvidenceTypeNature;
import norvora.evidence.impl.EvidenceValidationMode;
import norvora.message.application.GENAPPLICATION;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.externalservices.configuration.impl.ExternalSystem;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class to handle IntakeApplicationEvents post submission of an intake application.
 */
class IntakeApplicationEventsListener
  implements IntakeApplication.IntakeApplicationEvents {

  /**
   * Injected lookup by evidence nature; only the DYNAMIC entry is read, to switch off validations
   * before changes are applied.
   */
  @Inject
  private Map<EVIDENCENATUREEntry, EvidenceTypeNature> evidenceTypeNatureMap;

  /**
   * Holds the facade-scope suppressValidations value saved before evidence changes are applied, so
   * that value can be put back afterwards.
   */
  private EvidenceValidationMode initialSuppressValidationMode;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * {@inheritDoc}
   */
  @Override
  public void postDisposeIntakeApplication(IntakeApplication intakeApplication)
    throws AppException, InformationalException {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void preMapDataToNorvora(IntakeApplication intakeApplication)
    throws AppException, InformationalException {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postMapDataToNorvora(IntakeApplication intakeApplication)
    throws AppException, InformationalException {

    /*
     * We only want to proceed if new work is configured to create the
     * Application Case.
     */
    boolean useApplicationCaseInd = false;

    // Only the first program's type decides the flag, because the loop breaks after one pass; an
    // empty program list leaves it false.
    for (final Iterator<IntakeProgramApplication> iterator =
      intakeApplication.listIntakeProgramApplications().iterator(); iterator.hasNext();) {
      final IntakeProgramApplication intakeProgramApplication = iterator.next();
      useApplicationCaseInd =
        intakeProgramApplication.getProgramType().useNewIntakeApplicationCaseConfigurationInd();
      break;
    }

    // Programs whose type is not configured for the new application case are left alone: no
    // evidence step, workflow or PDF link.
    if (!useApplicationCaseInd) {
      return;
    }
    final List<IntakeProgramApplication> programs = intakeApplication.listIntakeProgramApplications(); 
    final Set<Long> caseIDS = new HashSet<>();
    // When evidence sharing is enabled, pending evidence changes on the first associated case are
    // applied before any workflow starts.
    if(isAdvancedEvidenceSharingEnabled()) {
    // only the first case of the first program is processed
    for (final Iterator<IntakeProgramApplication> iterator = programs.iterator(); iterator.hasNext();) {
        final IntakeProgramApplication program = iterator.next();
        final List<Long> cases = program.listAssociatedCases();
        for (final Iterator<Long> iterator1 = cases.iterator(); iterator1.hasNext();) {
          final long caseID = iterator1.next();
          final CaseKey caseKey = new CaseKey();
          caseKey.caseID = caseID;
          // The current suppression mode is read first so the global suppression set on the next
          // line lasts only for applyAllChanges.
          initialSuppressValidationMode =
            (EvidenceValidationMode) TransactionInfo.getFacadeScopeObject("suppressValidations");
          evidenceTypeNatureMap.get(EVIDENCENATUREEntry.DYNAMIC).suppressAllValidationsWithFilter(0);
          EvidenceControllerFactory.newInstance().applyAllChanges(caseKey);
          // Restores the saved mode, so later steps in this transaction validate as they did
          // before this listener ran.
          TransactionInfo.setFacadeScopeObject("suppressValidations", initialSuppressValidationMode);
          break;
        } 
        break;
      }
    }

    // only the first case of the first program is processed
    for (final Iterator<IntakeProgramApplication> iterator = programs.iterator(); iterator.hasNext();) {

      final IntakeProgramApplication program = iterator.next();

      // start straightthrough workflow.
      final List<Long> cases = program.listAssociatedCases();

      for (final Iterator<Long> iterator1 = cases.iterator(); iterator1.hasNext();) {

        final long caseID = iterator1.next();

        // Only application cases are processed.
        final CaseHeader caseHeader = caseHeaderDAO.get(caseID);
  
        // Cases that are not application cases are skipped, because only ApplicationCase carries
        // the admin record with a workflow name.
        if ((caseHeader instanceof ApplicationCase) && !caseIDS.contains(caseID)) {

          final ApplicationCase applicationCase = (ApplicationCase) caseHeader;
          final String straightThroughWorkflow =
            applicationCase.getApplicationCaseAdmin().getStraightThroughWorkflow();

          // if straightThroughWorkflow  configured for the application case admin.
          if (!StringUtil.isNullOrEmpty(straightThroughWorkflow)
            && areAllClientsRegistered(applicationCase)) {
            // Records the case as started; the set is local to this call.
            caseIDS.add(caseID);
            final List<DeepCloneable> enactmentStructs = new ArrayList<DeepCloneable>();
            // The authorisation key is the single input struct passed to the workflow: case,
            // program and the user who entered the application.
            final AuthorisationKey authorisationKey = new AuthorisationKey();
            authorisationKey.caseID = caseID;
            authorisationKey.programID = program.getID();
            authorisationKey.enactedBy = intakeApplication.getEnteredByUser();
            enactmentStructs.add(authorisationKey);
            // Starts the process named by the application case admin, and only when a name is set
            // and no active member is a prospect person.
            EnactmentService.startProcess(straightThroughWorkflow, enactmentStructs);
          }
        }
        // Breaks after the first case whether or not a workflow was started, so later cases of the
        // program get none.
        break;
      }
      break;
    }

    // A PDF attachment ID of zero means no PDF, so no attachment links are created.
    if (intakeApplication.getApplicationPDFAttachmentID() != 0l) {
      createPDFAttachmentLink(intakeApplication, programs);
    }
  }

  /**
   * Links the application PDF attachment to each application case associated
   * with the given programs.
   */
  private void createPDFAttachmentLink(
    IntakeApplication intakeApplication, List<IntakeProgramApplication> programs)
    throws AppException, InformationalException {

    // Guards against linking the PDF twice when several programs share a case. For example,
    // programs with cases [10, 11] and [10] give one link each for 10 and 11.
    final Set<Long> caseIDS = new HashSet<>();
    for (IntakeProgramApplication program : programs) {
      List<Long> cases = program.listAssociatedCases();

      for (Long l : cases) {
        final long caseID = l;

        final CaseHeader caseHeader = caseHeaderDAO.get(caseID);

        if ((caseHeader instanceof ApplicationCase) && !caseIDS.contains(caseID)) {
          final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
          final CaseAttachmentLink caseAttachmentLinkObj =
            CaseAttachmentLinkFactory.newInstance();
          final CaseAttachmentLinkDtls caseAttachmentLinkDtls =
            new CaseAttachmentLinkDtls();
          // Each link row gets a fresh ID, points at the application's PDF and is described with a
          // message in the program locale.
          caseAttachmentLinkDtls.caseAttachmentLinkID = uniqueIDObj.getNextID();
          caseAttachmentLinkDtls.caseID = caseID;
          caseAttachmentLinkDtls.attachmentID = intakeApplication.getApplicationPDFAttachmentID();
          caseAttachmentLinkDtls.description =
            GENAPPLICATION.INF_APPLICATION_PDF.getMessageText(TransactionInfo.getProgramLocale());
          caseAttachmentLinkDtls.recordStatus = RECORDSTATUSEntry.NORMAL.getCode();
          caseAttachmentLinkDtls.attachmentDate = Date.getCurrentDate();
          caseAttachmentLinkObj.insert(caseAttachmentLinkDtls);
          caseIDS.add(caseID);
        }
      }
    }
  }

  boolean isAdvancedEvidenceSharingEnabled() throws AppException, InformationalException {
    
    // An unset property is treated as "YES", which is then compared with EnvVars.ENV_VALUE_YES.
    String advancedEvidenceSharingEnabled = Configuration.
                  getProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED);

      if (advancedEvidenceSharingEnabled == null)
        advancedEvidenceSharingEnabled = "YES";

    return advancedEvidenceSharingEnabled.equals(EnvVars.ENV_VALUE_YES);
  }

  /**
   * Returns false at the first active case member whose concern role is a prospect person; a case
   * with no active members counts as all registered.
   */
  boolean areAllClientsRegistered(ApplicationCase applicationCase) {

    for(final CaseParticipantRole role: applicationCase.listActiveCaseMembers()) {

      if (role.getConcernRole().getConcernRoleType().equals(CONCERNROLETYPEEntry.PROSPECTPERSON)) {

        return false;
      }
    }
    return true;
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public void postPassIntakeApplicationToExternalSystem(
    IntakeApplication intakeApplication, ExternalSystem externalSystem)
    throws AppException, InformationalException {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void postPassIntakeApplicationToTargetSystem(
    IntakeApplication intakeApplication, TargetSystem targetSystem)
    throws AppException, InformationalException {
  }

}

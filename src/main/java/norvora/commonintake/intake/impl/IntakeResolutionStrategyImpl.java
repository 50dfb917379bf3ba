/*
 * Serves the intake resolution steps for a case whose header belongs to an application case. Each
 * step looks up the application case whose ID equals the header's ID. It then reads the owning
 * organisation, builds the resolution page URI, or hands resolution start and completion to the
 * application case itself. Advice contexts come by a separate route: from the evidence types
 * listed for the case to their workspace pages, one DAO query per distinct page.
 */
package norvora.commonintake.intake.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.AdviceContext;
import norvora.advisor.impl.AdviceContextDAO;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.struct.CaseKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Trace;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeResolutionStrategy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class implements the common intake resolution strategy for
 * external participants.
 *
 */

@AccessLevel(AccessLevelType.INTERNAL)
class IntakeResolutionStrategyImpl
implements IntakeResolutionStrategy {

  @Inject private ApplicationCaseDAO applicationCaseDAO;
  @Inject private AdviceContextDAO adviceContextDAO;

  /**
   * {@inheritDoc}
   */
  @Override
  public OrgObject getOrgObjectForResolution(final CaseHeader intakeCase)
    throws AppException, InformationalException {

    // Ownership is read through the application case's owner link, not from the header.
    final ApplicationCase applicationCase = getApplicationCase(intakeCase);
    return applicationCase.getOwnerOrgObjectLink().getOrgObject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initiateResolution(final CaseHeader intakeCase)
    throws AppException, InformationalException {

    final ApplicationCase applicationCase = getApplicationCase(intakeCase);

    // The level check comes first, so the log message is only built when verbose tracing is on.
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info("initiateResolution() invoked for the case id :" +
        applicationCase.getID() + ", Application Reference : "
        + applicationCase.getApplicationReference());
    }

    // Starting resolution is left entirely to the application case; this class only finds it.
    applicationCase.initiateResolution();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ClientURI getResolutionPage(final CaseHeader intakeCase)
    throws AppException, InformationalException {

    final ApplicationCase applicationCase = getApplicationCase(intakeCase);

    // The page name comes from the case's configuration record, not from the case row itself.
    final String resolutionPage =applicationCase.getApplicationCaseAdmin()
                                                .getResolutionHomePageWithDefault();

    // The URI is built before tracing, so the logged page is exactly the one returned.
    final ClientURI uri = new ClientURI(resolutionPage);

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info("getResolutionPage() resolutionPage :" +
        resolutionPage + ", Application Case ID : "
        + applicationCase.getID());
    }

    return uri;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void completeResolution(final CaseHeader intakeCase)
    throws AppException, InformationalException {

    final ApplicationCase applicationCase = getApplicationCase(intakeCase);

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      // Logs the header ID, which is the same value used to look up the application case.
      Trace.kTopLevelLogger.
      info("completeResolution() invoked foe the Case ID:"+intakeCase.getID());
    }
    applicationCase.completeResolution();
  }

  /**
  * {@inheritDoc}
  */
  public List<AdviceContext> getCaseAdvisorContexts(final CaseHeader intakeCase)
    throws AppException, InformationalException {
    final List<AdviceContext> allAdviceContextList = new ArrayList<AdviceContext>();

    // Only headers of the application case type are processed, compared by code string. Any other
    // type returns the empty list created above, never null.
    if (intakeCase.getCaseType().getCode().equals(CASETYPECODEEntry.APPLICATION_CASE.getCode())) {
      final CaseKey appCaseKey = new CaseKey();
      appCaseKey.caseID = intakeCase.getID();

      final EvidenceTypeAdminDetailsList evidenceTypes
       = EvidenceControllerFactory.newInstance().listEvidenceTypes(appCaseKey);
      final EIEvidenceKey evidenceKey = new EIEvidenceKey();
      // Reassigned for each new page; only its contents at that moment are appended to the result.
      List<AdviceContext> adviceContextList = new ArrayList<AdviceContext>();
      final Set<String> visitedPages = new HashSet<String>();

      // There is one advice context lookup per distinct workspace page, and all results are
      // appended. If two evidence types share a workspace page, that page is looked up only once.
      for (final EvidenceTypeAdminDetails evidenceDetails : evidenceTypes.dtls) {
        // One key object is reused across the loop; only its evidence type changes each pass.
        evidenceKey.evidenceType = evidenceDetails.evidenceType;
        final String workspacePage
                    = EvidenceControllerFactory.newInstance()
                    .readWorkspacePage(evidenceKey).pageName.pageName;
        // HashSet.add returns false for a page already seen. Example: types A and B on page P and
        // type C on page Q give two queries, P then Q, with results appended in that order.
        if (visitedPages.add(workspacePage)) {
          // The query pairs a caseID= clause built from the header ID with the workspace page
          // name.
          adviceContextList = adviceContextDAO
            .list("caseID=" + intakeCase.getID(),
              workspacePage); // caseID wont be null if caseheader was retrieved
          allAdviceContextList.addAll(adviceContextList);
        }

      }
    }
    return allAdviceContextList;
  }

  /**
   * Used by the first four operations; the header ID is passed unchanged as the application case
   * ID.
   */
  private ApplicationCase getApplicationCase(final CaseHeader intakeCase){
    return  applicationCaseDAO.get(intakeCase.getID());
  }
}

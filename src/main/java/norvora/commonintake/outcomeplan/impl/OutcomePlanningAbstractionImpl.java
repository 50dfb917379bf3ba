package norvora.commonintake.outcomeplan.impl;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Outcome plans are cases of type OUTCOME_PLAN, created and changed through the core abstraction.
 */
class OutcomePlanningAbstractionImpl implements OutcomePlanningAbstraction {

  @Inject
  private CICoreAbstraction coreAbstraction;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Override
  public CaseHeader createOutcomePlan(final OutcomePlanDetails details)
    throws AppException, InformationalException {

    final List<ConcernRole> clients = details.getClientList();
    final CaseHeader outcomePlan = caseHeaderDAO.get(coreAbstraction.createCase(clients.get(0),
      CASESTATUSEntry.OPEN, CASETYPECODEEntry.OUTCOME_PLAN, details.getOwnerOrgObjectLink()));

    coreAbstraction.createCaseParticipantRole(outcomePlan, clients.get(0),
      CASEPARTICIPANTROLETYPEEntry.PRIMARY);
    for (final ConcernRole client : clients.subList(1, clients.size())) {
      coreAbstraction.createCaseParticipantRole(outcomePlan, client,
        CASEPARTICIPANTROLETYPEEntry.MEMBER);
    }
    if (details.getRelatedCase() != null) {
      coreAbstraction.createCaseRelationship(outcomePlan, details.getRelatedCase());
    }
    return outcomePlan;
  }

  @Override
  public List<CaseHeader> getOutcomePlanListByClients(final OutcomePlanDetails details) {

    final Set<Long> clientIDs = concernRoleIDs(details.getClientList());
    final List<CaseHeader> outcomePlans = new ArrayList<>();
    for (final ConcernRole client : details.getClientList()) {
      for (final CaseHeader caseHeader : caseHeaderDAO.searchByParticipant(client)) {
        if (CASETYPECODEEntry.OUTCOME_PLAN.equals(caseHeader.getCaseType())
          && !CASESTATUSEntry.CLOSED.equals(caseHeader.getStatus())
          && !outcomePlans.contains(caseHeader)
          && (!details.isExactClientMatch()
            || clientIDs.equals(memberIDs(caseHeader)))) {
          outcomePlans.add(caseHeader);
        }
      }
    }
    return outcomePlans;
  }

  @Override
  public void createCaseRelationship(final CaseHeader outcomePlan,
    final CaseHeader relatedCase) throws AppException, InformationalException {
    coreAbstraction.createCaseRelationship(outcomePlan, relatedCase);
  }

  @Override
  public List<CaseParticipantRole> addClientsToOutcomePlan(final OutcomePlanDetails details)
    throws AppException, InformationalException {

    final Set<Long> memberIDs = memberIDs(details.getOutcomePlan());
    final List<CaseParticipantRole> added = new ArrayList<>();
    for (final ConcernRole client : details.getClientList()) {
      if (memberIDs.add(client.getID())) {
        added.add(coreAbstraction.createCaseParticipantRole(details.getOutcomePlan(), client,
          CASEPARTICIPANTROLETYPEEntry.MEMBER));
      }
    }
    return added;
  }

  @Override
  public void removeClientsFromOutcomePlan(
    final List<CaseParticipantRole> caseParticipantRoles) {
    coreAbstraction.removeCaseParticipantRole(caseParticipantRoles);
  }

  private static Set<Long> memberIDs(final CaseHeader caseHeader) {
    final Set<Long> ids = new HashSet<>();
    for (final CaseParticipantRole role : caseHeader.listActiveCaseMembers()) {
      ids.add(role.getConcernRole().getID());
    }
    return ids;
  }

  private static Set<Long> concernRoleIDs(final List<ConcernRole> concernRoles) {
    final Set<Long> ids = new HashSet<>();
    for (final ConcernRole concernRole : concernRoles) {
      ids.add(concernRole.getID());
    }
    return ids;
  }
}

/*
 * Creates outcome plan cases for a list of clients, finds the open plans those clients already
 * share, and adds or removes plan participants. Case, role and relationship changes go through the
 * injected core abstraction, and case headers are read through the injected DAO. createOutcomePlan
 * needs a non-empty client list: the first client opens the case and becomes primary, and any
 * later clients become members. The lookup and the add method turn clients and active members into
 * sets of concern role IDs, so comparing them ignores order and repeats.
 */
package norvora.commonintake.outcomeplan.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.struct.CaseHeaderDateDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Outcome plans are cases of type OUTCOME_PLAN, created and changed through the core abstraction.
 */
class OutcomePlanningAbstractionImpl implements OutcomePlanningAbstraction {

  /**
   * Filled by Guice field injection, so an instance created with new instead of through the
   * injector has this field null.
   */
  @Inject
  private CICoreAbstraction coreAbstraction;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Override
  public CaseHeader createOutcomePlan(final OutcomePlanDetails details)
    throws AppException, InformationalException {

    // The list must not be empty, because get(0) throws IndexOutOfBoundsException. The first
    // client is the case's main participant for createCase, and the result of createCase is looked
    // up through the DAO to get the CaseHeader wrapper that the later steps use.
    final List<ConcernRole> clients = details.getClientList();
    final CaseHeader outcomePlan = caseHeaderDAO.get(coreAbstraction.createCase(clients.get(0),
      CASESTATUSEntry.OPEN, CASETYPECODEEntry.OUTCOME_PLAN, details.getOwnerOrgObjectLink()));

    // The start date is written onto the new case's header before any participant role or
    // relationship is added.
    setStartDate(outcomePlan, details.getStartDate());
    coreAbstraction.createCaseParticipantRole(outcomePlan, clients.get(0),
      CASEPARTICIPANTROLETYPEEntry.PRIMARY);
    // subList(1, size) skips the primary client. For a one-client list the range is empty, so the
    // plan gets only its primary.
    for (final ConcernRole client : clients.subList(1, clients.size())) {
      coreAbstraction.createCaseParticipantRole(outcomePlan, client,
        CASEPARTICIPANTROLETYPEEntry.MEMBER);
    }
    // The related case is optional. With null the plan is left unrelated, and nothing is passed to
    // the core abstraction.
    if (details.getRelatedCase() != null) {
      coreAbstraction.createCaseRelationship(outcomePlan, details.getRelatedCase());
    }
    return outcomePlan;
  }

  @Override
  public List<CaseHeader> getOutcomePlanListByClients(final OutcomePlanDetails details) {

    // Used only when an exact match is asked for. For example, clients 101 and 102 match a plan
    // whose active members are 102 and 101, but not a plan that also has 103.
    final Set<Long> clientIDs = concernRoleIDs(details.getClientList());
    final List<CaseHeader> outcomePlans = new ArrayList<>();
    for (final ConcernRole client : details.getClientList()) {
      // A plan shared by several clients comes back from each client's search. The contains check,
      // using CaseHeader's equals, keeps only its first occurrence, so plans are returned in the
      // order first found.
      for (final CaseHeader caseHeader : caseHeaderDAO.searchByParticipant(client)) {
        // A plan is kept when its type is OUTCOME_PLAN, its status is anything but CLOSED, and its
        // configuration passes isOfConfiguration. Without exact matching, having come from one
        // client's search is enough; with it, the plan's active member IDs must equal the client
        // IDs exactly.
        if (CASETYPECODEEntry.OUTCOME_PLAN.equals(caseHeader.getCaseType())
          && !CASESTATUSEntry.CLOSED.equals(caseHeader.getStatus())
          && !outcomePlans.contains(caseHeader)
          && isOfConfiguration(caseHeader, details.getOutcomePlanAdmin())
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

    // Starts from the plan's active member IDs. Set.add returns false for an ID already present,
    // which skips existing members and clients repeated in the list. For example, a plan with 101
    // and a list of 101, 102, 102 gets one new role, for 102.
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
    // The whole list is handed over in one call; the roles may belong to different plans.
    coreAbstraction.removeCaseParticipantRole(caseParticipantRoles);
  }

  /** A new case starts with no start date: the plan's is set on its case header. */
  private static void setStartDate(final CaseHeader outcomePlan, final Date startDate)
    throws AppException, InformationalException {
    // The current version number is read just before the change and sent with the new start date,
    // so the modify is made against the header's latest version.
    final norvora.core.intf.CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
    final CaseHeaderKey key = new CaseHeaderKey();
    key.caseID = outcomePlan.getID();
    final CaseHeaderDateDetails dates = new CaseHeaderDateDetails();
    dates.startDate = startDate;
    dates.versionNo = caseHeaderObj.readVersionNumber(key).versionNo;
    caseHeaderObj.modifyCaseHeaderDates(key, dates);
  }

  /** With no configuration given (outcome plans not installed), a plan of any configuration. */
  private static boolean isOfConfiguration(final CaseHeader outcomePlan,
    final CaseConfiguration outcomePlanAdmin) {
    // && binds tighter than ||, so a null configuration accepts every plan. With a configuration
    // given, a plan without an admin configuration never matches, and otherwise the two IDs are
    // compared with equals.
    return outcomePlanAdmin == null || outcomePlan.getAdminCaseConfiguration() != null
      && outcomePlanAdmin.getID().equals(outcomePlan.getAdminCaseConfiguration().getID());
  }

  /**
   * Only active case members count, and their IDs are collected into a set, so a person with
   * several active roles appears once.
   */
  private static Set<Long> memberIDs(final CaseHeader caseHeader) {
    final Set<Long> ids = new HashSet<>();
    for (final CaseParticipantRole role : caseHeader.listActiveCaseMembers()) {
      ids.add(role.getConcernRole().getID());
    }
    return ids;
  }

  /**
   * Duplicate clients collapse into one ID, so a list of 101, 101 compares equal to a plan whose
   * only member is 101.
   */
  private static Set<Long> concernRoleIDs(final List<ConcernRole> concernRoles) {
    final Set<Long> ids = new HashSet<>();
    for (final ConcernRole concernRole : concernRoles) {
      ids.add(concernRole.getID());
    }
    return ids;
  }
}

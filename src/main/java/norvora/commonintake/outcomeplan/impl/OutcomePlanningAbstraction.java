package norvora.commonintake.outcomeplan.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * The outcome plans that authorisation creates for, or shares with, the clients of an application.
 */
@ImplementedBy(OutcomePlanningAbstractionImpl.class)
public interface OutcomePlanningAbstraction {

  /**
   * Creates an outcome plan case for the clients, the first one primary, owned as the details say
   * and related to the related case.
   */
  CaseHeader createOutcomePlan(OutcomePlanDetails details)
    throws AppException, InformationalException;

  /**
   * The open outcome plans of the clients, of the details' configuration when one is given: those
   * with exactly these clients, or with any of them, as the details say.
   */
  List<CaseHeader> getOutcomePlanListByClients(OutcomePlanDetails details)
    throws AppException, InformationalException;

  /** Relates an outcome plan to another case. */
  void createCaseRelationship(CaseHeader outcomePlan, CaseHeader relatedCase)
    throws AppException, InformationalException;

  /**
   * Adds to the existing outcome plan each client that is not already on it.
   *
   * @return the participant roles added.
   */
  List<CaseParticipantRole> addClientsToOutcomePlan(OutcomePlanDetails details)
    throws AppException, InformationalException;

  /** Takes the clients' participant roles off their outcome plans. */
  void removeClientsFromOutcomePlan(List<CaseParticipantRole> caseParticipantRoles)
    throws AppException, InformationalException;
}

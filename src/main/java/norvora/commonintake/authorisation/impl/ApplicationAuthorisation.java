package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Provides functionality to provide process authorisation to
 * {@link CaseHeader}s for {@link ApplicationCase}s.
 */
@ImplementedBy(ApplicationAuthorisationImpl.class)
public interface ApplicationAuthorisation {

  /**
   * Process Authorisation relies on the passed in CaseHeaders being of the
   * same type, i.e. they are caseHeaders for ApplicationCases or
   * ProgramCases, they do not have to correspond.
   *
   * CaseHeaders must not be null.
   *
   * CaseHeaders must:
   * be persisted, must be not be set a primary participant, must have an
   * integrated case, must match the Application, may belong to a Product
   * Delivery, and must have a status of 'Created'
   *
   * If the CaseHeaders are for ProgramCases, then:
   * 1. these cases are for the same program as the application
   * 2. there are no other open applications for that program
   * 3. the product Delivery in the ApplicationProgramCaseHeader must be
   * active.
   *
   * concernRoles must:
   * be valid entries of the static enumeration ConcernRole exemplar
   * only be ClientConcernRoles, entity is ignored.
   * correspond to the Client or ProgramClient CaseParticipantRoles on the
   * CaseHeaders.
   *
   * If the concernRole list is empty, then the caseHeader is
   * rejected and an informational is returned
   *
   * An informational is returned if no CaseParticipantRoles or
   * ProgramClientParticipantRoles can be found with the concernRole, or
   * more than one is found.
   *
   * An informational is returned is the CaseParticipantRole is RoleTypeCode
   * REP.
   * An informational is returned is the ProgramClientRole does not have a
   * validTo of defaultMaxDate.
   *
   * @param applicationCase
   * The Application case to pend authorisation on.
   * @param applicationProgramCaseHeader
   * The Application Program case header to prevent concurrent
   * modification of
   * @param programHeader The ProgramCaseHeader to be authorised
   * @param reason The reason for authorisation
   * @param definiteConcernRoles
   * List of ConcernRoles to create ProgramClients for in the
   * Program Case
   *
   * @throws AppException
   * Generic exception all exceptions are propagated as this
   * exception
   * @throws InformationalException
   * The Informational. Collection of all informationals
   * accumulated.
   */
  public void authorise(ApplicationCase applicationCase,
    CaseHeader applicationProgramCaseHeader, CaseHeader programHeader,
    String reason, List<ConcernRole> definiteConcernRoles)
    throws AppException, InformationalException;

  /**
   * Authorise.
   *
   * @param applicationCase
   * The Application case to pend authorisation on.
   * @param applicationProgramCaseHeader
   * The Application Program case header to prevent concurrent
   * modification of
   * @param reason
   * The reason for authorisation
   *
   * @throws AppException
   * Generic exception all exceptions are propagated as this
   * exception.
   * @throws InformationalException
   * The Informational. Collection of all informationals
   * accumulated.
   */
  public void authorise(ApplicationCase applicationCase,
    CaseHeader applicationProgramCaseHeader, String reason)
    throws AppException, InformationalException;

  /**
   * Authorise.
   *
   * @param applicationCase
   * The Application case to pend authorisation on.
   * @param reason
   * The reason for authorisation
   * @throws AppException
   * generic exception all exceptions are propagated as this
   * exception.
   * @throws InformationalException
   * The Informational. Collection of all informationals
   * accumulated.
   */
  public void authorise(ApplicationCase applicationCase,
    String reason) throws AppException, InformationalException;
}

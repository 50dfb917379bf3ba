package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.authorisation.facade.struct.AuthorisationDetails;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * This Helper class implements some validation checks relating to
 * Authorisation
 */

@ImplementedBy(CIValidationHelperImpl.class)
public interface CIValidationHelper {

  /**
   * This method validates an integrated case to see whether it is already be
   * linked to  an application case or a product delivery case
   *
   * @param applicationCaseAdmin
   * @param authorisationDetails
   * @param integratedCases
   * @throws InformationalException
   */
  public void validateIntegratedCase(ApplicationCaseAdmin applicationCaseAdmin,
    AuthorisationDetails authorisationDetails,
    List<CaseHeader> integratedCases) throws InformationalException;


  /**
   * This method validates a plan to see whether it is already be linked to an
   * application case
   *
   * @param applicationCaseAdmin
   * @param authorisationDetails
   * @param concernRoles
   * @throws InformationalException
   */
  public void validateOutcomePlan(ApplicationCaseAdmin applicationCaseAdmin,
    AuthorisationDetails authorisationDetails,
    List<CaseHeader> concernRoles) throws InformationalException;

  /**
   * This method validates an integrated case to see whether it is already be
   * linked to  an application case or a product delivery case
   *
   * @param programType
   * @param authorisationDetails
   * @param integratedCases
   * @throws InformationalException
   */
  public void validateIntegratedCase(ProgramType programType,
    AuthorisationDetails authorisationDetails,
    List<CaseHeader> integratedCases) throws InformationalException;


  /**
   * This method validates a plan to see whether it is already be linked to an
   * application case
   *
   * @param programType
   * @param authorisationDetails
   * @param concernRoles
   * @throws InformationalException
   */
  public void validateOutcomePlan(ProgramType programType,
    AuthorisationDetails authorisationDetails,
    List<CaseHeader> concernRoles) throws InformationalException;

  /**
   * Method validates the setup of evidence.
   *
   * @throws InformationalException
   * @throws AppException
   */
  public void validateEvidenceOnProgram(ApplicationCase applicationCase,
    IntakeProgramApplication programApplication,
    ProductDeliveryClients productDelivery, 
    List<ConcernRole> concernRoles)
      throws InformationalException,
      AppException;

}

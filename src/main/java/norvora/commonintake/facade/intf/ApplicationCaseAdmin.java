package norvora.commonintake.facade.intf;

import norvora.commonintake.facade.struct.ApplicationCaseAdminContextPanelDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminCreateDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetails;
import norvora.commonintake.facade.struct.ApplicationCaseAdminDetailsList;
import norvora.commonintake.facade.struct.ApplicationCaseAdminKey;
import norvora.commonintake.facade.struct.ApplicationCaseAdminModifyDetails;
import norvora.commonintake.facade.struct.ApplicationCaseVerificationDetailsList;
import norvora.commonintake.facade.struct.CancelApplicationCaseAdminKey;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *
 * Interface for Application Case Admin page
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCaseAdmin {

  /**
   * Create application case admin
   *
   * @param applicationCaseAdminDetails
   *          Details for application case admin.
   * @return application case admin ID
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationCaseAdminKey createApplicationCaseAdmin(
    ApplicationCaseAdminDetails applicationCaseAdminDetails)
    throws AppException, InformationalException;

 /**
  * <p>
  * Cancel an application case admin object
  * </p>
  *
  * @param key - CancelApplicationCaseAdminKey
  * @throws AppException Generic Exception signature
  * @throws InformationalException Generic Exception signature
  */
 void cancelApplicationCaseAdmin (CancelApplicationCaseAdminKey key)
   throws AppException, InformationalException;

 /**
  * Returns the list of all active application case admin definitions.
  *
  * @return List of all active application case admin definitions
  *
  * @throws AppException
  *           Generic exception
  * @throws InformationalException
  *           Generic exception
  */
 ApplicationCaseAdminDetailsList listActiveApplicationCaseAdmin()
   throws AppException, InformationalException;

 /**
  * Modifies the application case admin.
  *
  * @param applicationCaseAdminDetails
  *          Modify details for application case admin.
  *
  * @throws AppException
  *           Generic exception
  * @throws InformationalException
  *           Generic exception
  *
  */
  void modifyApplicationCaseAdmin(
    ApplicationCaseAdminDetails applicationCaseAdminDetails)
    throws AppException, InformationalException;

  /**
   *
   * Retrieve application case admin details
   *
   * @param applicationCaseAdminKey
   *          application case admin key
   * @return application case admin details
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   *
   */
  ApplicationCaseAdminDetails readApplicationCaseDetails(
    ApplicationCaseAdminKey applicationCaseAdminKey)
    throws AppException, InformationalException;

  /**
   *
   * Return ApplicationCaseAdminCreateDetails containing
   * drop down values for create application case
   * admin.
   *
   * @return drop down details for create application
   *           case admin
   *
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   *
   */

  ApplicationCaseAdminCreateDetails readDetailsForCreate()
    throws AppException, InformationalException;

  /**
   * Read application context panel details
   *
   * @param applicationCaseAdminKey Application Case Admin ID
   * @return ApplicationCaseAdminContextPanelDetails struct
   *
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   */
  ApplicationCaseAdminContextPanelDetails readContextPanelDetails(
    ApplicationCaseAdminKey applicationCaseAdminKey)
    throws AppException, InformationalException;

  /**
   *
   * Used to retrieve application case admin details
   *
   * @param applicationCaseAdminKey
   *          application case admin key
   *
   * @return Application case admin details.
   *
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   */
  ApplicationCaseAdminModifyDetails readForModifyApplicationCaseAdmin(
    ApplicationCaseAdminKey applicationCaseAdminKey)
    throws AppException, InformationalException;

  /**
   *
   * Used to retrieve all active program details
   * for application case admin.
   *
   * @param applicationCaseAdminKey
   *          Application case admin key
   * @return return program type details.
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */

  ProgramTypeDetailsList listProgramTypes(
    ApplicationCaseAdminKey applicationCaseAdminKey)
    throws AppException, InformationalException;

  /**
   * Used to retrieve all application case details which have verifications
   * associated with them
   *
   * @return application case and the user for verification
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationCaseVerificationDetailsList listApplicationCasesForVerification()
    throws AppException, InformationalException;

}

package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.message.impl.PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.StringHelper;

/**
 * The Class OPClientWMAuthorisationInstanceDataLinkImpl.
 * This provides an implementation to the
 * {@code OPClientWMAuthorisationInstanceDataLink} interface.
 * This class contains the logic for the methods of the interface.
 *
 */
class OPClientWMAuthorisationInstanceDataLinkImpl
  extends SingleTableEntityImpl<OPCltWMAuthorInstDataLinkDtls>
  implements OPClientWMAuthorisationInstanceDataLink {

  /** The concern role DAO. */
  @Inject
  private ConcernRoleDAO concernRoleDAO;

  /** The WM authorisation instance data DAO. */
  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  /**
   * Nothing to check across entities or fields; only mandatory fields are validated.
   */
  public void crossEntityValidation() {
    // nothing to do
  }

  public void crossFieldValidation() {
    // nothing to do
  }

  /**
   * A zero ID counts as unset. All three checks run, so every missing field is reported together
   * rather than stopping at the first.
   */
  public void mandatoryFieldValidation() {

    // Interface record must have a concern role ID.
    if (getDtls().concernRoleID == 0) {
      ValidationHelper.addValidationError(
        PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator
          .ERR_FV_CONCERNROLE_MANDATORY());
    }
    // Interface record must have a wm Authorisation Instance Data ID.
    if (getDtls().wmAuthorisationInstanceDataID == 0) {
      ValidationHelper.addValidationError(
        PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator
          .ERR_FV_WM_AUTHORISATION_INSTANCE_DATA_MANDATORY());
    }
    // Interface record must have a role type.
    if (StringHelper.isEmpty(getDtls().roleType)) {
      ValidationHelper.addValidationError(
        PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator
          .ERR_FV_CASE_PARTICIPANT_ROLE_TYPE_MANDATORY());
    }
  }

  /**
   * New links get no defaults; all three fields must be set through the setters before insert.
   */
  public void setNewInstanceDefaults() {
    // nothing to do
  }

  /**
   * Implementation of DAO Locator
   * @return WMAuthorisationInstanceData
   */
  @Override
  public WMAuthorisationInstanceData getWMAuthorisationInstanceData() {
    // Loads the linked record from the DAO on every call; nothing is cached on this object.
    return wmAuthorisationInstanceDataDAO.get(getDtls().wmAuthorisationInstanceDataID);
  }

  /**
   * Implementation of DAO Locator
   * @return ConcernRole
   */
  @Override
  public ConcernRole getClientConcernRole() {
    // All concern roles exist once instantiated
    return concernRoleDAO.get(getDtls().concernRoleID);
  }

  /**
   * Returns the case participant role type.
   * @return roleType
   */
  @Override
  public CASEPARTICIPANTROLETYPEEntry getRoleType() {
    // The role type is stored as its code string and turned back into the entry here.
    return CASEPARTICIPANTROLETYPEEntry.get(getDtls().roleType);
  }

  /**
   * This method sets the workmanagement authorisation instance data id.
   *
   * @param wmMAuthorisationInstanceData
   *          {@code WMAuthorisationInstanceData} id
   */
  @Override
  public void setWMAuthorisationInstanceData(
    WMAuthorisationInstanceData wmMAuthorisationInstanceData) {
    // The ID is unboxed into the primitive field, so a null ID throws NullPointerException.
    getDtls().wmAuthorisationInstanceDataID = wmMAuthorisationInstanceData.getID();
  }

  /**
   * This method sets the client concern role.
   *
   * @param concernRole
   *          {@code ConcernRole} object of the client
   */
  @Override
  public void setClientConcernRole(ConcernRole concernRole) {
    // The ID is unboxed into the primitive field, so a null ID throws NullPointerException.
    getDtls().concernRoleID = concernRole.getID();
  }

  /**
   * This method sets case participant role type.
   *
   * @param roleType
   *          case participant role type
   */
  @Override
  public void setRoleType(CASEPARTICIPANTROLETYPEEntry roleType) {
    // Only the code is stored; an empty code fails mandatory field validation.
    getDtls().roleType = roleType.getCode();
  }
}

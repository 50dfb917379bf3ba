/*
 * Entity for the client link, backed by a single table row reached through getDtls(). Linked
 * objects are stored only as IDs and a role type code. Each getter looks them up again through its
 * DAO or code table on every call. Validation checks only the mandatory fields; the cross-entity,
 * cross-field and default hooks do nothing.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.message.impl.PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.StringHelper;

class PDClientWMAuthorisationInstanceDataLinkImpl
  extends
  SingleTableEntityImpl<PDCltWMAuthorInstDataLinkDtls>
  implements PDClientWMAuthorisationInstanceDataLink {

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  public void crossEntityValidation() {
  }

  public void crossFieldValidation() {
  }

  public void mandatoryFieldValidation() {
    // Zero means an ID was never set, so a link whose setter was not called fails here; all three
    // checks run, and each missing field adds its own error.
    if (getDtls().concernRoleID == 0l) {
      ValidationHelper.addValidationError(
        PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator
          .ERR_FV_CONCERNROLE_MANDATORY());
    }

    if (getDtls().wmAuthorisationInstanceDataID == 0l) {
      ValidationHelper.addValidationError(
        PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator
          .ERR_FV_WM_AUTHORISATION_INSTANCE_DATA_MANDATORY());
    }

    // The role type is stored as a code string, so an empty string means no role type was set.
    if (StringHelper.isEmpty(getDtls().roleType)) {
      ValidationHelper.addValidationError(
        PDCLIENTWMAUTHORISATIONINSTANCEDATALINKExceptionCreator
          .ERR_FV_CASE_PARTICIPANT_ROLE_TYPE_MANDATORY());
    }
  }

  public void setNewInstanceDefaults() {
  }

  @Override
  public WMAuthorisationInstanceData getWMAuthorisationInstanceData() {
    // Each call loads the instance data again by its stored ID, so nothing is cached on the
    // entity.
    return wmAuthorisationInstanceDataDAO.get(getDtls().wmAuthorisationInstanceDataID);
  }

  @Override
  public ConcernRole getClientConcernRole() {
    return concernRoleDAO.get(getDtls().concernRoleID);
  }

  @Override
  public CASEPARTICIPANTROLETYPEEntry getRoleType() {
    return CASEPARTICIPANTROLETYPEEntry.get(getDtls().roleType);
  }

  @Override
  public void setWMAuthorisationInstanceData(
    WMAuthorisationInstanceData wmAuthorisationInstanceData) {
    // Only the ID is copied into the row; the passed object itself is not kept.
    getDtls().wmAuthorisationInstanceDataID = wmAuthorisationInstanceData
      .getID();
  }

  @Override
  public void setClientConcernRole(ConcernRole concernRole) {
    getDtls().concernRoleID = concernRole.getID();
  }

  @Override
  public void setRoleType(CASEPARTICIPANTROLETYPEEntry roleType) {
    getDtls().roleType = roleType.getCode();
  }
}

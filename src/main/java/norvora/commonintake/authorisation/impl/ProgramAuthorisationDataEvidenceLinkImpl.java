/*
 * An entity that ties one program authorisation record to one evidence descriptor by storing only
 * their two IDs in its details row. The setters copy the IDs in, and the getters fetch the full
 * objects back through injected DAOs. mandatoryFieldValidation reports an error for each ID still
 * zero, so both setters must have run before the record passes. The other validation hooks and
 * setNewInstanceDefaults do nothing.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtls;
import norvora.commonintake.message.impl.PROGRAMAUTHORISATIONDATAEVIDENCELINKExceptionCreator;
import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.piwrapper.evidence.impl.EvidenceDescriptorDAO;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;

class ProgramAuthorisationDataEvidenceLinkImpl
  extends SingleTableEntityImpl<ProgAuthorDataEvidLinkDtls>
  implements ProgramAuthorisationDataEvidenceLink {

  protected ProgramAuthorisationDataEvidenceLinkImpl() {

    super();
  }

  /**
   * Resolves the stored evidence descriptor ID back into an object each time getEvidenceDescriptor
   * is called.
   */
  @Inject
  private EvidenceDescriptorDAO evidenceDescriptorDAO;

  @Inject
  private ProgramAuthorisationDataDAO programAuthorisationDataDAO;

  /**
   * {@inheritDoc}
   */

  @Override
  public void setProgramAuthorisationData(
    final ProgramAuthorisationData progAuthorDataID) {

    // Only the ID is kept, so later changes to the passed object's other fields do not reach this
    // link; a null argument throws NullPointerException.
    this.getDtls().programAuthorisationDataID = progAuthorDataID.getID();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setEvidenceDescriptor(
    final EvidenceDescriptor evDescDetails) {

    this.getDtls().evidenceDescriptorID = evDescDetails.getID();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EvidenceDescriptor getEvidenceDescriptor() {

    // Does a fresh DAO lookup on every call; nothing is cached on this object.
    return this.evidenceDescriptorDAO.get(this.getDtls().evidenceDescriptorID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProgramAuthorisationData getProgramAuthorisationData() {

    return this.programAuthorisationDataDAO
      .get(this.getDtls().programAuthorisationDataID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossEntityValidation() {

    // add code here if needed

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossFieldValidation() {

    // add code here if needed

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void mandatoryFieldValidation() {

    // An ID of zero is treated as unset.
    if (this.getDtls().evidenceDescriptorID == 0) {
      ValidationHelper.addValidationError(
        PROGRAMAUTHORISATIONDATAEVIDENCELINKExceptionCreator.ERR_FV_EVIDENCE_DESCRIPTOR_MANDATORY());
    }

    // Both checks always run, so a record missing both IDs reports two errors rather than stopping
    // at the first.
    if (this.getDtls().programAuthorisationDataID == 0) {
      ValidationHelper.addValidationError(
        PROGRAMAUTHORISATIONDATAEVIDENCELINKExceptionCreator.ERR_FV_PROGRAM_AUTHORISATION_DATA_MANDATORY());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setNewInstanceDefaults() {

    // add code here if needed

  }

}

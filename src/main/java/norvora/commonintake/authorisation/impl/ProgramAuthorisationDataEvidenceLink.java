package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Link entity between an instance of the {@link ProgramAuthorisationData}
 * entity and a number of instances of the EvidenceDescriptor entity.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ProgramAuthorisationDataEvidenceLinkImpl.class)
interface ProgramAuthorisationDataEvidenceLink
  extends StandardEntity, Insertable {

  /**
   * Method to set a link between an instance of ProgramAuthorisationData.
   *
   * @param progAuthorDataID The Program authorisation data.
   *
   */
  public abstract void
    setProgramAuthorisationData(ProgramAuthorisationData progAuthorDataID);

  /**
   * Method to set the Evidence Descriptor that is linked.
   *
   * @param evDescDetails The evidence entity that is to be linked
   */
  public abstract void
    setEvidenceDescriptor(EvidenceDescriptor evDescDetails);

  /**
   * Method to get the Evidence Descriptor that this link is related to.
   *
   * @return The Evidence Descriptor.
   */
  public abstract EvidenceDescriptor getEvidenceDescriptor();

  /**
   * Method to get the Program Authorisation that this link is related to.
   *
   * @return The Program Authorisation Data.
   */
  public abstract ProgramAuthorisationData getProgramAuthorisationData();

}

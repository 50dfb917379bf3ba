/*
 * Joins an evidenceDescriptorID to a programAuthorisationDataID, with progAuthorDataEvidLinkID as
 * the link's own ID.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class ProgAuthorDataEvidLinkDtls implements DeepCloneable {

  public long evidenceDescriptorID = 0L;

  public long progAuthorDataEvidLinkID = 0L;

  public long programAuthorisationDataID = 0L;
}

/*
 * Holds only progAuthorDataEvidLinkID, the link ID field of ProgAuthorDataEvidLinkDtls.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class ProgAuthorDataEvidLinkKey implements DeepCloneable {

  public long progAuthorDataEvidLinkID = 0L;
}

/*
 * Holds only pdCltWMAuthorInstDataLinkID, the link's own ID field in
 * PDCltWMAuthorInstDataLinkDtls.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class PDCltWMAuthorInstDataLinkKey implements DeepCloneable {

  public long pdCltWMAuthorInstDataLinkID = 0L;
}

/*
 * Holds only opCltWMAuthorInstDataLinkID, the link's own ID field in
 * OPCltWMAuthorInstDataLinkDtls.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class OPCltWMAuthorInstDataLinkKey implements DeepCloneable {

  public long opCltWMAuthorInstDataLinkID = 0L;
}

/*
 * Has the same four-field shape as OPCltWMAuthorInstDataLinkDtls, but uses
 * pdCltWMAuthorInstDataLinkID as its own ID.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class PDCltWMAuthorInstDataLinkDtls implements DeepCloneable {

  public long concernRoleID = 0L;

  public long pdCltWMAuthorInstDataLinkID = 0L;

  public String roleType = "";

  public long wmAuthorisationInstanceDataID = 0L;
}

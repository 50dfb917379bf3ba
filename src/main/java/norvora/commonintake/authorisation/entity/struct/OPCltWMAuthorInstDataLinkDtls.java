/*
 * Links a concern role and its roleType to one wmAuthorisationInstanceDataID, with
 * opCltWMAuthorInstDataLinkID as the link's own ID.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class OPCltWMAuthorInstDataLinkDtls implements DeepCloneable {

  public long concernRoleID = 0L;

  public long opCltWMAuthorInstDataLinkID = 0L;

  public String roleType = "";

  public long wmAuthorisationInstanceDataID = 0L;
}

/*
 * Pairs a wmAuthorisationInstanceDataID with a roleType, two fields that both client link records
 * carry.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByWMAuthorInstDataIDAndRoleTypeKey implements DeepCloneable {

  public String roleType = "";

  public long wmAuthorisationInstanceDataID = 0L;
}

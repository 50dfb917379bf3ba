/*
 * Carries one wmAuthorisationInstanceDataID, without the roleType that the paired search struct
 * adds.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByWMAuthorInstDataIDKey implements DeepCloneable {

  public long wmAuthorisationInstanceDataID = 0L;
}

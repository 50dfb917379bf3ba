/*
 * Holds only wmAuthorisationInstanceDataID, the ID field of WMAuthorisationInstanceDataDtls.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class WMAuthorisationInstanceDataKey implements DeepCloneable {

  public long wmAuthorisationInstanceDataID = 0L;
}

/*
 * Wraps one concern role ID, 0L by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProspectConcernRoleID implements DeepCloneable {

  public long concernRoleID = 0L;
}

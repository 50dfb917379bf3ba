// Stands in for the platform's struct ConcernRoleDuplicateDtls: the columns of table ConcernRoleDuplicate.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRoleDuplicateDtls implements DeepCloneable {

  public long concernRoleDuplicateID = 0L;

  public long duplicateConcernRoleID = 0L;

  public String duplicateReason = "";

  public long originalConcernRoleID = 0L;
}

// Stands in for the platform's struct ConcernRoleAddressDtls: the columns of table ConcernRoleAddress, an address of a participant.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRoleAddressDtls implements DeepCloneable {

  public long concernRoleAddressID = 0L;

  public long concernRoleID = 0L;

  public long addressID = 0L;

  /** A code of table ConcernRoleAddressType. */
  public String typeCode = "";
}

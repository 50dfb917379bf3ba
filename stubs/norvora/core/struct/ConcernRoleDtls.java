// Stands in for the platform's struct ConcernRoleDtls: the columns of table ConcernRole.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class ConcernRoleDtls implements DeepCloneable {

  public long concernRoleID = 0L;

  public String concernRoleName = "";

  public String concernRoleType = "";

  public String primaryAlternateID = "";

  public long primaryAddressID = 0L;

  public long primaryPhoneNumberID = 0L;

  public long primaryEmailAddressID = 0L;
}

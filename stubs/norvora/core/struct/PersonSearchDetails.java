// Stands in for the platform's struct PersonSearchDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PersonSearchDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public String concernRoleName = "";

  public Date dateOfBirth = Date.kZeroDate;

  public String formattedAddress = "";

  public String personTabDetailsURL = "";

  public String xmlPersonData = "";
}

/*
 * One client search result: concern role ID and name, birth date, a formatted address, a person
 * tab URL and person data as an XML string.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class FindClientDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public String concernRoleName = "";

  public Date dateOfBirth = Date.kZeroDate;

  public String formattedAddress = "";

  public String personTabDetailsURL = "";

  public String xmlPersonData = "";
}

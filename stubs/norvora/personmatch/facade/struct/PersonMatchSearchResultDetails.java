// Stands in for the platform's struct PersonMatchSearchResultDetails: its fields, as the module reads and sets them.
package norvora.personmatch.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PersonMatchSearchResultDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public Date dateOfBirth = Date.kZeroDate;

  public String fullName = "";

  public String primaryAlternateID = "";

  public String score = "";
}

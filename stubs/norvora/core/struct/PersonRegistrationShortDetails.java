// Stands in for the platform's struct PersonRegistrationShortDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PersonRegistrationShortDetails implements DeepCloneable {

  public Date dateOfBirth = Date.kZeroDate;

  public String firstForename = "";

  public String sex = "";

  public String surname = "";
}

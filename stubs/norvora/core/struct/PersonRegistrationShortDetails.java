// Stands in for the platform's struct PersonRegistrationShortDetails: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class PersonRegistrationShortDetails implements DeepCloneable {

  public String dateOfBirth = "";

  public String firstForename = "";

  public String sex = "";

  public String surname = "";
}

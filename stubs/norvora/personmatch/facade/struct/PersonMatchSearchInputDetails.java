// Stands in for the platform's struct PersonMatchSearchInputDetails: the details of a person to look for among the registered persons.
package norvora.personmatch.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PersonMatchSearchInputDetails implements DeepCloneable {

  public String firstForename = "";

  public String surname = "";

  public Date dateOfBirth = Date.kZeroDate;

  /** A code of table Gender. */
  public String gender = "";
}

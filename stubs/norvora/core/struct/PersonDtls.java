// Stands in for the platform's struct PersonDtls: the columns of table Person.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

/** Also holds the names, birth and gender of a prospect person. */
public class PersonDtls implements DeepCloneable {

  public long concernRoleID = 0L;

  public String methodOfPmtCode = "";

  public String firstForename = "";

  public String otherForename = "";

  public String surname = "";

  /** A code of table Gender. */
  public String gender = "";

  public Date dateOfBirth = Date.kZeroDate;

  public Date dateOfDeath = Date.kZeroDate;
}

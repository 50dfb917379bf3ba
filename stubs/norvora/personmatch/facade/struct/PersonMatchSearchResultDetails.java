// Stands in for the platform's struct PersonMatchSearchResultDetails: a registered person found by a person match, with its score.
package norvora.personmatch.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PersonMatchSearchResultDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public Date dateOfBirth = Date.kZeroDate;

  public String fullName = "";

  public String primaryAlternateID = "";

  /** How much of the details the person matches, 0 to 100. */
  public String score = "";
}

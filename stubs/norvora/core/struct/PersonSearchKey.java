// Stands in for the platform's struct PersonSearchKey: the criteria of a person search.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class PersonSearchKey implements DeepCloneable {

  public AddressSearchDetails addressDtls = new AddressSearchDetails();

  public String birthSurname = "";

  public Date dateOfBirth = Date.kZeroDate;

  public String forename = "";

  public String gender = "";

  public boolean nicknameInd = false;

  public String referenceNumber = "";

  public boolean soundsLikeInd = false;

  public String surname = "";
}

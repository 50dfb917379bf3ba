// Stands in for the platform's struct ProspectPersonRegistrationDtls: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ProspectPersonRegistrationDtls implements DeepCloneable {

  public String addressData = "";

  public String addressType = "";

  public String contactEmailAddress = "";

  public Date dateOfBirth = Date.kZeroDate;

  public String firstForename = "";

  public String gender = "";

  public String phoneAreaCode = "";

  public String phoneCountryCode = "";

  public String phoneExtension = "";

  public String phoneNumber = "";

  public Date registrationDate = Date.kZeroDate;

  public String surname = "";
}

// Stands in for the platform's struct PhoneNumberDtls: the columns of table PhoneNumber.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class PhoneNumberDtls implements DeepCloneable {

  public long phoneNumberID = 0L;

  public String phoneCountryCode = "";

  public String phoneAreaCode = "";

  public String phoneNumber = "";

  public String phoneExtension = "";
}

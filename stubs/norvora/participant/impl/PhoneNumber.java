// Stands in for the platform's PhoneNumber: a participant's phone number, over its PhoneNumber row.
package norvora.participant.impl;

import norvora.core.struct.PhoneNumberDtls;

public final class PhoneNumber {

  private final PhoneNumberDtls dtls;

  PhoneNumber(final PhoneNumberDtls dtls) {
    this.dtls = dtls;
  }

  public String getCountryCode() {
    return dtls.phoneCountryCode;
  }

  public String getAreaCode() {
    return dtls.phoneAreaCode;
  }

  public String getNumber() {
    return dtls.phoneNumber;
  }

  public String getExtension() {
    return dtls.phoneExtension;
  }
}

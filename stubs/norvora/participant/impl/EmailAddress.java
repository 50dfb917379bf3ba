// Stands in for the platform's EmailAddress: a participant's email address, over its EmailAddress row.
package norvora.participant.impl;

import norvora.core.struct.EmailAddressDtls;

public final class EmailAddress {

  private final EmailAddressDtls dtls;

  EmailAddress(final EmailAddressDtls dtls) {
    this.dtls = dtls;
  }

  public String getEmail() {
    return dtls.emailAddress;
  }
}

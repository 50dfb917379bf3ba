// Stands in for the platform's UserImpl: a user over its Users row; two of them are equal when they have the same user name.
package norvora.piwrapper.user.impl;

import norvora.codetable.impl.APPLICATION_CODEEntry;
import norvora.codetable.impl.LOCALEEntry;
import norvora.core.struct.UsersDtls;

class UserImpl implements User {

  private final UsersDtls dtls;

  UserImpl(final UsersDtls dtls) {
    this.dtls = dtls;
  }

  @Override
  public String getID() {
    return dtls.userName;
  }

  @Override
  public String getUsername() {
    return dtls.userName;
  }

  @Override
  public String getFullName() {
    return dtls.fullName;
  }

  /** The full name. */
  @Override
  public String getName() {
    return dtls.fullName;
  }

  @Override
  public LOCALEEntry getDefaultLocale() {
    return LOCALEEntry.get(dtls.defaultLocale);
  }

  @Override
  public APPLICATION_CODEEntry getApplicationCode() {
    return APPLICATION_CODEEntry.get(dtls.applicationCode);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof User && getID().equals(((User) other).getID());
  }

  @Override
  public int hashCode() {
    return getID().hashCode();
  }
}

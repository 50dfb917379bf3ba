// Stands in for the platform's User: a user of the system, over its Users row, identified by user name.
package norvora.piwrapper.user.impl;

import norvora.codetable.impl.APPLICATION_CODEEntry;
import norvora.codetable.impl.LOCALEEntry;
import norvora.piwrapper.organization.impl.OrgObject;

public interface User extends OrgObject {

  /** The user name. */
  String getID();

  String getUsername();

  String getFullName();

  LOCALEEntry getDefaultLocale();

  /** The application the user works in. */
  APPLICATION_CODEEntry getApplicationCode();
}

// Stands in for the platform's LocalizableText: a text kept by ID in one translation a locale, read in the program's locale.
package norvora.workspaceservices.localization.impl;

import norvora.codetable.impl.LOCALEEntry;

public interface LocalizableText {

  Long getID();

  /** The translation in the program's locale, empty when there is none. */
  String getValue();

  /** The translation in the locale, empty when there is none. */
  String getValue(LOCALEEntry locale);
}

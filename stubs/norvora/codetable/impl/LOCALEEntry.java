// Stands in for the platform's LOCALEEntry: the entries of code table Locale.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class LOCALEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "Locale";

  private LOCALEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static LOCALEEntry get(final String code) {
    return get(LOCALEEntry.class, code);
  }
}

// Stands in for the platform's LANGUAGEEntry: the entries of code table Language.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class LANGUAGEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "Language";

  private LANGUAGEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static LANGUAGEEntry get(final String code) {
    return get(LANGUAGEEntry.class, code);
  }
}

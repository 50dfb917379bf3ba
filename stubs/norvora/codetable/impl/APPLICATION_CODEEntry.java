// Stands in for the platform's APPLICATION_CODEEntry: the entries of code table ApplicationCode.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class APPLICATION_CODEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ApplicationCode";

  public static final APPLICATION_CODEEntry CIAPP = new APPLICATION_CODEEntry("AC1");

  private APPLICATION_CODEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static APPLICATION_CODEEntry get(final String code) {
    return get(APPLICATION_CODEEntry.class, code);
  }
}

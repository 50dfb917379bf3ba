// Stands in for the platform's CONCERNROLEALTERNATEIDEntry: the entries of code table ConcernRoleAlternateID.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CONCERNROLEALTERNATEIDEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ConcernRoleAlternateID";

  public static final CONCERNROLEALTERNATEIDEntry INSURANCENUMBER =
    new CONCERNROLEALTERNATEIDEntry("CRAI1");

  private CONCERNROLEALTERNATEIDEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CONCERNROLEALTERNATEIDEntry get(final String code) {
    return get(CONCERNROLEALTERNATEIDEntry.class, code);
  }
}

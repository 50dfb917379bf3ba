// Stands in for the platform's CONCERNROLETYPEEntry: the entries of code table ConcernRoleType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CONCERNROLETYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ConcernRoleType";

  public static final CONCERNROLETYPEEntry PERSON = new CONCERNROLETYPEEntry("CRT1");

  public static final CONCERNROLETYPEEntry PROSPECTPERSON = new CONCERNROLETYPEEntry("CRT2");

  private CONCERNROLETYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CONCERNROLETYPEEntry get(final String code) {
    return get(CONCERNROLETYPEEntry.class, code);
  }
}

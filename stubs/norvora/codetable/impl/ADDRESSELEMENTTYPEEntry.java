// Stands in for the platform's ADDRESSELEMENTTYPEEntry: the entries of code table AddressElementType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class ADDRESSELEMENTTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "AddressElementType";

  public static final ADDRESSELEMENTTYPEEntry LINE2 = new ADDRESSELEMENTTYPEEntry("AET1");

  public static final ADDRESSELEMENTTYPEEntry LINE3 = new ADDRESSELEMENTTYPEEntry("AET2");

  public static final ADDRESSELEMENTTYPEEntry CITY = new ADDRESSELEMENTTYPEEntry("AET3");

  public static final ADDRESSELEMENTTYPEEntry USCOUNTY = new ADDRESSELEMENTTYPEEntry("AET4");

  public static final ADDRESSELEMENTTYPEEntry STATE = new ADDRESSELEMENTTYPEEntry("AET5");

  public static final ADDRESSELEMENTTYPEEntry ZIP = new ADDRESSELEMENTTYPEEntry("AET6");

  private ADDRESSELEMENTTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static ADDRESSELEMENTTYPEEntry get(final String code) {
    return get(ADDRESSELEMENTTYPEEntry.class, code);
  }
}

// Stands in for the platform's GENDEREntry: the entries of code table Gender.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class GENDEREntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "Gender";

  public static final GENDEREntry FEMALE = new GENDEREntry("SX1");

  public static final GENDEREntry MALE = new GENDEREntry("SX2");

  private GENDEREntry(final String code) {
    super(TABLENAME, code);
  }

  public static GENDEREntry get(final String code) {
    return get(GENDEREntry.class, code);
  }
}

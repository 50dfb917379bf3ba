// Stands in for the platform's PROCESSCATEGORYEntry: the entries of code table ProcessCategory.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class PROCESSCATEGORYEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ProcessCategory";

  public static final PROCESSCATEGORYEntry PCR = new PROCESSCATEGORYEntry("PC1");

  private PROCESSCATEGORYEntry(final String code) {
    super(TABLENAME, code);
  }

  public static PROCESSCATEGORYEntry get(final String code) {
    return get(PROCESSCATEGORYEntry.class, code);
  }
}

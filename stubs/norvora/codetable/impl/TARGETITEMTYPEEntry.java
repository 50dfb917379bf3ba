// Stands in for the platform's TARGETITEMTYPEEntry: the entries of code table TargetItemType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class TARGETITEMTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "TargetItemType";

  public static final TARGETITEMTYPEEntry USER = new TARGETITEMTYPEEntry("TIT1");

  private TARGETITEMTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static TARGETITEMTYPEEntry get(final String code) {
    return get(TARGETITEMTYPEEntry.class, code);
  }
}

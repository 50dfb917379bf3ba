// Stands in for the platform's PRODUCTCATEGORYEntry: the entries of code table ProductCategory.
package norvora.codetable.impl;

import norvora.codetable.PRODUCTCATEGORY;
import norvora.util.type.CodeTableItemIdentifier;

public final class PRODUCTCATEGORYEntry extends CodeTableItemIdentifier {

  public static final PRODUCTCATEGORYEntry NOT_SPECIFIED =
    new PRODUCTCATEGORYEntry(PRODUCTCATEGORY.NOT_SPECIFIED);

  private PRODUCTCATEGORYEntry(final String code) {
    super(PRODUCTCATEGORY.TABLENAME, code);
  }

  public static PRODUCTCATEGORYEntry get(final String code) {
    return get(PRODUCTCATEGORYEntry.class, code);
  }
}

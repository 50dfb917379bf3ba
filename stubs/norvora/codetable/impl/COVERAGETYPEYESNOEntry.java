// Stands in for the platform's COVERAGETYPEYESNOEntry: the entries of code table CoverageTypeYesNo.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class COVERAGETYPEYESNOEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CoverageTypeYesNo";

  public static final COVERAGETYPEYESNOEntry YES = new COVERAGETYPEYESNOEntry("CTYN1");

  private COVERAGETYPEYESNOEntry(final String code) {
    super(TABLENAME, code);
  }

  public static COVERAGETYPEYESNOEntry get(final String code) {
    return get(COVERAGETYPEYESNOEntry.class, code);
  }
}

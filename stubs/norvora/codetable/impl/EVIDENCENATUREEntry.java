// Stands in for the platform's EVIDENCENATUREEntry: the entries of code table EvidenceNature.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class EVIDENCENATUREEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "EvidenceNature";

  public static final EVIDENCENATUREEntry DYNAMIC = new EVIDENCENATUREEntry("EN1");

  private EVIDENCENATUREEntry(final String code) {
    super(TABLENAME, code);
  }

  public static EVIDENCENATUREEntry get(final String code) {
    return get(EVIDENCENATUREEntry.class, code);
  }
}

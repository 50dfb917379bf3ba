// Stands in for the platform's EVIDENCEOPERATIONTYPEEntry: the entries of code table EvidenceOperationType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class EVIDENCEOPERATIONTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "EvidenceOperationType";

  public static final EVIDENCEOPERATIONTYPEEntry INSERT = new EVIDENCEOPERATIONTYPEEntry("EOT1");

  public static final EVIDENCEOPERATIONTYPEEntry MODIFYACTIVE =
    new EVIDENCEOPERATIONTYPEEntry("EOT2");

  public static final EVIDENCEOPERATIONTYPEEntry REMOVE = new EVIDENCEOPERATIONTYPEEntry("EOT3");

  private EVIDENCEOPERATIONTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static EVIDENCEOPERATIONTYPEEntry get(final String code) {
    return get(EVIDENCEOPERATIONTYPEEntry.class, code);
  }
}

// Stands in for the platform's APPEALOBJECTTYPEEntry: the entries of code table AppealObjectType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class APPEALOBJECTTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "AppealObjectType";

  public static final APPEALOBJECTTYPEEntry PROGRAM = new APPEALOBJECTTYPEEntry("AOT1");

  private APPEALOBJECTTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static APPEALOBJECTTYPEEntry get(final String code) {
    return get(APPEALOBJECTTYPEEntry.class, code);
  }
}

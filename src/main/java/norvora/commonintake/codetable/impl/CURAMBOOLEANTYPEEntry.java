/*
 * Typed entries of the boolean type code table: TRUE and FALSE are fixed constants built from code
 * literals, and get maps a stored code string back to an entry of this type.
 */
package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the boolean type code table. */
public final class CURAMBOOLEANTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "BooleanType";

  public static final CURAMBOOLEANTYPEEntry TRUE = new CURAMBOOLEANTYPEEntry("BT1");

  public static final CURAMBOOLEANTYPEEntry FALSE = new CURAMBOOLEANTYPEEntry("BT2");

  private CURAMBOOLEANTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CURAMBOOLEANTYPEEntry get(final String code) {
    return get(CURAMBOOLEANTYPEEntry.class, code);
  }
}

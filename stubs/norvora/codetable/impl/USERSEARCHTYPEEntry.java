// Stands in for the platform's USERSEARCHTYPEEntry: the entries of code table UserSearchType.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class USERSEARCHTYPEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "UserSearchType";

  public static final USERSEARCHTYPEEntry PROGRAMSDUE = new USERSEARCHTYPEEntry("UST1");

  private USERSEARCHTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static USERSEARCHTYPEEntry get(final String code) {
    return get(USERSEARCHTYPEEntry.class, code);
  }
}

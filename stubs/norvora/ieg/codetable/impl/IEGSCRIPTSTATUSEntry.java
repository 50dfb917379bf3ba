// Stands in for the platform's IEGSCRIPTSTATUSEntry: the entries of code table IEGScriptStatus.
package norvora.ieg.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class IEGSCRIPTSTATUSEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "IEGScriptStatus";

  public static final IEGSCRIPTSTATUSEntry ACTIVE = new IEGSCRIPTSTATUSEntry("ISS1");

  private IEGSCRIPTSTATUSEntry(final String code) {
    super(TABLENAME, code);
  }

  public static IEGSCRIPTSTATUSEntry get(final String code) {
    return get(IEGSCRIPTSTATUSEntry.class, code);
  }
}

// Stands in for the platform's MILESTONESTATUSCODEEntry: the entries of code table MilestoneStatusCode.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class MILESTONESTATUSCODEEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "MilestoneStatusCode";

  public static final MILESTONESTATUSCODEEntry INPROGRESS = new MILESTONESTATUSCODEEntry("MSC1");

  public static final MILESTONESTATUSCODEEntry COMPLETED = new MILESTONESTATUSCODEEntry("MSC2");

  private MILESTONESTATUSCODEEntry(final String code) {
    super(TABLENAME, code);
  }

  public static MILESTONESTATUSCODEEntry get(final String code) {
    return get(MILESTONESTATUSCODEEntry.class, code);
  }
}

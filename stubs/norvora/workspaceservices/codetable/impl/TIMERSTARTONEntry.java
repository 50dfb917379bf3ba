// Stands in for the platform's TIMERSTARTONEntry: the entries of code table TimerStartOn.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class TIMERSTARTONEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "TimerStartOn";

  public static final TIMERSTARTONEntry PROGRAMADDITIONDATE = new TIMERSTARTONEntry("TSO1");

  private TIMERSTARTONEntry(final String code) {
    super(TABLENAME, code);
  }

  public static TIMERSTARTONEntry get(final String code) {
    return get(TIMERSTARTONEntry.class, code);
  }
}

// Stands in for the platform's TIMERWARNINGCOLOUREntry: the entries of code table TimerWarningColour.
package norvora.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class TIMERWARNINGCOLOUREntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "TimerWarningColour";

  public static final TIMERWARNINGCOLOUREntry GREEN = new TIMERWARNINGCOLOUREntry("TWC1");

  public static final TIMERWARNINGCOLOUREntry ORANGE = new TIMERWARNINGCOLOUREntry("TWC2");

  public static final TIMERWARNINGCOLOUREntry RED = new TIMERWARNINGCOLOUREntry("TWC3");

  private TIMERWARNINGCOLOUREntry(final String code) {
    super(TABLENAME, code);
  }

  public static TIMERWARNINGCOLOUREntry get(final String code) {
    return get(TIMERWARNINGCOLOUREntry.class, code);
  }
}

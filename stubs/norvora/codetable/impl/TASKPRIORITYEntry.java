// Stands in for the platform's TASKPRIORITYEntry: the entries of code table TaskPriority.
package norvora.codetable.impl;

import norvora.codetable.TASKPRIORITY;
import norvora.util.type.CodeTableItemIdentifier;

public final class TASKPRIORITYEntry extends CodeTableItemIdentifier {

  public static final TASKPRIORITYEntry HIGH = new TASKPRIORITYEntry(TASKPRIORITY.HIGH);

  private TASKPRIORITYEntry(final String code) {
    super(TASKPRIORITY.TABLENAME, code);
  }

  public static TASKPRIORITYEntry get(final String code) {
    return get(TASKPRIORITYEntry.class, code);
  }
}

// Stands in for the platform's struct CancelClientKey: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class CancelClientKey implements DeepCloneable {

  public long caseParticipantRoleID = 0L;

  public int versionNo = 0;
}

// Stands in for the platform's struct ParticipantIDNameDetails: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class ParticipantIDNameDetails implements DeepCloneable {

  public long participantID = 0L;

  public String participantName = "";
}

// Stands in for the platform's struct ParticipantTabURLDetails: the page of a participant's tab.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class ParticipantTabURLDetails implements DeepCloneable {

  public String pageURL = "";
}

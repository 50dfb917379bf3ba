// Stands in for the platform's struct Event: its fields, as the module reads and sets them.
package norvora.util.events.struct;

import norvora.util.type.DeepCloneable;

public class Event implements DeepCloneable {

  public String eventKey = "";

  public String primaryEventData = "";

  public String secondaryEventData = "";
}

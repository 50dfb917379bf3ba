// Stands in for the platform's struct Event: its fields, as the module reads and sets them.
package norvora.util.events.struct;

import norvora.util.type.DeepCloneable;

public class Event implements DeepCloneable {

  public EventKey eventKey = new EventKey();

  public long primaryEventData = 0L;

  public long secondaryEventData = 0L;
}

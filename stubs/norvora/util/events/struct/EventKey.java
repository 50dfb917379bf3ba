// Stands in for the platform's struct EventKey: the class and type that name an event.
package norvora.util.events.struct;

import norvora.util.type.DeepCloneable;

public class EventKey implements DeepCloneable {

  public String eventClass = "";

  public String eventType = "";
}

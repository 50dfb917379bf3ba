// Stands in for the platform's struct EventDetails1List: the events of a list of events.
package norvora.core.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class EventDetails1List implements DeepCloneable {

  public NorvoraValueList<EventDetails1> dtls = new NorvoraValueList<>(EventDetails1.class);
}

// Stands in for the platform's struct RaisedEventDtls: a row of table RaisedEvent, one event raised.
package norvora.util.events.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class RaisedEventDtls implements DeepCloneable {

  public long raisedEventID = 0L;

  public String eventClass = "";

  public String eventType = "";

  public long primaryEventData = 0L;

  public long secondaryEventData = 0L;

  public DateTime raisedDateTime = DateTime.kZeroDateTime;
}

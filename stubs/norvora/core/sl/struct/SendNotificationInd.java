// Stands in for the platform's struct SendNotificationInd: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.type.DeepCloneable;

public class SendNotificationInd implements DeepCloneable {
}

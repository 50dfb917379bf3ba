// Stands in for the platform's WorkQueue: the operations of the WorkQueue entity that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.WorkQueueDtls;
import norvora.core.sl.entity.struct.WorkQueueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface WorkQueue {

  WorkQueueDtls read(WorkQueueKey key) throws AppException, InformationalException;
}

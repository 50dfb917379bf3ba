// Stands in for the platform's WorkQueueFactory: the WorkQueue entity, whose rows are kept in table WorkQueue.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.WorkQueue;
import norvora.core.sl.entity.struct.WorkQueueDtls;
import norvora.core.sl.entity.struct.WorkQueueKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class WorkQueueFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    WorkQueueDtls.class, WorkQueueKey.class, DataAccess.kNoArg2Class, "read", "WorkQueue", "read",
    false, null, false));

  private WorkQueueFactory() {
  }

  public static WorkQueue newInstance() {
    return new Impl();
  }

  private static final class Impl implements WorkQueue {

    @Override
    public WorkQueueDtls read(final WorkQueueKey key) {
      return (WorkQueueDtls) read$da.execute(null, key, false);
    }
  }
}

// Stands in for the platform's WorkQueueDAOImpl: a work queue over its WorkQueue row of the seed data, presented by its name.
package norvora.piwrapper.organization.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.WorkQueueDtls;
import norvora.core.sl.entity.struct.WorkQueueKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

@Singleton
class WorkQueueDAOImpl implements WorkQueueDAO {

  private static final DataAccess kRead = DataAccessFactory.newInstance(new DatabaseMetaData(
    WorkQueueDtls.class, WorkQueueKey.class, DataAccess.kNoArg2Class, "read", "WorkQueue", "read",
    false, DataAccess.kNoOrderClause, false));

  /** An ID that no row has is not found. */
  @Override
  public OrgObject get(final Long workQueueID) {
    final WorkQueueKey key = new WorkQueueKey();
    key.workQueueID = workQueueID;
    final String name = ((WorkQueueDtls) kRead.execute(null, key, false)).name;
    return () -> name;
  }
}

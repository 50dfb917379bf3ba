// Stands in for the platform's PositionDAOImpl: a position over its Position row of the seed data, presented by its name.
package norvora.piwrapper.organization.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.PositionDtls;
import norvora.core.sl.entity.struct.PositionKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

@Singleton
class PositionDAOImpl implements PositionDAO {

  private static final DataAccess kRead = DataAccessFactory.newInstance(new DatabaseMetaData(
    PositionDtls.class, PositionKey.class, DataAccess.kNoArg2Class, "read", "Position", "read",
    false, DataAccess.kNoOrderClause, false));

  /** An ID that no row has is not found. */
  @Override
  public OrgObject get(final Long positionID) {
    final PositionKey key = new PositionKey();
    key.positionID = positionID;
    final String name = ((PositionDtls) kRead.execute(null, key, false)).name;
    return () -> name;
  }
}

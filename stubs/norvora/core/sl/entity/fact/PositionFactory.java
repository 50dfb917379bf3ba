// Stands in for the platform's PositionFactory: the Position entity, whose rows are kept in table Position.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.Position;
import norvora.core.sl.entity.struct.PositionDtls;
import norvora.core.sl.entity.struct.PositionKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class PositionFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PositionDtls.class, PositionKey.class, DataAccess.kNoArg2Class, "read", "Position", "read",
    false, null, false));

  private PositionFactory() {
  }

  public static Position newInstance() {
    return new Impl();
  }

  private static final class Impl implements Position {

    @Override
    public PositionDtls read(final PositionKey key) {
      return (PositionDtls) read$da.execute(null, key, false);
    }
  }
}

// Stands in for the platform's OrganisationUnitFactory: the OrganisationUnit entity, whose rows are kept in table OrganisationUnit.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.OrganisationUnit;
import norvora.core.sl.entity.struct.OrganisationUnitDtls;
import norvora.core.sl.entity.struct.OrganisationUnitKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class OrganisationUnitFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    OrganisationUnitDtls.class, OrganisationUnitKey.class, DataAccess.kNoArg2Class, "read",
    "OrganisationUnit", "read", false, null, false));

  private OrganisationUnitFactory() {
  }

  public static OrganisationUnit newInstance() {
    return new Impl();
  }

  private static final class Impl implements OrganisationUnit {

    @Override
    public OrganisationUnitDtls read(final OrganisationUnitKey key) {
      return (OrganisationUnitDtls) read$da.execute(null, key, false);
    }
  }
}

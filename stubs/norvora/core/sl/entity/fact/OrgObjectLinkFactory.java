// Stands in for the platform's OrgObjectLinkFactory: the OrgObjectLink entity, whose rows are kept in table OrgObjectLink.
package norvora.core.sl.entity.fact;

import norvora.core.sl.entity.intf.OrgObjectLink;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class OrgObjectLinkFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    OrgObjectLinkDtls.class, OrgObjectLinkKey.class, DataAccess.kNoArg2Class, "read",
    "OrgObjectLink", "read", false, null, false));

  private OrgObjectLinkFactory() {
  }

  public static OrgObjectLink newInstance() {
    return new Impl();
  }

  private static final class Impl implements OrgObjectLink {

    @Override
    public OrgObjectLinkDtls read(final OrgObjectLinkKey key) {
      return (OrgObjectLinkDtls) read$da.execute(null, key, false);
    }
  }
}

// Stands in for the platform's CREOLERuleSetAdminFactory: lists the rule sets that the rules engine stand-in holds, rows of table CREOLERuleSet (every stored rule set is published).
package norvora.core.facade.infrastructure.creole.rulesetadmin.fact;

import norvora.core.facade.infrastructure.creole.rulesetadmin.intf.CREOLERuleSetAdmin;
import norvora.creole.storage.database.struct.CREOLERuleSetDtls;
import norvora.creole.storage.database.struct.CREOLERuleSetDtlsList;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.resources.Configuration;

public final class CREOLERuleSetAdminFactory {

  private static final DataAccess searchAll$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CREOLERuleSetDtls.class, CREOLERuleSetDtls.class,
      DataAccess.kNoArg2Class, "readmulti", "CREOLERuleSet", "searchAll", false, "name",
      "1 = 1"));

  private CREOLERuleSetAdminFactory() {
  }

  public static CREOLERuleSetAdmin newInstance() {
    return new Impl();
  }

  private static final class Impl implements CREOLERuleSetAdmin {

    /** The stored rule sets, by name. */
    @Override
    public CREOLERuleSetDtlsList listAllPublishedRuleSets() {
      final CREOLERuleSetDtlsList result = new CREOLERuleSetDtlsList();
      searchAll$da.execute(null, new CREOLERuleSetDtls(), new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }
  }
}

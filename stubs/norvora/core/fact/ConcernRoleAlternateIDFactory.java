// Stands in for the platform's ConcernRoleAlternateIDFactory: the ConcernRoleAlternateID entity, the alternate IDs of concern roles, whose rows are kept in table ConcernRoleAlternateID.
package norvora.core.fact;

import norvora.core.intf.ConcernRoleAlternateID;
import norvora.core.struct.ConcernRoleAlternateIDDtls;
import norvora.core.struct.ConcernRoleAlternateIDDtlsList;
import norvora.core.struct.ConcernRoleIDTypeStatusEndDateKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.resources.Configuration;

public final class ConcernRoleAlternateIDFactory {

  /** The IDs of the type and status that have not ended before the date; no end date is open. */
  private static final DataAccess searchByConcernRoleIDTypeStatusAndEndDate$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(ConcernRoleAlternateIDDtls.class,
      ConcernRoleIDTypeStatusEndDateKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ConcernRoleAlternateID", "searchByConcernRoleIDTypeStatusAndEndDate", false,
      DataAccess.kNoOrderClause, "concernRoleID = :concernRoleID AND typeCode = :typeCode"
        + " AND statusCode = :statusCode AND (endDate IS NULL OR endDate >= :endDate)"));

  private ConcernRoleAlternateIDFactory() {
  }

  public static ConcernRoleAlternateID newInstance() {
    return new Impl();
  }

  private static final class Impl implements ConcernRoleAlternateID {

    @Override
    public ConcernRoleAlternateIDDtlsList searchByConcernRoleIDTypeStatusAndEndDate(
      final ConcernRoleIDTypeStatusEndDateKey key) {
      final ConcernRoleAlternateIDDtlsList result = new ConcernRoleAlternateIDDtlsList();
      searchByConcernRoleIDTypeStatusAndEndDate$da.execute(null, key,
        new StandardReadmultiOperation<>(Configuration.getReadMultiMax(), result.dtls, false),
        false);
      return result;
    }
  }
}

// Stands in for the platform's UserSearchFilterFactory: keeps the entries of a user's search filter of a type as rows of table UserSearchFilter.
package norvora.core.sl.fact;

import norvora.core.sl.entity.struct.UserSearchFilterDtls;
import norvora.core.sl.entity.struct.UserSearchFilterEntryKey;
import norvora.core.sl.intf.UserSearchFilter;
import norvora.core.sl.struct.UserSearchFilterData;
import norvora.core.sl.struct.UserSearchFilterDetails;
import norvora.core.sl.struct.UserSearchFilterKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public final class UserSearchFilterFactory {

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, UserSearchFilterDtls.class, DataAccess.kNoArg2Class, "insert",
    "UserSearchFilter", "insert", false, null, false, false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    UserSearchFilterDtls.class, UserSearchFilterEntryKey.class, DataAccess.kNoArg2Class, "read",
    "UserSearchFilter", "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    UserSearchFilterDtls.class, UserSearchFilterEntryKey.class, UserSearchFilterDtls.class,
    "modify", "UserSearchFilter", "modify", false, null, false, false));

  private static final DataAccess searchByUserAndType$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(UserSearchFilterDtls.class, UserSearchFilterKey.class,
      DataAccess.kNoArg2Class, "readmulti", "UserSearchFilter", "searchByUserAndType", false,
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  private UserSearchFilterFactory() {
  }

  public static UserSearchFilter newInstance() {
    return new Impl();
  }

  private static final class Impl implements UserSearchFilter {

    /** Each entry replaces the value of the stored entry of its type, or is stored anew. */
    @Override
    public void createOrModify(final UserSearchFilterDetails details) throws AppException {
      for (final UserSearchFilterData data : details.filterDetails.dtlsList) {
        final UserSearchFilterEntryKey key = new UserSearchFilterEntryKey();
        key.assign(details);
        key.userSearchFilterType = data.userSearchFilterType;
        final UserSearchFilterDtls row = new UserSearchFilterDtls();
        row.assign(key);
        row.userSearchFilterValue = data.userSearchFilterValue;
        final NotFoundIndicator nfIndicator = new NotFoundIndicator();
        read$da.execute(nfIndicator, key, false);
        if (nfIndicator.isNotFound()) {
          insert$da.execute(null, row);
        } else {
          modify$da.execute(null, key, row);
        }
      }
    }

    /** The stored entries of the user's filter of the type; none when nothing is stored. */
    @Override
    public UserSearchFilterDetails read(final UserSearchFilterKey key) {
      final NorvoraValueList<UserSearchFilterDtls> rows =
        new NorvoraValueList<>(UserSearchFilterDtls.class);
      searchByUserAndType$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), rows, false), false);
      final UserSearchFilterDetails result = new UserSearchFilterDetails();
      result.assign(key);
      for (final UserSearchFilterDtls row : rows) {
        final UserSearchFilterData data = new UserSearchFilterData();
        data.assign(row);
        result.filterDetails.dtlsList.add(data);
      }
      return result;
    }
  }
}

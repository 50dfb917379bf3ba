// Stands in for the platform's UsersFactory: the Users entity, whose rows are kept in table Users, and the holders of the lead positions of organisation units, from tables Position and OrganisationUnit.
package norvora.core.fact;

import norvora.core.intf.Users;
import norvora.core.struct.SearchByOrgUnitStatusKey;
import norvora.core.struct.SearchUsernameByOrgUnitStatusForLeadUserDetails;
import norvora.core.struct.SearchUsernameByOrgUnitStatusForLeadUserDetailsList;
import norvora.core.struct.UsersDtls;
import norvora.core.struct.UsersKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.DynamicDataAccess;
import norvora.util.type.NotFoundIndicator;

public final class UsersFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    UsersDtls.class, UsersKey.class, DataAccess.kNoArg2Class, "read", "Users", "read", false,
    null, false));

  /** The holders of the lead positions of the unit, when the unit is of the structure. */
  private static final String kSearchLeadUsers = "SELECT Position.userName INTO :username"
    + " FROM Position, OrganisationUnit"
    + " WHERE Position.organisationUnitID = :organisationUnitID"
    + " AND Position.leadPositionInd = TRUE AND Position.userName IS NOT NULL"
    + " AND OrganisationUnit.organisationUnitID = Position.organisationUnitID"
    + " AND OrganisationUnit.organisationStructureID = :organisationStructureID";

  private UsersFactory() {
  }

  public static Users newInstance() {
    return new Impl();
  }

  private static final class Impl implements Users {

    @Override
    public UsersDtls read(final UsersKey key) {
      return (UsersDtls) read$da.execute(null, key, false);
    }

    @Override
    public UsersDtls read(final NotFoundIndicator nfIndicator, final UsersKey key) {
      return (UsersDtls) read$da.execute(nfIndicator, key, false);
    }

    @Override
    public SearchUsernameByOrgUnitStatusForLeadUserDetailsList
      searchUsernameByOrgUnitStatusForLeadUser(final SearchByOrgUnitStatusKey key) {
      final SearchUsernameByOrgUnitStatusForLeadUserDetailsList result =
        new SearchUsernameByOrgUnitStatusForLeadUserDetailsList();
      result.dtls.addAll(DynamicDataAccess.executeNsMulti(
        SearchUsernameByOrgUnitStatusForLeadUserDetails.class, key, false, true,
        kSearchLeadUsers));
      return result;
    }
  }
}

// Stands in for the platform's OrganisationUnitDAOImpl: an organisation unit over its OrganisationUnit row of the seed data, presented by its name.
package norvora.piwrapper.organization.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.OrganisationUnitDtls;
import norvora.core.sl.entity.struct.OrganisationUnitKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

@Singleton
class OrganisationUnitDAOImpl implements OrganisationUnitDAO {

  private static final DataAccess kRead = DataAccessFactory.newInstance(new DatabaseMetaData(
    OrganisationUnitDtls.class, OrganisationUnitKey.class, DataAccess.kNoArg2Class, "read",
    "OrganisationUnit", "read", false, DataAccess.kNoOrderClause, false));

  /** An ID that no row has is not found. */
  @Override
  public OrgObject get(final Long organisationUnitID) {
    final OrganisationUnitKey key = new OrganisationUnitKey();
    key.organisationUnitID = organisationUnitID;
    final String name = ((OrganisationUnitDtls) kRead.execute(null, key, false)).name;
    return () -> name;
  }
}

// Stands in for the platform's OrganisationDAOImpl: the organisation of the Organisation row of the seed data.
package norvora.piwrapper.organization.impl;

import com.google.inject.Singleton;

import norvora.core.sl.entity.struct.OrganisationDtls;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;

@Singleton
class OrganisationDAOImpl implements OrganisationDAO {

  private static final DataAccess kRead = DataAccessFactory.newInstance(new DatabaseMetaData(
    OrganisationDtls.class, OrganisationDtls.class, DataAccess.kNoArg2Class, "ns",
    "Organisation", "read", false,
    "SELECT organisationID INTO :organisationID FROM Organisation ORDER BY organisationID"));

  /** Without an Organisation row the organisation is not found. */
  @Override
  public Organisation get() {
    try {
      final Long organisationID =
        ((OrganisationDtls) kRead.execute(null, new OrganisationDtls())).organisationID;
      return () -> organisationID;
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }
}

/*
 * Gives the OPCltWMAuthorInstDataLink entity insert, keyed read and one multi-row search. It has
 * no modify operation. Each public method forwards to one of three static DataAccess objects,
 * built once at class initialisation from DatabaseMetaData. The read overloads differ only in
 * whether they pass the caller's NotFoundIndicator or null, and the caller's forUpdate or false.
 * The search has a callback form and a list-returning form, and both use one DataAccess.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkDtlsList;
import norvora.commonintake.authorisation.entity.struct.OPCltWMAuthorInstDataLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Business Object Type used to do data access operations.
 */
public abstract class OPCltWMAuthorInstDataLink implements
  norvora.commonintake.authorisation.entity.intf.OPCltWMAuthorInstDataLink {

  @Override
  public void insert(OPCltWMAuthorInstDataLinkDtls details)
    throws AppException, InformationalException {
    // Hands the details to insert$da with null in the slot that read uses for a NotFoundIndicator.
    insert$da.execute(null, details);
  }

  @Override
  public OPCltWMAuthorInstDataLinkDtls read(OPCltWMAuthorInstDataLinkKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // execute returns an Object, so the result is cast to the details struct; the caller chooses
    // forUpdate and the indicator stays null.
    OPCltWMAuthorInstDataLinkDtls result = (OPCltWMAuthorInstDataLinkDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  @Override
  public OPCltWMAuthorInstDataLinkDtls read(NotFoundIndicator nfIndicator,
    OPCltWMAuthorInstDataLinkKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // As above, but the caller's NotFoundIndicator is forwarded instead of null.
    OPCltWMAuthorInstDataLinkDtls result = (OPCltWMAuthorInstDataLinkDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public OPCltWMAuthorInstDataLinkDtls read(OPCltWMAuthorInstDataLinkKey key)
    throws AppException, InformationalException {
    // forUpdate is fixed to false here.
    OPCltWMAuthorInstDataLinkDtls result = (OPCltWMAuthorInstDataLinkDtls) read$da.execute(
      null, key, false);
    return result;
  }

  @Override
  public OPCltWMAuthorInstDataLinkDtls read(NotFoundIndicator nfIndicator,
    OPCltWMAuthorInstDataLinkKey key) throws AppException,
    InformationalException {
    // Indicator overload with forUpdate fixed to false.
    OPCltWMAuthorInstDataLinkDtls result = (OPCltWMAuthorInstDataLinkDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  @Override
  public void searchByWMAuthorisationInstanceDataID(
    SearchByWMAuthorInstDataIDKey key,
    ReadmultiOperation<OPCltWMAuthorInstDataLinkDtls> rmop)
    throws AppException, InformationalException {
    // Rows go to the caller's ReadmultiOperation instead of a list built here.
    searchByWMAuthorisationInstanceDataID$da.execute(null, key, rmop, false);
  }

  @Override
  public OPCltWMAuthorInstDataLinkDtlsList searchByWMAuthorisationInstanceDataID(
    SearchByWMAuthorInstDataIDKey key) throws AppException,
    InformationalException {
    // Builds an empty list and wraps its dtls in a StandardReadmultiOperation given
    // Configuration.getReadMultiMax(), so the search fills result.dtls and this list is returned.
    OPCltWMAuthorInstDataLinkDtlsList result = new OPCltWMAuthorInstDataLinkDtlsList();
    searchByWMAuthorisationInstanceDataID$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  /**
   * Initialised once with the class; the audit flag defaults to false when the property is
   * missing, and the metadata names "opCltWMAuthorInstDataLinkID".
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, OPCltWMAuthorInstDataLinkDtls.class,
    DataAccess.kNoArg2Class, "insert", "OPCltWMAuthorInstDataLink", "insert",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.OPCltWMAuthorInstDataLink.insert",
      false), null, false, "opCltWMAuthorInstDataLinkID", "", false));

  /**
   * Shared by all four read overloads above.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    OPCltWMAuthorInstDataLinkDtls.class, OPCltWMAuthorInstDataLinkKey.class,
    DataAccess.kNoArg2Class, "read", "OPCltWMAuthorInstDataLink", "read",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.OPCltWMAuthorInstDataLink.read",
      false), null, false));

  /**
   * Readmulti metadata with no order clause and no where clause; its key struct,
   * SearchByWMAuthorInstDataIDKey, is also used by PDCltWMAuthorInstDataLink.
   */
  private static final DataAccess searchByWMAuthorisationInstanceDataID$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    OPCltWMAuthorInstDataLinkDtls.class, SearchByWMAuthorInstDataIDKey.class,
    DataAccess.kNoArg2Class, "readmulti", "OPCltWMAuthorInstDataLink",
    "searchByWMAuthorisationInstanceDataID", Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.OPCltWMAuthorInstDataLink.searchByWMAuthorisationInstanceDataID",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

}

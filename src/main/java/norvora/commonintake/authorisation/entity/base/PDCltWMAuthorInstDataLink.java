/*
 * Gives the PDCltWMAuthorInstDataLink entity insert, keyed read and two multi-row searches. One
 * search takes the instance-data key and the other takes the key with the role type. Every public
 * method forwards its arguments to one of four static DataAccess objects, each built once at class
 * initialisation from DatabaseMetaData. The read overloads share one DataAccess and fill in null
 * for a missing indicator and false for a missing forUpdate. Each search has a callback form and a
 * list-returning form that share one DataAccess, and the list form adds rows to a new list's dtls
 * collection.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtls;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkDtlsList;
import norvora.commonintake.authorisation.entity.struct.PDCltWMAuthorInstDataLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByWMAuthorInstDataIDAndRoleTypeKey;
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
public abstract class PDCltWMAuthorInstDataLink implements
  norvora.commonintake.authorisation.entity.intf.PDCltWMAuthorInstDataLink {

  @Override
  public void insert(PDCltWMAuthorInstDataLinkDtls details)
    throws AppException, InformationalException {
    // Passes the details to insert$da with null as the first argument.
    insert$da.execute(null, details);
  }

  @Override
  public PDCltWMAuthorInstDataLinkDtls read(PDCltWMAuthorInstDataLinkKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // Casts the Object from execute to the details struct; this overload forwards the caller's
    // forUpdate and leaves the indicator null.
    PDCltWMAuthorInstDataLinkDtls result = (PDCltWMAuthorInstDataLinkDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  @Override
  public PDCltWMAuthorInstDataLinkDtls read(NotFoundIndicator nfIndicator,
    PDCltWMAuthorInstDataLinkKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Same as above, with the caller's NotFoundIndicator forwarded in place of null.
    PDCltWMAuthorInstDataLinkDtls result = (PDCltWMAuthorInstDataLinkDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public PDCltWMAuthorInstDataLinkDtls read(PDCltWMAuthorInstDataLinkKey key)
    throws AppException, InformationalException {
    // Shorthand with forUpdate fixed to false.
    PDCltWMAuthorInstDataLinkDtls result = (PDCltWMAuthorInstDataLinkDtls) read$da.execute(
      null, key, false);
    return result;
  }

  @Override
  public PDCltWMAuthorInstDataLinkDtls read(NotFoundIndicator nfIndicator,
    PDCltWMAuthorInstDataLinkKey key) throws AppException,
    InformationalException {
    // Indicator overload with forUpdate fixed to false.
    PDCltWMAuthorInstDataLinkDtls result = (PDCltWMAuthorInstDataLinkDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  @Override
  public void searchByWMAuthorisationInstanceDataID(
    SearchByWMAuthorInstDataIDKey key,
    ReadmultiOperation<PDCltWMAuthorInstDataLinkDtls> rmop)
    throws AppException, InformationalException {
    // Callback form; the caller's ReadmultiOperation receives the rows.
    searchByWMAuthorisationInstanceDataID$da.execute(null, key, rmop, false);
  }

  @Override
  public PDCltWMAuthorInstDataLinkDtlsList searchByWMAuthorisationInstanceDataID(
    SearchByWMAuthorInstDataIDKey key) throws AppException,
    InformationalException {
    // A new empty list's dtls is wrapped in a StandardReadmultiOperation given
    // Configuration.getReadMultiMax(); rows from the search are added there and the list is
    // returned.
    PDCltWMAuthorInstDataLinkDtlsList result = new PDCltWMAuthorInstDataLinkDtlsList();
    searchByWMAuthorisationInstanceDataID$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  @Override
  public void searchByWMAuthorisationInstanceDataIDAndRoleType(
    SearchByWMAuthorInstDataIDAndRoleTypeKey key,
    ReadmultiOperation<PDCltWMAuthorInstDataLinkDtls> rmop)
    throws AppException, InformationalException {
    // Callback form of the role-type search, forwarding the caller's ReadmultiOperation.
    searchByWMAuthorisationInstanceDataIDAndRoleType$da.execute(null, key, rmop,
      false);
  }

  @Override
  public PDCltWMAuthorInstDataLinkDtlsList searchByWMAuthorisationInstanceDataIDAndRoleType(
    SearchByWMAuthorInstDataIDAndRoleTypeKey key) throws AppException,
    InformationalException {
    // Same list-building pattern, using the role-type search DataAccess.
    PDCltWMAuthorInstDataLinkDtlsList result = new PDCltWMAuthorInstDataLinkDtlsList();
    searchByWMAuthorisationInstanceDataIDAndRoleType$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  /**
   * Read once at class initialisation; the audit property defaults to false, and the metadata
   * names "pdCltWMAuthorInstDataLinkID".
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, PDCltWMAuthorInstDataLinkDtls.class,
    DataAccess.kNoArg2Class, "insert", "PDCltWMAuthorInstDataLink", "insert",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.PDCltWMAuthorInstDataLink.insert",
      false), null, false, "pdCltWMAuthorInstDataLinkID", "", false));

  /**
   * The single read DataAccess behind all four read overloads.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PDCltWMAuthorInstDataLinkDtls.class, PDCltWMAuthorInstDataLinkKey.class,
    DataAccess.kNoArg2Class, "read", "PDCltWMAuthorInstDataLink", "read",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.PDCltWMAuthorInstDataLink.read",
      false), null, false));

  /**
   * Readmulti metadata with no order clause and no where clause.
   */
  private static final DataAccess searchByWMAuthorisationInstanceDataID$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PDCltWMAuthorInstDataLinkDtls.class, SearchByWMAuthorInstDataIDKey.class,
    DataAccess.kNoArg2Class, "readmulti", "PDCltWMAuthorInstDataLink",
    "searchByWMAuthorisationInstanceDataID", Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.PDCltWMAuthorInstDataLink.searchByWMAuthorisationInstanceDataID",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Built like the other search, with SearchByWMAuthorInstDataIDAndRoleTypeKey as its argument
   * class and its own audit property.
   */
  private static final DataAccess searchByWMAuthorisationInstanceDataIDAndRoleType$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PDCltWMAuthorInstDataLinkDtls.class,
    SearchByWMAuthorInstDataIDAndRoleTypeKey.class, DataAccess.kNoArg2Class,
    "readmulti", "PDCltWMAuthorInstDataLink",
    "searchByWMAuthorisationInstanceDataIDAndRoleType",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.PDCltWMAuthorInstDataLink.searchByWMAuthorisationInstanceDataIDAndRoleType",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

}

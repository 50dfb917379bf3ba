/*
 * Gives the AuthorisationDataLog entity its data access: insert, modify, keyed read and two
 * multi-row searches. Each public method forwards its arguments to one of five static DataAccess
 * objects. Each of these is built once, at class initialisation, from DatabaseMetaData naming the
 * entity, the operation and the struct classes involved. The four read overloads share one
 * DataAccess and fill in null or false for any argument the caller omits. Each search has a
 * callback form and a list-returning form, and the two forms share one DataAccess.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtls;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogDtlsList;
import norvora.commonintake.authorisation.entity.struct.AuthorisationDataLogKey;
import norvora.commonintake.authorisation.entity.struct.SearchByApplicationCaseAndProgramKey;
import norvora.commonintake.authorisation.entity.struct.SearchByDatastoreLinkID;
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
public abstract class AuthorisationDataLog implements
  norvora.commonintake.authorisation.entity.intf.AuthorisationDataLog {

  @Override
  public void insert(AuthorisationDataLogDtls details) throws AppException,
    InformationalException {
    // The first argument is always null here, where the read methods pass a NotFoundIndicator; the
    // details struct goes to insert$da unchanged.
    insert$da.execute(null, details);
  }

  @Override
  public void modify(AuthorisationDataLogKey key,
    AuthorisationDataLogDtls details) throws AppException,
    InformationalException {
    // The key selects the record and details carries the values; modify$da's metadata lists the
    // details class as both its result class and its second argument class.
    modify$da.execute(null, key, details);
  }

  @Override
  public AuthorisationDataLogDtls read(AuthorisationDataLogKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // All read overloads go through read$da, whose execute returns an Object, so the result is
    // cast to the details struct; this overload leaves the indicator null and passes the caller's
    // forUpdate.
    AuthorisationDataLogDtls result = (AuthorisationDataLogDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  @Override
  public AuthorisationDataLogDtls read(NotFoundIndicator nfIndicator,
    AuthorisationDataLogKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // Same as the read above, except that the caller's NotFoundIndicator is forwarded in place of
    // null.
    AuthorisationDataLogDtls result = (AuthorisationDataLogDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public AuthorisationDataLogDtls read(AuthorisationDataLogKey key)
    throws AppException, InformationalException {
    // Shorthand for the first overload with forUpdate fixed to false.
    AuthorisationDataLogDtls result = (AuthorisationDataLogDtls) read$da.execute(
      null, key, false);
    return result;
  }

  @Override
  public AuthorisationDataLogDtls read(NotFoundIndicator nfIndicator,
    AuthorisationDataLogKey key) throws AppException, InformationalException {
    // Shorthand for the indicator overload with forUpdate fixed to false.
    AuthorisationDataLogDtls result = (AuthorisationDataLogDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  @Override
  public void searchByApplicationCaseIDAndProgramID(
    SearchByApplicationCaseAndProgramKey key,
    ReadmultiOperation<AuthorisationDataLogDtls> rmop) throws AppException,
    InformationalException {
    // Callback form: matching rows go to the caller's ReadmultiOperation rather than to a list
    // built here.
    searchByApplicationCaseIDAndProgramID$da.execute(null, key, rmop, false);
  }

  @Override
  public AuthorisationDataLogDtlsList searchByApplicationCaseIDAndProgramID(
    SearchByApplicationCaseAndProgramKey key) throws AppException,
    InformationalException {
    // List form: a new empty list is created and its dtls collection is wrapped in a
    // StandardReadmultiOperation given Configuration.getReadMultiMax(), so rows from the search
    // are added to result.dtls before the list is returned.
    AuthorisationDataLogDtlsList result = new AuthorisationDataLogDtlsList();
    searchByApplicationCaseIDAndProgramID$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  @Override
  public void searchByDatastoreLinkID(SearchByDatastoreLinkID key,
    ReadmultiOperation<AuthorisationDataLogDtls> rmop) throws AppException,
    InformationalException {
    // Callback form of the datastore link search, forwarding the caller's ReadmultiOperation.
    searchByDatastoreLinkID$da.execute(null, key, rmop, false);
  }

  @Override
  public AuthorisationDataLogDtlsList searchByDatastoreLinkID(
    SearchByDatastoreLinkID key) throws AppException, InformationalException {
    // Same list-building pattern as the application case search, here applied to
    // searchByDatastoreLinkID$da.
    AuthorisationDataLogDtlsList result = new AuthorisationDataLogDtlsList();
    searchByDatastoreLinkID$da.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

  /**
   * Static final, so the audit flag is read from configuration once, when the class is
   * initialised, and defaults to false if the property is absent; the metadata also names
   * "authorisationLogID" and passes true where the two link entities' insert metadata pass false.
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, AuthorisationDataLogDtls.class,
    DataAccess.kNoArg2Class, "insert", "AuthorisationDataLog", "insert",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.AuthorisationDataLog.insert",
      false), null, true, "authorisationLogID", "", false));

  /**
   * The audit property key is built as the entity's qualified name followed by the operation, here
   * modify.
   */
  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    AuthorisationDataLogDtls.class, AuthorisationDataLogKey.class,
    AuthorisationDataLogDtls.class, "modify", "AuthorisationDataLog", "modify",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.AuthorisationDataLog.modify",
      false), null, true, false));

  /**
   * The single read DataAccess behind all four read overloads.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    AuthorisationDataLogDtls.class, AuthorisationDataLogKey.class,
    DataAccess.kNoArg2Class, "read", "AuthorisationDataLog", "read",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.AuthorisationDataLog.read",
      false), null, false));

  /**
   * Readmulti metadata with no order clause and no where clause.
   */
  private static final DataAccess searchByApplicationCaseIDAndProgramID$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    AuthorisationDataLogDtls.class, SearchByApplicationCaseAndProgramKey.class,
    DataAccess.kNoArg2Class, "readmulti", "AuthorisationDataLog",
    "searchByApplicationCaseIDAndProgramID",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.AuthorisationDataLog.searchByApplicationCaseIDAndProgramID",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Built the same way as the other search DataAccess, with its own audit property.
   */
  private static final DataAccess searchByDatastoreLinkID$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    AuthorisationDataLogDtls.class, SearchByDatastoreLinkID.class,
    DataAccess.kNoArg2Class, "readmulti", "AuthorisationDataLog",
    "searchByDatastoreLinkID", Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.AuthorisationDataLog.searchByDatastoreLinkID",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

}

/*
 * Gives the ProgramAuthorisationData entity its database operations: insert, modify, four read
 * overloads, and searches by application case and by program. Each public method forwards its
 * arguments to its own static DataAccess, built once at class load from a DatabaseMetaData that
 * names the result and argument struct classes, the operation kind and an audit flag read from
 * configuration. The read overloads all share read$da. Each search offers a streaming form that
 * takes a ReadmultiOperation and a list form that fills a new DtlsList. Concrete behaviour beyond
 * these delegations comes from subclasses, since the class is abstract.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtlsList;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataKey;
import norvora.commonintake.authorisation.entity.struct.SearchByApplicationCaseKey;
import norvora.commonintake.authorisation.entity.struct.SearchByProgramKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class ProgramAuthorisationData implements
  norvora.commonintake.authorisation.entity.intf.ProgramAuthorisationData {


  /**
   * Static final, so its configuration lookup runs once when the class initialises; the audit
   * property defaults to false when absent.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ProgramAuthorisationDataDtls.class, DataAccess.kNoArg2Class, "insert",
      "ProgramAuthorisationData", "insert", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramAuthorisationData.insert",
          false), null, true, "programAuthorisationDataID", "", false));

  /**
   * Forwards only the details struct, with no NotFoundIndicator; failures from execute propagate
   * to the caller.
   */
  public void insert(ProgramAuthorisationDataDtls details)
    throws AppException, InformationalException {
    
    // call the default impl execute method on the
    // data access metadata.
    insert$da.execute(null, details);
    
  }

  /**
   * Takes a key and a details struct as its two argument classes; the same
   * ProgramAuthorisationDataDtls class also appears as the result class.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProgramAuthorisationDataDtls.class,
      ProgramAuthorisationDataKey.class, ProgramAuthorisationDataDtls.class,
      "modify", "ProgramAuthorisationData", "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramAuthorisationData.modify",
          false), null, true, false));

  /**
   * The key picks the row and details carry the new values; both go to execute in that order, so
   * swapping them would not match modify$da's configured argument classes.
   */
  public void modify(ProgramAuthorisationDataKey key,
    ProgramAuthorisationDataDtls details) throws AppException,
    InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    modify$da.execute(null, key, details);
     
  }

  /**
   * Single read accessor reused by all four read overloads below, keyed by
   * ProgramAuthorisationDataKey.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProgramAuthorisationDataDtls.class,
      ProgramAuthorisationDataKey.class, DataAccess.kNoArg2Class, "read",
      "ProgramAuthorisationData", "read", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramAuthorisationData.read",
        false), null, false));

  /**
   * Passes null for the indicator and the caller's forUpdate flag through unchanged.
   */
  public ProgramAuthorisationDataDtls read(
    ProgramAuthorisationDataKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    ProgramAuthorisationDataDtls result;

    result = (ProgramAuthorisationDataDtls) read$da
      .execute(null, key, forUpdate);
    return result;
    
  }

  /**
   * Differs from the overload above only in passing the caller's NotFoundIndicator to execute
   * instead of null.
   */
  public ProgramAuthorisationDataDtls read(
    NotFoundIndicator nfIndicator, ProgramAuthorisationDataKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    ProgramAuthorisationDataDtls result;

    result = (ProgramAuthorisationDataDtls) read$da.execute(nfIndicator,
      key, forUpdate);
    return result;
    
  }

  /**
   * Same as read(key, false).
   */
  public ProgramAuthorisationDataDtls read(ProgramAuthorisationDataKey key)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    ProgramAuthorisationDataDtls result;

    result = (ProgramAuthorisationDataDtls) read$da.execute(null, key, false);

    return result;
    
  }

  /**
   * Same as read(nfIndicator, key, false); the result is cast from execute's return value.
   */
  public ProgramAuthorisationDataDtls read(
    NotFoundIndicator nfIndicator, ProgramAuthorisationDataKey key)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    ProgramAuthorisationDataDtls result;

    result = (ProgramAuthorisationDataDtls) read$da.execute(nfIndicator,
      key, false);

    return result;
   
  }

  /**
   * Readmulti keyed by SearchByApplicationCaseKey, with no order clause and no extra where clause
   * set here; the audit flag has its own configuration property.
   */
  private final static DataAccess searchByApplicationCaseID$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProgramAuthorisationDataDtls.class,
      SearchByApplicationCaseKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ProgramAuthorisationData", "searchByApplicationCaseID",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramAuthorisationData.searchByApplicationCaseID",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Each matching row is passed to rmop; the method returns nothing, so any collecting happens
   * inside the caller's operation.
   */
  public void searchByApplicationCaseID(SearchByApplicationCaseKey key,
    ReadmultiOperation<ProgramAuthorisationDataDtls> rmop)
    throws AppException, InformationalException {
    
    // call the default impl execute method on the
    // data access metadata.
    searchByApplicationCaseID$da.execute(null, key, rmop, false);
    
  }

  /**
   * List-returning form of the application case search, built on the same accessor as the
   * streaming form.
   */
  public ProgramAuthorisationDataDtlsList searchByApplicationCaseID(
    SearchByApplicationCaseKey key) throws AppException,
    InformationalException {
    
    ProgramAuthorisationDataDtlsList result = new ProgramAuthorisationDataDtlsList();

    // Rows are appended to result.dtls through a StandardReadmultiOperation given
    // Configuration.getReadMultiMax(); because the list exists before execute runs, a search with
    // no matches returns the list with nothing added.
    searchByApplicationCaseID$da.execute(
      null,
      key,
      new StandardReadmultiOperation<ProgramAuthorisationDataDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
    
  }

  /**
   * Readmulti keyed by SearchByProgramKey; apart from its key class and operation name, it is
   * configured like the application case search.
   */
  private final static DataAccess searchByProgramID$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProgramAuthorisationDataDtls.class,
      SearchByProgramKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ProgramAuthorisationData", "searchByProgramID", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramAuthorisationData.searchByProgramID",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Streams program matches to rmop in the same way as searchByApplicationCaseID does.
   */
  public void searchByProgramID(SearchByProgramKey key,
    ReadmultiOperation<ProgramAuthorisationDataDtls> rmop)
    throws AppException, InformationalException {
    
    // call the default impl execute method on the
    // data access metadata.
    searchByProgramID$da.execute(null, key, rmop, false);
    
  }

  /**
   * Builds and returns a new list of rows found for the program key.
   */
  public ProgramAuthorisationDataDtlsList searchByProgramID(
    SearchByProgramKey key) throws AppException, InformationalException {
    ProgramAuthorisationDataDtlsList result = new ProgramAuthorisationDataDtlsList();

    // Same collection pattern as the application case search: result.dtls receives the rows, with
    // Configuration.getReadMultiMax() as the limit argument.
    searchByProgramID$da.execute(
      null,
      key,
      new StandardReadmultiOperation<ProgramAuthorisationDataDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
    
  }

}

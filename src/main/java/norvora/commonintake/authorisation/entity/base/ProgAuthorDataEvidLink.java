/*
 * Gives the ProgAuthorDataEvidLink entity its database operations: an insert, four read overloads
 * and a search by program authorisation. Each operation hands its arguments to a static DataAccess
 * that is built from a DatabaseMetaData when the class loads. All read overloads share one read$da
 * and differ only in whether they pass the caller's NotFoundIndicator (null otherwise) and a
 * forUpdate flag (false otherwise). The search comes in two forms: one streams rows to a
 * ReadmultiOperation supplied by the caller, the other collects them into a new list. The class is
 * abstract, so only a concrete subclass can be instantiated.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtls;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkDtlsList;
import norvora.commonintake.authorisation.entity.struct.ProgAuthorDataEvidLinkKey;
import norvora.commonintake.authorisation.entity.struct.SearchByProgramAuthorisation;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class ProgAuthorDataEvidLink implements
  norvora.commonintake.authorisation.entity.intf.ProgAuthorDataEvidLink {

  /**
   * Built once when the class loads, so the audit flag is read from its configuration property at
   * that moment, with false as the default; changing the property later does not affect this
   * field. No result class is configured, which matches the void insert below.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ProgAuthorDataEvidLinkDtls.class, DataAccess.kNoArg2Class, "insert",
      "ProgAuthorDataEvidLink", "insert", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgAuthorDataEvidLink.insert",
          false), null, false, "progAuthorDataEvidLinkID", "", false));

  /**
   * The details struct is the only argument to execute; any AppException or InformationalException
   * it raises propagates unchanged, because nothing here catches it.
   */
  public void insert(ProgAuthorDataEvidLinkDtls details)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    insert$da.execute(null, details);

  }

  /**
   * Shared by all four read overloads, keyed by ProgAuthorDataEvidLinkKey; each overload casts
   * execute's result to ProgAuthorDataEvidLinkDtls.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProgAuthorDataEvidLinkDtls.class,
      ProgAuthorDataEvidLinkKey.class, DataAccess.kNoArg2Class, "read",
      "ProgAuthorDataEvidLink", "read", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgAuthorDataEvidLink.read",
        false), null, false));

  /**
   * The caller chooses forUpdate; null is passed in place of a NotFoundIndicator.
   */
  public ProgAuthorDataEvidLinkDtls read(ProgAuthorDataEvidLinkKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    ProgAuthorDataEvidLinkDtls result;

    result = (ProgAuthorDataEvidLinkDtls) read$da
      .execute(null, key, forUpdate);
    return result;

  }

  /**
   * Same as the overload above, except that the caller's NotFoundIndicator reaches the data access
   * instead of null.
   */
  public ProgAuthorDataEvidLinkDtls read(
    NotFoundIndicator nfIndicator, ProgAuthorDataEvidLinkKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    ProgAuthorDataEvidLinkDtls result;

    result = (ProgAuthorDataEvidLinkDtls) read$da.execute(nfIndicator, key,
      forUpdate);
    return result;

  }

  /**
   * Equivalent to read(key, false): no indicator, and forUpdate is fixed to false.
   */
  public ProgAuthorDataEvidLinkDtls read(ProgAuthorDataEvidLinkKey key)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    ProgAuthorDataEvidLinkDtls result;

    result = (ProgAuthorDataEvidLinkDtls) read$da.execute(null, key, false);

    return result;

  }

  /**
   * Equivalent to read(nfIndicator, key, false).
   */
  public ProgAuthorDataEvidLinkDtls read(
    NotFoundIndicator nfIndicator, ProgAuthorDataEvidLinkKey key)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    ProgAuthorDataEvidLinkDtls result;

    result = (ProgAuthorDataEvidLinkDtls) read$da.execute(nfIndicator,
      key, false);

    return result;

  }

  /**
   * Configured as a readmulti keyed by SearchByProgramAuthorisation, with kNoOrderClause and
   * kNoWhereClause; both search overloads use it.
   */
  private final static DataAccess searchByProgramAuthorisation$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProgAuthorDataEvidLinkDtls.class,
      SearchByProgramAuthorisation.class, DataAccess.kNoArg2Class,
      "readmulti", "ProgAuthorDataEvidLink", "searchByProgramAuthorisation",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgAuthorDataEvidLink.searchByProgramAuthorisation",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Matching rows go to rmop, so the caller decides how they are gathered; nothing is returned.
   */
  public void searchByProgramAuthorisation(
    SearchByProgramAuthorisation key,
    ReadmultiOperation<ProgAuthorDataEvidLinkDtls> rmop)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    searchByProgramAuthorisation$da.execute(null, key, rmop, false);

  }

  /**
   * Convenience form that returns rows in a new list instead of sending them to a caller's
   * handler.
   */
  public ProgAuthorDataEvidLinkDtlsList searchByProgramAuthorisation(
    SearchByProgramAuthorisation key) throws AppException,
    InformationalException {

    ProgAuthorDataEvidLinkDtlsList result = new ProgAuthorDataEvidLinkDtlsList();

    // The list is created before the search and its dtls field becomes the target of a
    // StandardReadmultiOperation whose first argument is Configuration.getReadMultiMax(); the list
    // is returned whether or not any row was added.
    searchByProgramAuthorisation$da.execute(null, key,
      new StandardReadmultiOperation<ProgAuthorDataEvidLinkDtls>(Configuration
        .getReadMultiMax(), result.dtls, false), false);

    return result;

  }

}

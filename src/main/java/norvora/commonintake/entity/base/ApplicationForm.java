/*
 * Gives the ApplicationForm entity its default data access: an insert, four read overloads on one
 * key, a keyed modify, and a search by intake application. The search either passes rows to a
 * caller's operation or collects them into a list. Each operation uses a static DataAccess created
 * at class load from a DatabaseMetaData describing the result class, argument types, entity,
 * operation name and an audit flag. That flag is read from configuration and is false when unset.
 * The methods keep no state; each forwards its arguments to execute.
 */
package norvora.commonintake.entity.base;

import norvora.commonintake.entity.struct.ApplicationFormDtls;
import norvora.commonintake.entity.struct.ApplicationFormDtlsList;
import norvora.commonintake.entity.struct.ApplicationFormIntakeApplicationKey;
import norvora.commonintake.entity.struct.ApplicationFormKey;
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
 * Abstract implementation class. The base class for an entity encapsulates the
 * default data access methods.
 */
public abstract class ApplicationForm implements norvora.commonintake.entity.intf.ApplicationForm {

  /**
   * No result class and ApplicationFormDtls as sole argument type, so insert returns nothing; the
   * metadata also names the applicationFormID field.
   */
  private final static DataAccess insert$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass, ApplicationFormDtls.class,
          DataAccess.kNoArg2Class, "insert", "ApplicationForm", "insert",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationForm.insert",
              false),
          null, true, "applicationFormID", "", false));

  @Override
  public void insert(ApplicationFormDtls details) throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * Shared by every read overload below; it takes ApplicationFormKey and yields
   * ApplicationFormDtls.
   */
  private final static DataAccess read$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(ApplicationFormDtls.class, ApplicationFormKey.class,
          DataAccess.kNoArg2Class, "read", "ApplicationForm", "read",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationForm.read",
              false),
          null, false));

  @Override
  public ApplicationFormDtls read(ApplicationFormKey key, boolean forUpdate) throws AppException, InformationalException {
    // Passes a null indicator and forwards forUpdate unchanged.
    final ApplicationFormDtls result = (ApplicationFormDtls) read$da.execute(null, key , forUpdate);
    return (result);
  }

  @Override
  public ApplicationFormDtls read(NotFoundIndicator nfIndicator, ApplicationFormKey key, boolean forUpdate)
      throws AppException, InformationalException {
    // Passes the caller's NotFoundIndicator in the first position instead of null.
    final ApplicationFormDtls result = (ApplicationFormDtls) read$da.execute(nfIndicator, key , forUpdate);
    return (result);
  }

  @Override
  public ApplicationFormDtls read(ApplicationFormKey key) throws AppException, InformationalException {
    // Same as read(key, forUpdate) with forUpdate fixed to false.
    final ApplicationFormDtls result = (ApplicationFormDtls) read$da.execute(null, key, false);
    return (result);
  }

  @Override
  public ApplicationFormDtls read(NotFoundIndicator nfIndicator, ApplicationFormKey key)
      throws AppException, InformationalException {
    // Same as the indicator overload above with forUpdate fixed to false.
    final ApplicationFormDtls result = (ApplicationFormDtls) read$da.execute(nfIndicator, key, false);
    return (result);
  }

  /**
   * ApplicationFormDtls serves as both result class and second argument type, after the key as
   * first argument type.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(ApplicationFormDtls.class,
      ApplicationFormKey.class, ApplicationFormDtls.class, "modify", "ApplicationForm", "modify",
      Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationForm.modify",
          false),
      null, true, false));

  @Override
  public void modify(ApplicationFormKey key, ApplicationFormDtls details) throws AppException, InformationalException {
    // Forwards null indicator, key and details in the order modify$da declares.
    modify$da.execute(null, key, details);
  }

  /**
   * Readmulti metadata keyed by ApplicationFormIntakeApplicationKey, with kNoOrderClause and
   * kNoWhereClause, so no row order is requested here.
   */
  private final static DataAccess searchByIntakeApplication$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(ApplicationFormDtls.class,
          ApplicationFormIntakeApplicationKey.class,
          DataAccess.kNoArg2Class,
          "readmulti",
          "ApplicationForm",
          "searchByIntakeApplication",
          Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.commonintake.entity.ApplicationForm.searchByIntakeApplication",
              false),
          DataAccess.kNoOrderClause,
          DataAccess.kNoWhereClause));

  @Override
  public void searchByIntakeApplication(ApplicationFormIntakeApplicationKey key,
      ReadmultiOperation<ApplicationFormDtls> rmop) throws AppException, InformationalException {
    // The caller's ReadmultiOperation receives the matching rows; no list is built.
    searchByIntakeApplication$da.execute(null , key, rmop, false);
  }

  @Override
  public ApplicationFormDtlsList searchByIntakeApplication(ApplicationFormIntakeApplicationKey key) throws AppException, InformationalException {
    final ApplicationFormDtlsList result = new ApplicationFormDtlsList();

    // result.dtls goes into a StandardReadmultiOperation bounded by
    // Configuration.getReadMultiMax(), so the returned list is filled through the same execute
    // path as the callback overload.
    searchByIntakeApplication$da.execute(null, key,
        new StandardReadmultiOperation<ApplicationFormDtls>(Configuration.getReadMultiMax(), result.dtls, false),
        false);
    return result;
  }
}

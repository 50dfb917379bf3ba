/*
 * Gives the WMAuthorisationInstanceData entity an insert and four read overloads, each forwarding
 * to a static DataAccess built at class load from a DatabaseMetaData. All reads share read$da, and
 * each overload decides only whether to pass a NotFoundIndicator (null otherwise) and a forUpdate
 * flag (false otherwise). Unlike the other entities in this package, it has no modify and no
 * search operations.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataDtls;
import norvora.commonintake.authorisation.entity.struct.WMAuthorisationInstanceDataKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class WMAuthorisationInstanceData implements
  norvora.commonintake.authorisation.entity.intf.WMAuthorisationInstanceData {

  /**
   * Initialised once when the class loads; its audit setting comes from a configuration property
   * with a default of false.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      WMAuthorisationInstanceDataDtls.class, DataAccess.kNoArg2Class, "insert",
      "WMAuthorisationInstanceData", "insert", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.WMAuthorisationInstanceData.insert",
          false), null, false, "wmAuthorisationInstanceDataID", "", false));

  /**
   * The details struct is the only argument; errors from execute propagate to the caller.
   */
  public void insert(WMAuthorisationInstanceDataDtls details)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    insert$da.execute(null, details);

  }

  /**
   * The single read accessor, keyed by WMAuthorisationInstanceDataKey, that all four overloads
   * call.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(WMAuthorisationInstanceDataDtls.class,
      WMAuthorisationInstanceDataKey.class, DataAccess.kNoArg2Class, "read",
      "WMAuthorisationInstanceData", "read", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.WMAuthorisationInstanceData.read",
          false), null, false));

  /**
   * Null is passed in place of a NotFoundIndicator, and the caller's forUpdate flag is passed
   * through.
   */
  public WMAuthorisationInstanceDataDtls read(
    WMAuthorisationInstanceDataKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    WMAuthorisationInstanceDataDtls result;

    result = (WMAuthorisationInstanceDataDtls) read$da.execute(null, key,
      forUpdate);
    return result;

  }

  /**
   * Passes the caller's NotFoundIndicator into execute instead of null.
   */
  public WMAuthorisationInstanceDataDtls read(
    NotFoundIndicator nfIndicator, WMAuthorisationInstanceDataKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    WMAuthorisationInstanceDataDtls result;

    result = (WMAuthorisationInstanceDataDtls) read$da.execute(nfIndicator,
      key, forUpdate);
    return result;

  }

  /**
   * Equivalent to read(key, false).
   */
  public WMAuthorisationInstanceDataDtls read(
    WMAuthorisationInstanceDataKey key) throws AppException,
    InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    WMAuthorisationInstanceDataDtls result;

    result = (WMAuthorisationInstanceDataDtls) read$da.execute(null, key, false);

    return result;

  }

  /**
   * Equivalent to read(nfIndicator, key, false).
   */
  public WMAuthorisationInstanceDataDtls read(
    NotFoundIndicator nfIndicator, WMAuthorisationInstanceDataKey key)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    WMAuthorisationInstanceDataDtls result;

    result = (WMAuthorisationInstanceDataDtls) read$da.execute(nfIndicator,
      key, false);

    return result;

  }

}

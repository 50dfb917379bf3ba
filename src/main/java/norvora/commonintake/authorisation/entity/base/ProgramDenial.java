/*
 * Gives the ProgramDenial entity its database operations: insert, modify, four read overloads and
 * a search keyed by IntakeProgramApplicationKey from the workspace services intake package. Every
 * method forwards its arguments to a static DataAccess built at class load from a
 * DatabaseMetaData; the audit flag of each one comes from a configuration property that defaults
 * to false. The read overloads share read$da and vary only in the indicator and forUpdate values
 * they pass. The search either streams rows to a caller's ReadmultiOperation or collects them into
 * a new ProgramDenialDtlsList.
 */
package norvora.commonintake.authorisation.entity.base;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtlsList;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

public abstract class ProgramDenial implements
  norvora.commonintake.authorisation.entity.intf.ProgramDenial {

  /**
   * Created once at class initialisation; a later change to the audit property does not reach this
   * field.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ProgramDenialDtls.class, DataAccess.kNoArg2Class, "insert",
      "ProgramDenial", "insert", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramDenial.insert",
        false), null, true, "programDenialID", "", false));

  /**
   * Hands the details struct straight to execute; exceptions are not caught here.
   */
  public void insert(ProgramDenialDtls details) throws AppException,
    InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    insert$da.execute(null, details);

  }

  /**
   * Configured with ProgramDenialKey as the first argument and ProgramDenialDtls as the second, so
   * modify must pass them in that order.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProgramDenialDtls.class, ProgramDenialKey.class,
      ProgramDenialDtls.class, "modify", "ProgramDenial", "modify",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramDenial.modify",
        false), null, true, false));

  /**
   * The key selects the denial row and details supply the values passed to the modify operation.
   */
  public void modify(ProgramDenialKey key, ProgramDenialDtls details)
    throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    modify$da.execute(null, key, details);

  }

  /**
   * One read accessor for all four overloads, returning ProgramDenialDtls for a ProgramDenialKey.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProgramDenialDtls.class, ProgramDenialKey.class,
      DataAccess.kNoArg2Class, "read", "ProgramDenial", "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramDenial.read",
        false), null, false));

  /**
   * No NotFoundIndicator is given; the caller controls forUpdate.
   */
  public ProgramDenialDtls read(ProgramDenialKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    ProgramDenialDtls result;

    result = (ProgramDenialDtls) read$da.execute(null, key, forUpdate);
    return result;

  }

  /**
   * Forwards the caller's NotFoundIndicator together with forUpdate.
   */
  public ProgramDenialDtls read(NotFoundIndicator nfIndicator,
    ProgramDenialKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // call the default impl execute method on the
    // data access metadata.
    ProgramDenialDtls result;

    result = (ProgramDenialDtls) read$da.execute(nfIndicator, key, forUpdate);
    return result;

  }

  /**
   * Behaves as read(key, false).
   */
  public ProgramDenialDtls read(ProgramDenialKey key) throws AppException,
    InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    ProgramDenialDtls result;

    result = (ProgramDenialDtls) read$da.execute(null, key, false);

    return result;

  }

  /**
   * Behaves as read(nfIndicator, key, false).
   */
  public ProgramDenialDtls read(NotFoundIndicator nfIndicator,
    ProgramDenialKey key) throws AppException, InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    ProgramDenialDtls result;

    result = (ProgramDenialDtls) read$da.execute(nfIndicator, key, false);

    return result;

  }

  /**
   * Readmulti keyed by a struct from another package, IntakeProgramApplicationKey, with no order
   * or where clause added here.
   */
  private final static DataAccess searchByIntakeProgramApplication$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ProgramDenialDtls.class,
      IntakeProgramApplicationKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ProgramDenial", "searchByIntakeProgramApplication", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.commonintake.authorisation.entity.ProgramDenial.searchByIntakeProgramApplication",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Rows for the intake program application go to rmop one by one; the caller owns the handling.
   */
  public void searchByIntakeProgramApplication(
    IntakeProgramApplicationKey key,
    ReadmultiOperation<ProgramDenialDtls> rmop) throws AppException,
    InformationalException {

    // call the default impl execute method on the
    // data access metadata.
    searchByIntakeProgramApplication$da.execute(null, key, rmop, false);

  }

  /**
   * Returns the matching denials as a list rather than streaming them.
   */
  public ProgramDenialDtlsList searchByIntakeProgramApplication(
    IntakeProgramApplicationKey key) throws AppException,
    InformationalException {

    ProgramDenialDtlsList result = new ProgramDenialDtlsList();

    // A StandardReadmultiOperation fills result.dtls, with Configuration.getReadMultiMax() as its
    // limit argument; the list is returned even when nothing matched.
    searchByIntakeProgramApplication$da.execute(null, key,
      new StandardReadmultiOperation<ProgramDenialDtls>(Configuration
        .getReadMultiMax(), result.dtls, false), false);

    return result;

  }

}

/*
 * Gives the ApplicationCaseAdmin entity its default data access: an insert, a keyed read, a keyed
 * modify and two readmulti searches, by status and by status and reference. Each of these five
 * operations uses its own static DataAccess, built once when the class loads and shared by every
 * instance. Each DataAccess is built from a DatabaseMetaData naming the result class, argument
 * types, operation kind, entity and operation name. Its audit-trail flag comes from a
 * configuration property named after the entity and operation, false when unset. Public methods
 * keep no state of their own; each forwards its arguments to execute and casts any result.
 */
package norvora.commonintake.entity.base;

import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtlsList;
import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.SearchByStatusAndReferenceKey;
import norvora.commonintake.entity.struct.SearchByStatusKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class ApplicationCaseAdmin implements norvora.commonintake.entity.intf.ApplicationCaseAdmin {
	
  /**
   * Insert metadata has no result class and takes the details struct as its only argument, so
   * insert returns nothing; it also names the applicationCaseAdminID field.
   */
  private final static DataAccess insert$da = DataAccessFactory
		.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
								ApplicationCaseAdminDtls.class,
								DataAccess.kNoArg2Class,
								"insert",
								"ApplicationCaseAdmin",
								"insert",
								Configuration.getBooleanProperty(
									"norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCaseAdmin.insert", false),
								null,
								true,
								"applicationCaseAdminID",
								"",
								false));
  
  @Override
  public void insert(
	ApplicationCaseAdminDtls details)  throws AppException, InformationalException
  {
		// Null fills the first argument, the position where the read overloads pass a
		// NotFoundIndicator.
		insert$da.execute(null, details);
  }
  
  /**
   * One DataAccess serves all four read overloads, which differ only in the indicator and the
   * forUpdate flag they pass, so a change here affects every read.
   */
  private final static DataAccess read$da = DataAccessFactory
		.newInstance(new DatabaseMetaData(ApplicationCaseAdminDtls.class,
								ApplicationCaseAdminKey.class,
								DataAccess.kNoArg2Class,
								"read",
								"ApplicationCaseAdmin",
								"read",
								Configuration.getBooleanProperty(
									"norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCaseAdmin.read", false),
								null,
								false));

  /**
   * Passes null as the indicator, so no NotFoundIndicator is handed to the DataAccess; forUpdate
   * is forwarded as given.
   */
  @Override
  public ApplicationCaseAdminDtls read(
	ApplicationCaseAdminKey key, boolean forUpdate)  throws AppException, InformationalException
  {
	ApplicationCaseAdminDtls result = (ApplicationCaseAdminDtls) read$da.execute(
									null, key, forUpdate);
	return (result);
  }
  
  /**
   * Forwards the caller's NotFoundIndicator as the first argument, unlike the overload above,
   * which passes null.
   */
  @Override
  public ApplicationCaseAdminDtls read(
	NotFoundIndicator nfIndicator,
	ApplicationCaseAdminKey key,
	boolean forUpdate)  throws AppException, InformationalException
  {
	ApplicationCaseAdminDtls result = (ApplicationCaseAdminDtls) read$da.execute(
									nfIndicator, key, forUpdate);
	return (result);
  } 

  /**
   * Same as read(key, forUpdate) with forUpdate fixed to false.
   */
  @Override
  public ApplicationCaseAdminDtls read(
	ApplicationCaseAdminKey key)  throws AppException, InformationalException
  {
	ApplicationCaseAdminDtls result = (ApplicationCaseAdminDtls) read$da.execute(
									null, key, false);
	return (result);
  }
  
  /**
   * Same as the indicator overload above with forUpdate fixed to false.
   */
  @Override
  public ApplicationCaseAdminDtls read(
	NotFoundIndicator nfIndicator,
	ApplicationCaseAdminKey key)  throws AppException, InformationalException
  {
	ApplicationCaseAdminDtls result = (ApplicationCaseAdminDtls) read$da.execute(
									nfIndicator, key, false);
	return (result);
  } 

  /**
   * Modify metadata takes the key as first argument type and the details struct as second, the
   * same order modify passes them in.
   */
  private final static DataAccess modify$da = DataAccessFactory
		.newInstance(new DatabaseMetaData(ApplicationCaseAdminDtls.class,
								ApplicationCaseAdminKey.class,
							 	ApplicationCaseAdminDtls.class,
								"modify",
								"ApplicationCaseAdmin",
								"modify",
								Configuration.getBooleanProperty(
									"norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCaseAdmin.modify", false),
								null,
								true,
								false));

  @Override
  public void modify(
	ApplicationCaseAdminKey key,
	ApplicationCaseAdminDtls details)  throws AppException, InformationalException
  {
		// Arguments go in the order null indicator, key, details, matching the argument types in
		// modify$da.
		modify$da.execute(null, key, details);
  }
  
	/**
	 * Readmulti access keyed by SearchByStatusKey; kNoOrderClause and kNoWhereClause mean no order
	 * clause or extra where clause is supplied here.
	 */
	private static final DataAccess searchByStatus$da = DataAccessFactory
			.newInstance(new DatabaseMetaData(ApplicationCaseAdminDtls.class, 
											  SearchByStatusKey.class,
											  DataAccess.kNoArg2Class,
											  "readmulti",
											  "ApplicationCaseAdmin", 
											  "searchByStatus", 
											  Configuration
													.getBooleanProperty(
														"norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCaseAdmin.searchByStatus", 
											  								false),
											  DataAccess.kNoOrderClause,
											  DataAccess.kNoWhereClause));

	/**
	 * Hands the caller's ReadmultiOperation straight to the DataAccess, so the caller decides what
	 * happens to each matching row instead of getting a list.
	 */
	@Override
	public void searchByStatus(SearchByStatusKey key, ReadmultiOperation<ApplicationCaseAdminDtls> rmop)
	    throws AppException, InformationalException {
		searchByStatus$da.execute(null, key, rmop, false);
	}

	@Override
	public ApplicationCaseAdminDtlsList searchByStatus(SearchByStatusKey key)
	    throws AppException, InformationalException {
		ApplicationCaseAdminDtlsList result = new ApplicationCaseAdminDtlsList();
		// Wraps result.dtls in a StandardReadmultiOperation capped by
		// Configuration.getReadMultiMax(), so rows reach the returned list through the same
		// execute path as the callback overload; the list starts empty.
		searchByStatus$da.execute(null, key,
												   new StandardReadmultiOperation<ApplicationCaseAdminDtls>(
															  Configuration.getReadMultiMax(), result.dtls,
															  false),
												   false);
		return result;
	}
	
	/**
	 * Configured like searchByStatus$da but keyed by SearchByStatusAndReferenceKey, with its own
	 * audit property and likewise no order or where clause.
	 */
	private final static DataAccess searchByStatusAndReference$da = DataAccessFactory
			.newInstance(new DatabaseMetaData(ApplicationCaseAdminDtls.class,
											  SearchByStatusAndReferenceKey.class,
											  DataAccess.kNoArg2Class,
											  "readmulti",
											  "ApplicationCaseAdmin",
											  "searchByStatusAndReference",
											  Configuration
													.getBooleanProperty(
														"norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCaseAdmin.searchByStatusAndReference",
										  								false),
											  DataAccess.kNoOrderClause,
											  DataAccess.kNoWhereClause));

	/**
	 * Callback form of this search; the caller's operation receives the rows.
	 */
	@Override
	public void searchByStatusAndReference(SearchByStatusAndReferenceKey key, ReadmultiOperation<ApplicationCaseAdminDtls> rmop)
	    throws AppException, InformationalException {
		searchByStatusAndReference$da.execute(null, key, rmop, false);
	}

	@Override
	public ApplicationCaseAdminDtlsList searchByStatusAndReference(SearchByStatusAndReferenceKey key)
	    throws AppException, InformationalException {
		ApplicationCaseAdminDtlsList result = new ApplicationCaseAdminDtlsList();
		// Uses the same read-multi maximum from configuration as searchByStatus, so both list
		// searches share one limit.
		searchByStatusAndReference$da.execute(null, key,
												   new StandardReadmultiOperation<ApplicationCaseAdminDtls>(
															  Configuration.getReadMultiMax(), result.dtls,
															  false),
												   false);
		return result;
	}
}

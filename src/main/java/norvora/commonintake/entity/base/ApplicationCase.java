package norvora.commonintake.entity.base;

import norvora.commonintake.entity.struct.ApplicationCaseAdminKey;
import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.commonintake.entity.struct.ApplicationCaseDtlsList;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.entity.struct.SearchByParticipantRoleAndCaseTypeKey;
import norvora.commonintake.entity.struct.SearchByParticipantRoleCaseTypeAndStatusKey;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.core.struct.Count;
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
 * Data access base for the ApplicationCase entity.
 * <BR>
 * For use by implementing classes
 */
public abstract class ApplicationCase implements
norvora.commonintake.entity.intf.ApplicationCase {

  // ___________________________________________________________________________
  private static final DataAccess insert$da =
  DataAccessFactory
      .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        ApplicationCaseDtls.class, DataAccess.kNoArg2Class,
        "insert", "ApplicationCase", "insert",
        Configuration
            .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.insert",
            false),
        null, true, false));

  // ___________________________________________________________________________
  /**
   * Inserts one ApplicationCase instance.
   * 
   * @param details
   *          Details of the entity to be created.
   * 
   * @throws AppException
   *           Generic Exception Signature
   * 
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public void insert(final ApplicationCaseDtls details)
      throws AppException, InformationalException {
    // The null argument fills the not-found slot; insert has no indicator to pass. The audit flag
    // in insert$da was read from configuration once, when this class was loaded.
    insert$da.execute(null,
        details);
  }

  // ___________________________________________________________________________
  private static final DataAccess modify$da =
  DataAccessFactory
      .newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        ApplicationCaseKey.class, ApplicationCaseDtls.class,
        "modify", "ApplicationCase", "modify",
        Configuration
            .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.modify",
            false),
        null, true,false));

  // ___________________________________________________________________________
  /**
   * Modifies an existing ApplicationCase instance.
   * 
   * @param key
   *          ApplicationCase key for this instance
   * 
   * @param details
   *          Details of the entity to be modified. The "key fields" in this
   *          structure must match their counterpart in the "key" parameter to
   *          this method
   * 
   * @throws AppException
   *           Generic Exception Signature
   * 
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public void modify(final ApplicationCaseKey key,
      final ApplicationCaseDtls details)
      throws AppException, InformationalException {
    // The key and the details are passed separately. Nothing here checks that details carries the
    // same key fields as key, so callers must keep them equal.
    modify$da.execute(null,
        key, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess read$da =
  DataAccessFactory
      .newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        ApplicationCaseKey.class, DataAccess.kNoArg2Class,
        "read", "ApplicationCase", "read",
        Configuration
            .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.read",
            false),
        null, false));

  // ___________________________________________________________________________
  /**
   * Reads one ApplicationCase instance. If the referenced instance does not
   * exist, an error is thrown. Use the non-error throwing variants of this
   * method if you wish to handle this scenario yourself.
   * 
   * @param key
   *          ApplicationCase primary key
   * 
   * @param forUpdate
   *          Boolean flag to indicate if this is going to be an update
   * 
   * @return ApplicationCase
   * 
   * @throws AppException
   *           Generic Exception Signature
   * 
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public ApplicationCaseDtls read(final ApplicationCaseKey key,boolean forUpdate)
      throws AppException, InformationalException {
    // The cast assumes ApplicationCaseDtls, the result class declared for read$da. forUpdate is
    // not final here, but it is only passed through.
    ApplicationCaseDtls result = (ApplicationCaseDtls) read$da
        .execute(null, key,forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Version of <code>read</code> method that does not throw
   * <code>RecordNotFoundException</code>.
   * 
   * @param nfIndicator If a record not found situation arises, then setting the Exists field of
   *                    this NotFoundIndicator object removes the need for this entity to throw a
   *                    RecordNotFoundException.
   * @param key ApplicationCase primary key
   * @param forUpdate Boolean flag to indicate if this is going to be an update
   * @return ApplicationCase
   */
  public ApplicationCaseDtls read(
      final NotFoundIndicator nfIndicator,
      final ApplicationCaseKey key,boolean forUpdate)
      throws AppException, InformationalException {

    // A missing row is reported through nfIndicator rather than an exception. Callers must check
    // it before trusting the result.
    ApplicationCaseDtls result = (ApplicationCaseDtls) read$da
        .execute(nfIndicator,
        key,forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Reads one ApplicationCase instance without taking it for update. If the
   * referenced instance does not exist, an error is thrown.
   * 
   * @param key
   *          ApplicationCase primary key
   * 
   * @return ApplicationCase
   * 
   * @throws AppException
   *           Generic Exception Signature
   * 
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public ApplicationCaseDtls read(final ApplicationCaseKey key)
      throws AppException, InformationalException {
    // This uses the same read$da as the locking variant, with forUpdate fixed at false.
    ApplicationCaseDtls result = (ApplicationCaseDtls) read$da
        .execute(null, key, false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Version of <code>read</code> method that does not throw
   * <code>RecordNotFoundException</code> and does not take the record for
   * update.
   * 
   * @param nfIndicator If a record not found situation arises, then setting the Exists field of
   *                    this NotFoundIndicator object removes the need for this entity to throw a
   *                    RecordNotFoundException.
   * 
   * @param key ApplicationCase primary key
   * @return ApplicationCase
   */
  public ApplicationCaseDtls read(
      final NotFoundIndicator nfIndicator,
      final ApplicationCaseKey key)
      throws AppException, InformationalException {

    // No lock is taken, and a missing row is signalled through nfIndicator rather than thrown.
    ApplicationCaseDtls result = (ApplicationCaseDtls) read$da
        .execute(nfIndicator,
        key,false);

    return result;
  }

  // ___________________________________________________________________________
  private static final DataAccess searchByApplicationCaseAdmin$da =
  DataAccessFactory
      .newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        ApplicationCaseAdminKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "ApplicationCase",
        "searchByApplicationCaseAdmin",
        Configuration
            .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.searchByApplicationCaseAdmin",
            false), DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));

  // ___________________________________________________________________________
  /**
   * Lists the application cases for the given application case
   * administration identifier.
   * 
   * @param key
   *          application case return details based on the application case
   *          administration identifier
   * 
   * @param rmop
   *          Read multi operation for passing in paging parameters and also to
   *          generate paging context information.
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public void searchByApplicationCaseAdmin(
      final ApplicationCaseAdminKey key,
      final ReadmultiOperation<ApplicationCaseDtls> rmop)
      throws AppException, InformationalException {
    // No order clause is configured, so rows come back in database order. Limits and paging are
    // left to rmop.
    searchByApplicationCaseAdmin$da.execute(null, key, rmop, false);

  }

  // ___________________________________________________________________________
  /**
   * Lists the application cases for the given application case
   * administration identifier.
   * 
   * @param key
   *          application case return details based on the application case
   *          administration identifier
   * 
   * @return ApplicationCaseDtlsList
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public ApplicationCaseDtlsList searchByApplicationCaseAdmin(
      final ApplicationCaseAdminKey key) throws AppException,
      InformationalException {
    // A new list is created per call, so a search with no matches returns an empty list, never
    // null.
    final ApplicationCaseDtlsList result = new ApplicationCaseDtlsList();

    // The configured read-multi maximum is passed as the limit. Use the rmop overload for paging
    // or larger results.
    searchByApplicationCaseAdmin$da.execute(null,
        key, new StandardReadmultiOperation<ApplicationCaseDtls>(
            Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private static final String searchByOwner$SQLString =
    "applicationCaseID in (" +
        "  \tSelect caseID from CaseHeader " +
        "  \twhere CaseHeader.ownerOrgobjectLinkID = :orgObjectLinkID" +
        "  \tand CaseHeader.caseTypeCode = 'CT10201'" +
        "  )" +
        "  ";

  /**
   * searchByOwner$SQLString is a where-clause fragment, not a full query; it sits in the slot
   * where the other searches pass kNoWhereClause. It matches applicationCaseID against
   * CaseHeader.caseID. A row is found only when a case header with that ID has the literal type
   * code 'CT10201' and is owned by :orgObjectLinkID. The type code is fixed in the text, and
   * callers cannot supply it. The fragment's only bind variable is :orgObjectLinkID and the key
   * class is OrgObjectLinkKey, so renaming either side means checking the other.
   */
  private static final DataAccess searchByOwner$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        OrgObjectLinkKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "ApplicationCase",
        "searchByOwner",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.searchByOwner",
            false), DataAccess.kNoOrderClause,
        searchByOwner$SQLString));

  // ___________________________________________________________________________
  /**
   * Lists the application cases whose case header of case type code
   * 'CT10201' is owned by the given organization object link.
   * 
   * @param key
   * 					list details based on the organizationobjectlinkid 
   * 
   * @param rmop
   *          Read multi operation for passing in paging parameters and also to
   *          generate paging context information.
   * 
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public void searchByOwner(
      final OrgObjectLinkKey key,
      final ReadmultiOperation<ApplicationCaseDtls> rmop)
      throws AppException, InformationalException {
    // Rows come back in database order, since no order clause is set. Paging is left to rmop.
    searchByOwner$da.execute(null, key, rmop, false);

  }

  // ___________________________________________________________________________
  /**
   * Lists the application cases whose case header of case type code
   * 'CT10201' is owned by the given organization object link.
   * 
   * @param key  
   * 					list details based on the organizationobjectlinkid  
   * 
   * @return ApplicationCaseDtlsList
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public ApplicationCaseDtlsList searchByOwner(
      final OrgObjectLinkKey key) throws AppException,
      InformationalException {
    // Returns an empty list, not null, when the owner has no matching cases.
    final ApplicationCaseDtlsList result = new ApplicationCaseDtlsList();

    // The configured read-multi maximum is passed as the limit.
    searchByOwner$da.execute(null,
    key, new StandardReadmultiOperation<ApplicationCaseDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private static final String searchByParticipantRoleAndType$SQLString =
    "applicationCaseID in (" +
        "  \tSelect CaseHeader.caseID from CaseHeader, CaseParticipantRole " +
        " WHERE CaseHeader.caseID = CaseParticipantRole.caseID" +
        "     and CaseHeader.caseTypeCode = :caseTypeCode" +
        "    AND CaseParticipantRole.participantRoleID = :concernRoleID" +
        "  AND (CaseParticipantRole.typeCode='PRI' OR CaseParticipantRole.typeCode='MEM')" +
        "  )" +
        "  ";

  /**
   * The fragment joins CaseHeader to CaseParticipantRole and keeps only roles typed 'PRI' or
   * 'MEM'. The parentheses around the OR are required: AND binds tighter than OR. Without them,
   * any 'MEM' role row would match, whatever its case, type or participant. A participant holding
   * both roles on one case yields that caseID twice in the subquery, but IN still returns the
   * application case once.
   */
  private static final DataAccess searchByParticipantRoleAndType$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        SearchByParticipantRoleAndCaseTypeKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "ApplicationCase",
        "searchByParticipantRoleAndType",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.searchByParticipantRoleAndType",
            false), DataAccess.kNoOrderClause,
        searchByParticipantRoleAndType$SQLString));

  // ___________________________________________________________________________
  /**
   * Lists the application cases of the given case type code in which the
   * participant role is a primary client or member.
   * 
   * @param key  
   * 					details based on the participantroleid and case type code. 
   * 
   * @param rmop
   *          Read multi operation for passing in paging parameters and also to
   *          generate paging context information.
   * 
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public void searchByParticipantRoleAndType(
      final SearchByParticipantRoleAndCaseTypeKey key,
      final ReadmultiOperation<ApplicationCaseDtls> rmop)
      throws AppException, InformationalException {
    // Paging and row limits are left to rmop, and rows arrive in database order.
    searchByParticipantRoleAndType$da.execute(null,
      key, rmop, false);

  }

  // ___________________________________________________________________________
  /**
   * Lists the application cases of the given case type code in which the
   * participant role is a primary client or member.
   * 
   * @param key 	
   * 					details based on the participantroleid and case type code. 
   * 
   * @return ApplicationCaseDtlsList
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public ApplicationCaseDtlsList searchByParticipantRoleAndType(
      final SearchByParticipantRoleAndCaseTypeKey key) throws AppException,
      InformationalException {
    // Returns an empty list, not null, when nothing matches.
    final ApplicationCaseDtlsList result = new ApplicationCaseDtlsList();

    // The configured read-multi maximum is passed as the limit.
    searchByParticipantRoleAndType$da.execute(null,
      key, new StandardReadmultiOperation<ApplicationCaseDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private static final String searchByParticipantRoleTypeAndStatus$SQLString =
    "status != :status AND "+
    " applicationCaseID in (" +
        "  \tSelect CaseHeader.caseID from CaseHeader, CaseParticipantRole " +
        " WHERE CaseHeader.caseID = CaseParticipantRole.caseID" +
        "     and CaseHeader.caseTypeCode = :caseTypeCode" +
        "    AND CaseParticipantRole.participantRoleID = :concernRoleID" +
        "  AND (CaseParticipantRole.typeCode='PRI' OR CaseParticipantRole.typeCode='MEM')" +
        "  )"    ;

  /**
   * This uses the same join and role filter as searchByParticipantRoleAndType, plus status !=
   * :status, which leaves out the given status. Under SQL comparison rules, a row whose status is
   * NULL also fails != and is left out. The fragment binds status, caseTypeCode and concernRoleID.
   */
  private static final DataAccess searchByParticipantRoleTypeAndStatus$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        SearchByParticipantRoleCaseTypeAndStatusKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "ApplicationCase",
        "searchByParticipantRoleTypeAndStatus",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.searchByParticipantRoleTypeAndStatus",
            false), DataAccess.kNoOrderClause,
        searchByParticipantRoleTypeAndStatus$SQLString));

  // ___________________________________________________________________________
  /**
   * Lists the application cases of the given case type code, not in the given
   * status, in which the participant role is a primary client or member.
   * 
   * @param key  
   * 					details based on status, participantroleid and case type code. 
   * 
   * @param rmop
   *          Read multi operation for passing in paging parameters and also to
   *          generate paging context information.
   * 
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public void searchByParticipantRoleTypeAndStatus(
      final SearchByParticipantRoleCaseTypeAndStatusKey key,
      final ReadmultiOperation<ApplicationCaseDtls> rmop)
      throws AppException, InformationalException {
    // Paging and row limits are left to rmop, and rows arrive in database order.
    searchByParticipantRoleTypeAndStatus$da.execute(null,
      key, rmop, false);

  }

  // ___________________________________________________________________________
  /**
   * Lists the application cases of the given case type code, not in the given
   * status, in which the participant role is a primary client or member.
   * 
   * @param key  
   * 					details based on status, participantroleid and case type code.
   * 
   * @return ApplicationCaseDtlsList
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public ApplicationCaseDtlsList searchByParticipantRoleTypeAndStatus(
      final SearchByParticipantRoleCaseTypeAndStatusKey key) throws AppException,
      InformationalException {
    // Returns an empty list, not null, when nothing matches.
    final ApplicationCaseDtlsList result = new ApplicationCaseDtlsList();

    // The configured read-multi maximum is passed as the limit.
    searchByParticipantRoleTypeAndStatus$da.execute(null,
      key, new StandardReadmultiOperation<ApplicationCaseDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  // One variant per database, chosen by DataAccessFactory.getIndexOfSQLString()
  private static final String[] searchReferralCaseByParticipantRoleAndType$SQLStringArray = {
    "applicationCaseAdminID in (" + 
    "  Select APPLICATIONCASEADMINID from APPLICATIONCASEADMIN" +
    " where APPLICATIONCASEADMIN.APPLICATIONCASEADMINID = applicationCaseAdminID" +
    "   and APPLICATIONCASE.REFERRALSOURCE IS NOT NULL" +
    "   ) " +
    "  and applicationCaseID in (" +
    "  \tSelect CaseHeader.caseID from CaseHeader, CaseParticipantRole " +
    " WHERE CaseHeader.caseID = CaseParticipantRole.caseID" +
    "     and CaseHeader.caseTypeCode = :caseTypeCode" +
    "    AND CaseParticipantRole.participantRoleID = :concernRoleID" +
    "  AND (CaseParticipantRole.typeCode='PRI' OR CaseParticipantRole.typeCode='MEM')" +
    "  )"    ,
    "applicationCaseAdminID in ( " +
    "Select APPLICATIONCASEADMINID from APPLICATIONCASEADMIN " +
    "where APPLICATIONCASEADMIN.APPLICATIONCASEADMINID = applicationCaseAdminID " +
    "and APPLICATIONCASE.REFERRALSOURCE IS NOT NULL ) " +
    "and applicationCaseID in ( " +
    "Select CaseHeader.caseID from CaseHeader, CaseParticipantRole " +
    "WHERE CaseHeader.caseID = CaseParticipantRole.caseID " +
    "and CaseHeader.caseTypeCode = :caseTypeCode " +
    "AND CaseParticipantRole.participantRoleID = :concernRoleID " +
    "AND (CaseParticipantRole.typeCode='PRI' OR CaseParticipantRole.typeCode='MEM') " +
    ") ",
    "applicationCaseAdminID in ( " +
    "Select APPLICATIONCASEADMINID from APPLICATIONCASEADMIN " +
    "where APPLICATIONCASEADMIN.APPLICATIONCASEADMINID = applicationCaseAdminID " +
    "and APPLICATIONCASE.REFERRALSOURCE IS NOT NULL ) " +
    "and applicationCaseID in ( " +
    "Select CaseHeader.caseID from CaseHeader, CaseParticipantRole " +
    "WHERE CaseHeader.caseID = CaseParticipantRole.caseID " +
    "and CaseHeader.caseTypeCode = :caseTypeCode " +
    "AND CaseParticipantRole.participantRoleID = :concernRoleID " +
    "AND (CaseParticipantRole.typeCode='PRI' OR CaseParticipantRole.typeCode='MEM') " +
    ") "
  };

  /**
   * The variant is picked once, at class load, from DataAccessFactory.getIndexOfSQLString(). An
   * index outside 0 to 2 would fail class initialization with an ArrayIndexOutOfBoundsException,
   * wrapped in an ExceptionInInitializerError. The three variants differ only in whitespace, so
   * any change to the query must be made in all three.
   */
  private static final String searchReferralCaseByParticipantRoleAndType$SQLString =
    searchReferralCaseByParticipantRoleAndType$SQLStringArray[DataAccessFactory.getIndexOfSQLString()];

  /**
   * Besides the primary or member role match used by searchByParticipantRoleAndType, this query
   * also requires APPLICATIONCASE.REFERRALSOURCE to be non-NULL, so cases without a referral
   * source are never returned.
   */
  private static final DataAccess searchReferralCaseByParticipantRoleAndType$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(ApplicationCaseDtls.class,
        SearchByParticipantRoleAndCaseTypeKey.class,
        DataAccess.kNoArg2Class, "readmulti",
        "ApplicationCase",
        "searchReferralCaseByParticipantRoleAndType",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.commonintake.entity.ApplicationCase.searchReferralCaseByParticipantRoleAndType",
            false), DataAccess.kNoOrderClause,
        searchReferralCaseByParticipantRoleAndType$SQLString));

  // ___________________________________________________________________________
  /**
   * Lists the application cases of the given case type code with a referral
   * source, in which the participant role is a primary client or member.
   * 
   * @param key  
   * 					details based on case type code and participant role id.
   * 
   * @param rmop
   *          Read multi operation for passing in paging parameters and also to
   *          generate paging context information.
   * 
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public void searchReferralCaseByParticipantRoleAndType(
      final SearchByParticipantRoleAndCaseTypeKey key,
      final ReadmultiOperation<ApplicationCaseDtls> rmop)
      throws AppException, InformationalException {
    // Paging and row limits are left to rmop, and rows arrive in database order.
    searchReferralCaseByParticipantRoleAndType$da.execute(null,
      key, rmop, false);

  }

  // ___________________________________________________________________________
  /**
   * Lists the application cases of the given case type code with a referral
   * source, in which the participant role is a primary client or member.
   * 
   * @param key  
   * 					details based on case type code and participant role id. 
   * 
   * @return ApplicationCaseDtlsList
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public ApplicationCaseDtlsList searchReferralCaseByParticipantRoleAndType(
      final SearchByParticipantRoleAndCaseTypeKey key) throws AppException,
      InformationalException {
    // Returns an empty list, not null, when nothing matches.
    final ApplicationCaseDtlsList result = new ApplicationCaseDtlsList();

    // The configured read-multi maximum is passed as the limit.
    searchReferralCaseByParticipantRoleAndType$da.execute(null,
      key, new StandardReadmultiOperation<ApplicationCaseDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private static final String countByApplicationCaseAdminID$SQLString =
    "  SELECT    COUNT(*)  " +
    "INTO    :numberOfRecords  " +
    " FROM    ApplicationCase  " +
    " WHERE applicationCaseAdminID = :applicationCaseAdminID ";

  /**
   * Unlike the searches, this is a complete SELECT ... INTO statement that writes into
   * :numberOfRecords of Count. Its audit flag is the literal false rather than a configuration
   * property, so no audit property applies to it.
   */
  private static final DataAccess countByApplicationCaseAdminID$da =
    DataAccessFactory
      .newInstance(
      new DatabaseMetaData(Count.class,
        ApplicationCaseAdminKey.class, DataAccess.kNoArg2Class,
        "ns", "ApplicationCase",
        "countByApplicationCaseAdminID", false,
        countByApplicationCaseAdminID$SQLString));

  // ___________________________________________________________________________
  /**
   * ApplicationCase count based on the application case administration
   * identifier
   * 
   * @param key
   *          application case administration identifier
   * 
   * @return Count
   * 
   * @throws AppException
   *           General Exception Signature
   * 
   * @throws InformationalException
   *           General Exception Signature
   */
  public Count countByApplicationCaseAdminID(
      final ApplicationCaseAdminKey key) throws AppException,
      InformationalException {
    // COUNT(*) always yields one row, so when no application cases match, the result is a Count
    // holding 0 rather than a not-found condition. The cast assumes Count, the declared result
    // class.
    Count result = (Count) countByApplicationCaseAdminID$da
        .execute(null, key);

    return result;
  }

}

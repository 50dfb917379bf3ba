// Stands in for the platform's CaseUserRoleFactory: keeps the owner and supervisor of a case as rows of table CaseUserRole (the owner also in CaseHeader.ownerOrgObjectLinkID), the organisation objects they name as rows of table OrgObjectLink, finds the users of an organisation unit, position or work queue in tables Position and WorkQueueSubscription, and the organisation structure in table OrganisationUnit.
package norvora.core.sl.fact;

import norvora.codetable.CASEUSERROLETYPE;
import norvora.codetable.ORGOBJECTTYPE;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.UniqueIDFactory;
import norvora.core.fact.UsersFactory;
import norvora.core.intf.CaseHeader;
import norvora.core.sl.entity.struct.CaseUserRoleDtls;
import norvora.core.sl.entity.struct.CaseUserRoleKey;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.entity.struct.OrgObjectLinkKey;
import norvora.core.sl.entity.struct.OrganisationStructureKey;
import norvora.core.sl.entity.struct.OrganisationUnitKey;
import norvora.core.sl.entity.struct.PositionDtls;
import norvora.core.sl.entity.struct.PositionKey;
import norvora.core.sl.entity.struct.WorkQueueKey;
import norvora.core.sl.entity.struct.WorkQueueSubscriptionDtls;
import norvora.core.sl.intf.CaseUserRole;
import norvora.core.sl.struct.IsUserSupervisorDetails;
import norvora.core.sl.struct.OrgObjectReference;
import norvora.core.sl.struct.ReasonEndDateComments;
import norvora.core.sl.struct.SendNotificationInd;
import norvora.core.sl.struct.UserNameAndFullName;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.UserNameKey;
import norvora.core.struct.UserNameKeyList;
import norvora.core.struct.UsersKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

public final class CaseUserRoleFactory {

  private static final DataAccess insertLink$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, OrgObjectLinkDtls.class,
      DataAccess.kNoArg2Class, "insert", "OrgObjectLink", "insert", false, null, false, false));

  private static final DataAccess searchLinksByType$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(OrgObjectLinkDtls.class, OrgObjectLinkDtls.class,
      DataAccess.kNoArg2Class, "readmulti", "OrgObjectLink", "searchByType", false,
      DataAccess.kNoOrderClause, "orgObjectType = :orgObjectType"));

  private static final DataAccess readLink$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(OrgObjectLinkDtls.class, OrgObjectLinkKey.class,
      DataAccess.kNoArg2Class, "read", "OrgObjectLink", "read", false, null, false));

  private static final DataAccess insertRole$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, CaseUserRoleDtls.class,
      DataAccess.kNoArg2Class, "insert", "CaseUserRole", "insert", false, null, false, false));

  private static final DataAccess modifyRole$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseUserRoleDtls.class, CaseUserRoleKey.class, CaseUserRoleDtls.class,
      "modify", "CaseUserRole", "modify", false, null, false, false));

  /** The roles of a type of the case that have not ended. */
  private static final DataAccess searchCurrentRoles$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseUserRoleDtls.class, CaseUserRoleDtls.class,
      DataAccess.kNoArg2Class, "readmulti", "CaseUserRole", "searchCurrentByCaseAndType", false,
      DataAccess.kNoOrderClause, "caseID = :caseID AND typeCode = :typeCode AND toDate IS NULL"));

  private static final DataAccess searchPositionsByOrgUnit$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(PositionDtls.class, OrganisationUnitKey.class, DataAccess.kNoArg2Class,
      "readmulti", "Position", "searchByOrganisationUnit", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private static final DataAccess searchPositions$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(PositionDtls.class, PositionKey.class, DataAccess.kNoArg2Class,
      "readmulti", "Position", "searchByPosition", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private static final DataAccess searchSubscriptions$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(WorkQueueSubscriptionDtls.class, WorkQueueKey.class,
      DataAccess.kNoArg2Class, "readmulti", "WorkQueueSubscription", "searchByWorkQueue", false,
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /** The structure of the organisation units: the latest, when they belong to several. */
  private static final DataAccess readOrganisationStructureID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(OrganisationStructureKey.class, OrganisationStructureKey.class,
      DataAccess.kNoArg2Class, "ns", "OrganisationUnit", "readOrganisationStructureID", false,
      "SELECT MAX(organisationStructureID) INTO :organisationStructureID FROM OrganisationUnit"));

  private CaseUserRoleFactory() {
  }

  public static CaseUserRole newInstance() {
    return new Impl();
  }

  private static final class Impl implements CaseUserRole {

    /** The link to the organisation object, the stored one if there is one already. */
    @Override
    public OrgObjectLinkKey createOrgObjectLink(final OrgObjectLinkDtls details)
      throws AppException, InformationalException {
      final OrgObjectLinkKey result = new OrgObjectLinkKey();
      for (final OrgObjectLinkDtls link : rows(searchLinksByType$da, details,
        OrgObjectLinkDtls.class)) {
        if (link.orgObjectReference == details.orgObjectReference
          && link.userName.equals(details.userName)) {
          result.orgObjectLinkID = link.orgObjectLinkID;
          return result;
        }
      }
      final OrgObjectLinkDtls link = new OrgObjectLinkDtls();
      link.assign(details);
      link.orgObjectLinkID = UniqueIDFactory.newInstance().getNextID();
      insertLink$da.execute(null, link);
      result.orgObjectLinkID = link.orgObjectLinkID;
      return result;
    }

    @Override
    public void createOwner(final CaseHeaderKey key, final OrgObjectLinkDtls owner)
      throws AppException, InformationalException {
      setOwner(key, owner, Date.getCurrentDate());
    }

    /** Ends the current owner on the end date given (today if none) and records the new one. */
    @Override
    public void modifyCaseOwner(final CaseHeaderKey key, final OrgObjectLinkDtls owner,
      final ReasonEndDateComments reasonEndDateComments,
      final SendNotificationInd sendNotificationInd) throws AppException, InformationalException {
      setOwner(key, owner, endRoles(key, CASEUSERROLETYPE.OWNER, reasonEndDateComments));
    }

    @Override
    public void modifyWithNewSupervisor(final CaseHeaderKey key,
      final OrgObjectLinkDtls supervisor, final ReasonEndDateComments reasonEndDateComments)
      throws AppException, InformationalException {
      insertRole(key, CASEUSERROLETYPE.SUPERVISOR, linkID(supervisor),
        endRoles(key, CASEUSERROLETYPE.SUPERVISOR, reasonEndDateComments));
    }

    /** Whether the user is, or is among the users of, a current supervisor of the case. */
    @Override
    public IsUserSupervisorDetails isUserSupervisor(final CaseHeaderKey key,
      final UserNameKey userNameKey) throws AppException, InformationalException {
      final IsUserSupervisorDetails result = new IsUserSupervisorDetails();
      for (final OrgObjectLinkDtls link : supervisors(key)) {
        final OrgObjectReference reference = new OrgObjectReference();
        reference.orgObjectReference = link.orgObjectReference;
        final UserNameKeyList users = new UserNameKeyList();
        if (ORGOBJECTTYPE.USER.equals(link.orgObjectType)) {
          users.dtls.add(userNameKey(link.userName));
        } else if (ORGOBJECTTYPE.ORGUNIT.equals(link.orgObjectType)) {
          users.assign(listOrgUnitUsers(reference));
        } else if (ORGOBJECTTYPE.POSITION.equals(link.orgObjectType)) {
          users.assign(listPositionUsers(reference));
        } else if (ORGOBJECTTYPE.WORKQUEUE.equals(link.orgObjectType)) {
          users.assign(listWorkQueueUsers(reference));
        }
        for (final UserNameKey user : users.dtls) {
          result.isUserSupervisor |= user.userName.equals(userNameKey.userName);
        }
      }
      return result;
    }

    /** The user who supervises the case, with the full name of table Users; empty if none. */
    @Override
    public UserNameAndFullName readSupervisor(final CaseHeaderKey key)
      throws AppException, InformationalException {
      final UserNameAndFullName result = new UserNameAndFullName();
      for (final OrgObjectLinkDtls link : supervisors(key)) {
        if (ORGOBJECTTYPE.USER.equals(link.orgObjectType)) {
          final UsersKey usersKey = new UsersKey();
          usersKey.userName = link.userName;
          result.assign(UsersFactory.newInstance().read(usersKey));
        }
      }
      return result;
    }

    /** The holders of the positions of the organisation unit. */
    @Override
    public UserNameKeyList listOrgUnitUsers(final OrgObjectReference reference) {
      final OrganisationUnitKey key = new OrganisationUnitKey();
      key.organisationUnitID = reference.orgObjectReference;
      return positionHolders(rows(searchPositionsByOrgUnit$da, key, PositionDtls.class));
    }

    @Override
    public UserNameKeyList listPositionUsers(final OrgObjectReference reference) {
      final PositionKey key = new PositionKey();
      key.positionID = reference.orgObjectReference;
      return positionHolders(rows(searchPositions$da, key, PositionDtls.class));
    }

    /** The users subscribed to the work queue. */
    @Override
    public UserNameKeyList listWorkQueueUsers(final OrgObjectReference reference) {
      final WorkQueueKey key = new WorkQueueKey();
      key.workQueueID = reference.orgObjectReference;
      final UserNameKeyList result = new UserNameKeyList();
      for (final WorkQueueSubscriptionDtls subscription : rows(searchSubscriptions$da, key,
        WorkQueueSubscriptionDtls.class)) {
        result.dtls.add(userNameKey(subscription.userName));
      }
      return result;
    }

    @Override
    public OrganisationStructureKey readOrganisationStructureID() throws AppException {
      return (OrganisationStructureKey) readOrganisationStructureID$da.execute(null,
        new OrganisationStructureKey());
    }

    /** Records the owner from the date given, on the case header and as an owner role. */
    private void setOwner(final CaseHeaderKey key, final OrgObjectLinkDtls owner,
      final Date fromDate) throws AppException, InformationalException {
      final long orgObjectLinkID = linkID(owner);
      final CaseHeader caseHeaderObj = CaseHeaderFactory.newInstance();
      final CaseHeaderDtls caseHeaderDtls = caseHeaderObj.read(key);
      caseHeaderDtls.ownerOrgObjectLinkID = orgObjectLinkID;
      caseHeaderObj.modify(key, caseHeaderDtls);
      insertRole(key, CASEUSERROLETYPE.OWNER, orgObjectLinkID, fromDate);
    }

    private long linkID(final OrgObjectLinkDtls link) throws AppException, InformationalException {
      return link.orgObjectLinkID != 0 ? link.orgObjectLinkID
        : createOrgObjectLink(link).orgObjectLinkID;
    }

    private void insertRole(final CaseHeaderKey key, final String typeCode,
      final long orgObjectLinkID, final Date fromDate) throws AppException, InformationalException {
      final CaseUserRoleDtls role = new CaseUserRoleDtls();
      role.caseUserRoleID = UniqueIDFactory.newInstance().getNextID();
      role.caseID = key.caseID;
      role.typeCode = typeCode;
      role.orgObjectLinkID = orgObjectLinkID;
      role.fromDate = fromDate;
      insertRole$da.execute(null, role);
    }

    /** Ends the current roles of the type; returns the end date, from which the next one runs. */
    private Date endRoles(final CaseHeaderKey key, final String typeCode,
      final ReasonEndDateComments reasonEndDateComments) throws AppException {
      final Date endDate = reasonEndDateComments.endDate.isZero() ? Date.getCurrentDate()
        : reasonEndDateComments.endDate;
      for (final CaseUserRoleDtls role : currentRoles(key, typeCode)) {
        final CaseUserRoleKey roleKey = new CaseUserRoleKey();
        roleKey.caseUserRoleID = role.caseUserRoleID;
        role.toDate = endDate;
        modifyRole$da.execute(null, roleKey, role);
      }
      return endDate;
    }

    /** The organisation objects of the current supervisor roles of the case. */
    private List<OrgObjectLinkDtls> supervisors(final CaseHeaderKey key) {
      final List<OrgObjectLinkDtls> result = new ArrayList<>();
      for (final CaseUserRoleDtls role : currentRoles(key, CASEUSERROLETYPE.SUPERVISOR)) {
        final OrgObjectLinkKey linkKey = new OrgObjectLinkKey();
        linkKey.orgObjectLinkID = role.orgObjectLinkID;
        result.add((OrgObjectLinkDtls) readLink$da.execute(null, linkKey, false));
      }
      return result;
    }

    private NorvoraValueList<CaseUserRoleDtls> currentRoles(final CaseHeaderKey key,
      final String typeCode) {
      final CaseUserRoleDtls roleKey = new CaseUserRoleDtls();
      roleKey.caseID = key.caseID;
      roleKey.typeCode = typeCode;
      return rows(searchCurrentRoles$da, roleKey, CaseUserRoleDtls.class);
    }

    private static UserNameKeyList positionHolders(final NorvoraValueList<PositionDtls> positions) {
      final UserNameKeyList result = new UserNameKeyList();
      for (final PositionDtls position : positions) {
        if (!position.userName.isEmpty()) {
          result.dtls.add(userNameKey(position.userName));
        }
      }
      return result;
    }

    private static UserNameKey userNameKey(final String userName) {
      final UserNameKey result = new UserNameKey();
      result.userName = userName;
      return result;
    }

    private static <T> NorvoraValueList<T> rows(final DataAccess search, final Object key,
      final Class<T> rowClass) {
      final NorvoraValueList<T> result = new NorvoraValueList<>(rowClass);
      search.execute(null, key, new StandardReadmultiOperation<>(Configuration.getReadMultiMax(),
        result, false), false);
      return result;
    }
  }
}

// Stands in for the platform's CaseHeaderFactory: the CaseHeader entity, whose rows are kept in table CaseHeader; it also registers the new cases of the case-creating stand-ins of this package.
package norvora.core.fact;

import norvora.codetable.CASESTATUS;
import norvora.codetable.ORGOBJECTTYPE;
import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.core.intf.CaseHeader;
import norvora.core.intf.UniqueID;
import norvora.core.sl.entity.struct.OrgObjectLinkDtls;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.fact.CaseUserRoleFactory;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.core.struct.CaseByConcernRoleIDStatusAndTypeKey;
import norvora.core.struct.CaseHeaderDateDetails;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderDtlsList;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseHeaderStatus;
import norvora.core.struct.CaseStatusDtls;
import norvora.core.struct.OwnerID;
import norvora.core.struct.UniqueIDKeySet;
import norvora.core.struct.VersionNoDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

public final class CaseHeaderFactory {

  /** The key set of case references, as the module draws them. */
  private static final String kCaseReferenceKeySet = "CASE";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, CaseHeaderDtls.class, DataAccess.kNoArg2Class, "insert",
    "CaseHeader", "insert", false, null, true, false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    CaseHeaderDtls.class, CaseHeaderKey.class, DataAccess.kNoArg2Class, "read", "CaseHeader",
    "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    CaseHeaderDtls.class, CaseHeaderKey.class, CaseHeaderDtls.class, "modify", "CaseHeader",
    "modify", false, null, true, false));

  private static final DataAccess updateStatus$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseHeaderStatus.class, CaseHeaderKey.class, CaseHeaderStatus.class,
      "modify", "CaseHeader", "updateStatus", false, null, true, false));

  private static final DataAccess modifyCaseHeaderDates$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseHeaderDateDetails.class, CaseHeaderKey.class,
      CaseHeaderDateDetails.class, "modify", "CaseHeader", "modifyCaseHeaderDates", false, null,
      true, false));

  private static final DataAccess readVersionNumber$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(VersionNoDetails.class, CaseHeaderKey.class, DataAccess.kNoArg2Class,
      "ns", "CaseHeader", "readVersionNumber", false,
      "SELECT versionNo INTO :versionNo FROM CaseHeader WHERE caseID = :caseID"));

  private static final DataAccess readCaseOwner$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(OwnerID.class, CaseHeaderKey.class, DataAccess.kNoArg2Class, "ns",
      "CaseHeader", "readCaseOwner", false, "SELECT ownerOrgObjectLinkID"
        + " INTO :ownerOrgObjectLinkID FROM CaseHeader WHERE caseID = :caseID"));

  private static final DataAccess searchByConcernRoleIDStatusAndType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(CaseHeaderDtls.class,
      CaseByConcernRoleIDStatusAndTypeKey.class, DataAccess.kNoArg2Class, "readmulti",
      "CaseHeader", "searchByConcernRoleIDStatusAndType", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private CaseHeaderFactory() {
  }

  public static CaseHeader newInstance() {
    return new Impl();
  }

  /**
   * Registers a new open case from the header given: its ID and reference, its status, the
   * current user as its owner and the client as its primary participant.
   *
   * @return the case ID.
   */
  static long registerCase(final CaseHeaderDtls header, final long clientID)
    throws AppException, InformationalException {
    final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
    final UniqueIDKeySet keySet = new UniqueIDKeySet();
    keySet.keySetName = kCaseReferenceKeySet;
    header.caseID = uniqueIDObj.getNextID();
    header.caseReference = String.valueOf(uniqueIDObj.getNextIDFromKeySet(keySet));
    header.concernRoleID = clientID;
    header.registrationDate = Date.getCurrentDate();
    header.statusCode = CASESTATUS.OPEN;
    newInstance().insert(header);
    final CaseStatusDtls status = new CaseStatusDtls();
    status.caseStatusID = uniqueIDObj.getNextID();
    status.caseID = header.caseID;
    status.statusCode = header.statusCode;
    status.startDate = header.registrationDate;
    status.userName = TransactionInfo.getProgramUser();
    CaseStatusFactory.newInstance().insert(status);
    final CaseHeaderKey key = new CaseHeaderKey();
    key.caseID = header.caseID;
    final OrgObjectLinkDtls owner = new OrgObjectLinkDtls();
    owner.orgObjectType = ORGOBJECTTYPE.USER;
    owner.userName = status.userName;
    CaseUserRoleFactory.newInstance().createOwner(key, owner);
    addParticipant(header.caseID, clientID, CASEPARTICIPANTROLETYPEEntry.PRIMARY.getCode());
    return header.caseID;
  }

  /** Adds the concern role to the case, from today, in the role given. */
  static void addParticipant(final long caseID, final long concernRoleID, final String typeCode)
    throws AppException, InformationalException {
    final CaseParticipantRoleDetails role = new CaseParticipantRoleDetails();
    role.dtls.caseParticipantRoleID = UniqueIDFactory.newInstance().getNextID();
    role.dtls.caseID = caseID;
    role.dtls.participantRoleID = concernRoleID;
    role.dtls.typeCode = typeCode;
    role.dtls.fromDate = Date.getCurrentDate();
    CaseParticipantRoleFactory.newInstance().insertCaseParticipantRole(role);
  }

  private static final class Impl implements CaseHeader {

    @Override
    public void insert(final CaseHeaderDtls details) throws AppException {
      insert$da.execute(null, details);
    }

    @Override
    public CaseHeaderDtls read(final CaseHeaderKey key) {
      return (CaseHeaderDtls) read$da.execute(null, key, false);
    }

    @Override
    public void modify(final CaseHeaderKey key, final CaseHeaderDtls details)
      throws AppException {
      modify$da.execute(null, key, details);
    }

    @Override
    public void updateStatus(final CaseHeaderKey key, final CaseHeaderStatus details)
      throws AppException {
      updateStatus$da.execute(null, key, details);
    }

    @Override
    public void modifyCaseHeaderDates(final CaseHeaderKey key,
      final CaseHeaderDateDetails details) throws AppException {
      modifyCaseHeaderDates$da.execute(null, key, details);
    }

    @Override
    public VersionNoDetails readVersionNumber(final CaseHeaderKey key) throws AppException {
      return (VersionNoDetails) readVersionNumber$da.execute(null, key);
    }

    @Override
    public OwnerID readCaseOwner(final CaseHeaderKey key) throws AppException {
      return (OwnerID) readCaseOwner$da.execute(null, key);
    }

    @Override
    public CaseHeaderDtlsList searchByConcernRoleIDStatusAndType(
      final CaseByConcernRoleIDStatusAndTypeKey key) {
      final CaseHeaderDtlsList result = new CaseHeaderDtlsList();
      searchByConcernRoleIDStatusAndType$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
      return result;
    }
  }
}

// Stands in for the platform's EvidenceControllerFactory: lists, validates, applies and summarises the evidence of a case from its rows of table EvidenceDescriptor (in edit: new or changed; active with pendingRemovalInd: to be removed; a record runs from its effectiveFrom date until the next record of its succession takes effect).
package norvora.core.sl.infrastructure.fact;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCEDESCRIPTORSTATUSEntry;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.sl.infrastructure.struct.ECActiveEvidenceDtls;
import norvora.core.sl.infrastructure.struct.ECActiveEvidenceDtlsList;
import norvora.core.sl.infrastructure.struct.ECWIPChangeDetails;
import norvora.core.sl.infrastructure.struct.ECWIPChangeDtls;
import norvora.core.sl.infrastructure.struct.ECWIPDtls;
import norvora.core.sl.infrastructure.struct.ECWIPNewAndUpdateDtls;
import norvora.core.sl.infrastructure.struct.ECWIPRemoveDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.sl.infrastructure.struct.EvidenceSummaryDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.infrastructure.struct.WorkspacePageDetails;
import norvora.core.sl.struct.CaseIDKey;
import norvora.core.struct.CaseKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;
import norvora.util.type.CodeTable;
import norvora.util.type.Date;

import org.apache.commons.text.StringEscapeUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EvidenceControllerFactory {

  private static final MessageEntry kWrongStatus = new MessageEntry("EVIDENCECONTROLLER",
    "ERR_EVIDENCE_STATUS", "Evidence %1$s cannot be applied while its status is %2$s.");

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    EvidenceDescriptorDtls.class, EvidenceDescriptorKey.class, DataAccess.kNoArg2Class, "read",
    "EvidenceDescriptor", "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    EvidenceDescriptorDtls.class, EvidenceDescriptorKey.class, EvidenceDescriptorDtls.class,
    "modify", "EvidenceDescriptor", "modify", false, null, true, false));

  private EvidenceControllerFactory() {
  }

  public static EvidenceController newInstance() {
    return new Impl();
  }

  private static final class Impl implements EvidenceController {

    @Override
    public void applyAllChanges(final CaseKey key) throws AppException, InformationalException {
      for (final EvidenceDescriptorDtls dtls : descriptors(key.caseID)) {
        if (isInEdit(dtls)) {
          activate(dtls);
        } else if (isPendingRemoval(dtls)) {
          setStatus(dtls, EVIDENCEDESCRIPTORSTATUS.CANCELED);
        }
      }
    }

    /** Applies the descriptors that the lists name, whatever case the key gives. */
    @Override
    public void applyChanges(final CaseKey key, final ApplyChangesDetails details)
      throws AppException, InformationalException {
      for (final long id : descriptorIDs(details.newAndUpdateList)) {
        final EvidenceDescriptorDtls dtls = read(id);
        if (isInEdit(dtls)) {
          activate(dtls);
        }
      }
      for (final long id : descriptorIDs(details.removeList)) {
        setStatus(read(id), EVIDENCEDESCRIPTORSTATUS.CANCELED);
      }
    }

    /** New and changed evidence must be in edit or active, removed evidence active. */
    @Override
    public void validateChanges(final ApplyChangesDetails details) throws AppException {
      for (final long id : descriptorIDs(details.newAndUpdateList)) {
        final EvidenceDescriptorDtls dtls = read(id);
        if (!isInEdit(dtls)) {
          checkActive(dtls);
        }
      }
      for (final long id : descriptorIDs(details.removeList)) {
        checkActive(read(id));
      }
    }

    @Override
    public ECActiveEvidenceDtlsList listActive(final CaseKey key)
      throws AppException, InformationalException {
      final ECActiveEvidenceDtlsList result = new ECActiveEvidenceDtlsList();
      for (final EvidenceDescriptorDtls dtls : descriptors(key.caseID)) {
        if (EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(dtls.statusCode)) {
          final ECActiveEvidenceDtls active = new ECActiveEvidenceDtls();
          active.assign(dtls);
          active.evidenceID = dtls.relatedID;
          result.dtls.add(active);
        }
      }
      return result;
    }

    @Override
    public ECWIPDtls listWorkInProgress(final CaseKey key)
      throws AppException, InformationalException {
      final ECWIPDtls result = new ECWIPDtls();
      for (final EvidenceDescriptorDtls dtls : descriptors(key.caseID)) {
        if (isInEdit(dtls)) {
          final ECWIPNewAndUpdateDtls changed = new ECWIPNewAndUpdateDtls();
          changed.assign(dtls);
          changed.evidenceID = dtls.relatedID;
          result.newAndUpdateList.dtls.add(changed);
        } else if (isPendingRemoval(dtls)) {
          final ECWIPRemoveDtls removed = new ECWIPRemoveDtls();
          removed.assign(dtls);
          removed.evidenceID = dtls.relatedID;
          result.removeList.dtls.add(removed);
        }
      }
      return result;
    }

    @Override
    public ECWIPChangeDetails listWorkInProgressDetails(final CaseIDAndEvidenceTypeKey key)
      throws AppException, InformationalException {
      final ECWIPChangeDetails result = new ECWIPChangeDetails();
      for (final EvidenceDescriptorDtls dtls : descriptors(key.caseID)) {
        if (isInEdit(dtls) || isPendingRemoval(dtls)) {
          final ECWIPChangeDtls change = new ECWIPChangeDtls();
          change.assign(dtls);
          change.evidenceID = dtls.relatedID;
          change.newOrUpdatedInd = isInEdit(dtls);
          result.changeList.dtls.add(change);
        }
      }
      return result;
    }

    @Override
    public EvidenceDescriptorDtls readEvidenceDescriptorDtls(final EvidenceDescriptorKey key) {
      return (EvidenceDescriptorDtls) read$da.execute(null, key, false);
    }

    /** The evidence must have a descriptor that is in edit or active. */
    @Override
    public void performValidations(final EIEvidenceKey key, final ValidateMode mode)
      throws AppException, InformationalException {
      final RelatedIDAndEvidenceTypeKey relatedKey = new RelatedIDAndEvidenceTypeKey();
      relatedKey.relatedID = key.evidenceID;
      relatedKey.evidenceType = key.evidenceType;
      final EvidenceDescriptorDtls dtls =
        EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(relatedKey);
      if (!isInEdit(dtls)) {
        checkActive(dtls);
      }
    }

    /**
     * The description of the evidence type as a localizable XML string, the participant's name
     * (empty when the record has none) and the record's period.
     */
    @Override
    public EvidenceSummaryDetails getEvidenceSummaryDetails(final EIEvidenceKey key)
      throws AppException, InformationalException {
      final EvidenceDescriptorDtls dtls = readByRelatedID(key);
      final EvidenceSummaryDetails result = new EvidenceSummaryDetails();
      result.summary = "<text>"
        + StringEscapeUtils.escapeXml10(CodeTable.getOneItem(
          CASEEVIDENCEEntry.get(dtls.evidenceType).getTableName(), dtls.evidenceType))
        + "</text>";
      if (dtls.participantID != 0) {
        final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
        concernRoleKey.concernRoleID = dtls.participantID;
        result.participantDetails =
          ConcernRoleFactory.newInstance().read(concernRoleKey).concernRoleName;
      }
      result.assign(getPeriodForEvidenceRecord(key));
      return result;
    }

    /**
     * From the record's effective date to the day before the next in-edit or active record of
     * its succession takes effect; open when there is none.
     */
    @Override
    public EvidencePeriod getPeriodForEvidenceRecord(final EIEvidenceKey key)
      throws AppException, InformationalException {
      final EvidenceDescriptorDtls dtls = readByRelatedID(key);
      final EvidencePeriod result = new EvidencePeriod();
      result.startDate = dtls.effectiveFrom;
      Date next = Date.kZeroDate;
      for (final EvidenceDescriptorDtls other : descriptors(dtls.caseID)) {
        if (dtls.successionID != 0 && other.successionID == dtls.successionID
          && (isInEdit(other) || EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(other.statusCode))
          && other.effectiveFrom.after(dtls.effectiveFrom)
          && (next.isZero() || other.effectiveFrom.before(next))) {
          next = other.effectiveFrom;
        }
      }
      result.endDate = next.isZero() ? Date.kZeroDate : next.addDays(-1);
      return result;
    }

    /** The evidence types that the case holds records of, in the order of the records. */
    @Override
    public EvidenceTypeAdminDetailsList listEvidenceTypes(final CaseKey key)
      throws AppException, InformationalException {
      final Set<String> types = new LinkedHashSet<>();
      for (final EvidenceDescriptorDtls dtls : descriptors(key.caseID)) {
        types.add(dtls.evidenceType);
      }
      final EvidenceTypeAdminDetailsList result = new EvidenceTypeAdminDetailsList();
      for (final String type : types) {
        final EvidenceTypeAdminDetails details = new EvidenceTypeAdminDetails();
        details.evidenceType = type;
        result.dtls.add(details);
      }
      return result;
    }

    /** The workspace page of the evidence type: Evidence_workspace followed by the type code. */
    @Override
    public WorkspacePageDetails readWorkspacePage(final EIEvidenceKey key) {
      final WorkspacePageDetails result = new WorkspacePageDetails();
      result.pageName.pageName = "Evidence_workspace" + key.evidenceType;
      return result;
    }

    private static EvidenceDescriptorDtls readByRelatedID(final EIEvidenceKey key)
      throws AppException, InformationalException {
      final RelatedIDAndEvidenceTypeKey relatedKey = new RelatedIDAndEvidenceTypeKey();
      relatedKey.relatedID = key.evidenceID;
      relatedKey.evidenceType = key.evidenceType;
      return EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(relatedKey);
    }

    /** Makes an in-edit descriptor active; the active one it succeeds becomes superseded. */
    private void activate(final EvidenceDescriptorDtls dtls)
      throws AppException, InformationalException {
      if (dtls.successionID != 0) {
        for (final EvidenceDescriptorDtls other : descriptors(dtls.caseID)) {
          if (other.successionID == dtls.successionID
            && EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(other.statusCode)) {
            setStatus(other, EVIDENCEDESCRIPTORSTATUS.SUPERSEDED);
          }
        }
      }
      setStatus(dtls, EVIDENCEDESCRIPTORSTATUS.ACTIVE);
    }

    private void setStatus(final EvidenceDescriptorDtls dtls, final String statusCode)
      throws AppException {
      final EvidenceDescriptorKey key = new EvidenceDescriptorKey();
      key.evidenceDescriptorID = dtls.evidenceDescriptorID;
      dtls.statusCode = statusCode;
      dtls.pendingRemovalInd = false;
      modify$da.execute(null, key, dtls);
    }

    private void checkActive(final EvidenceDescriptorDtls dtls) throws AppException {
      if (!EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(dtls.statusCode)) {
        throw new AppException(kWrongStatus).arg(dtls.relatedID)
          .arg(EVIDENCEDESCRIPTORSTATUSEntry.get(dtls.statusCode));
      }
    }

    private static boolean isInEdit(final EvidenceDescriptorDtls dtls) {
      return EVIDENCEDESCRIPTORSTATUS.INEDIT.equals(dtls.statusCode);
    }

    private static boolean isPendingRemoval(final EvidenceDescriptorDtls dtls) {
      return dtls.pendingRemovalInd && EVIDENCEDESCRIPTORSTATUS.ACTIVE.equals(dtls.statusCode);
    }

    private EvidenceDescriptorDtls read(final long evidenceDescriptorID) {
      final EvidenceDescriptorKey key = new EvidenceDescriptorKey();
      key.evidenceDescriptorID = evidenceDescriptorID;
      return readEvidenceDescriptorDtls(key);
    }

    private static List<EvidenceDescriptorDtls> descriptors(final long caseID)
      throws AppException, InformationalException {
      final CaseIDKey key = new CaseIDKey();
      key.caseID = caseID;
      return EvidenceDescriptorFactory.newInstance().searchByCaseID(key).dtls;
    }

    /**
     * The descriptor IDs of an apply-changes list: records separated by tabs, each starting with
     * its descriptor ID before the first "|".
     */
    private static List<Long> descriptorIDs(final String list) {
      final List<Long> ids = new ArrayList<>();
      for (final String record : list.split("\t")) {
        if (!record.trim().isEmpty()) {
          ids.add(Long.parseLong(record.split("\\|")[0].trim()));
        }
      }
      return ids;
    }
  }
}

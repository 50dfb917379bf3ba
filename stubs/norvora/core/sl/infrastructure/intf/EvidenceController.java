// Stands in for the platform's EvidenceController: the operations on the evidence of a case that the module calls.
package norvora.core.sl.infrastructure.intf;

import norvora.core.sl.infrastructure.entity.struct.CaseIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.struct.ApplyChangesDetails;
import norvora.core.sl.infrastructure.struct.ECActiveEvidenceDtlsList;
import norvora.core.sl.infrastructure.struct.ECWIPChangeDetails;
import norvora.core.sl.infrastructure.struct.ECWIPDtls;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.sl.infrastructure.struct.EvidenceSummaryDetails;
import norvora.core.sl.infrastructure.struct.EvidenceTypeAdminDetailsList;
import norvora.core.sl.infrastructure.struct.ValidateMode;
import norvora.core.sl.infrastructure.struct.WorkspacePageDetails;
import norvora.core.struct.CaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Declares, with no bodies, the evidence operations keyed by a case key, a descriptor key, an
 * evidence key or apply-changes details. Every one of them may throw AppException or
 * InformationalException.
 */
public interface EvidenceController {

  void applyAllChanges(CaseKey key) throws AppException, InformationalException;

  void applyChanges(CaseKey key, ApplyChangesDetails details)
    throws AppException, InformationalException;

  void validateChanges(ApplyChangesDetails details) throws AppException, InformationalException;

  ECActiveEvidenceDtlsList listActive(CaseKey key) throws AppException, InformationalException;

  ECWIPDtls listWorkInProgress(CaseKey key) throws AppException, InformationalException;

  ECWIPChangeDetails listWorkInProgressDetails(CaseIDAndEvidenceTypeKey key)
    throws AppException, InformationalException;

  EvidenceDescriptorDtls readEvidenceDescriptorDtls(EvidenceDescriptorKey key)
    throws AppException, InformationalException;

  void performValidations(EIEvidenceKey key, ValidateMode mode)
    throws AppException, InformationalException;

  EvidenceSummaryDetails getEvidenceSummaryDetails(EIEvidenceKey key)
    throws AppException, InformationalException;

  EvidencePeriod getPeriodForEvidenceRecord(EIEvidenceKey key)
    throws AppException, InformationalException;

  EvidenceTypeAdminDetailsList listEvidenceTypes(CaseKey key)
    throws AppException, InformationalException;

  WorkspacePageDetails readWorkspacePage(EIEvidenceKey key)
    throws AppException, InformationalException;
}

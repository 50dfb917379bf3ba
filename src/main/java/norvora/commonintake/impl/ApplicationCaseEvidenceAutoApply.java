package norvora.commonintake.impl;

import norvora.codetable.CASESTATUS;
import norvora.codetable.impl.EVIDENCEOPERATIONTYPEEntry;
import norvora.core.fact.CachedCaseHeaderFactory;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.impl.EvidenceActivation;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidenceActivationDetails;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Decides which evidence operations on application cases are activated automatically.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
class ApplicationCaseEvidenceAutoApply implements EvidenceActivation {

  @Override
  public EvidenceActivationDetails isActivate(EIEvidenceKey key,
    EVIDENCEOPERATIONTYPEEntry codeTableEntry) {
    final EvidenceActivationDetails details = new EvidenceActivationDetails();

    // MODIFYACTIVE and REMOVE are always activated, whatever the configuration. INSERT is
    // activated only when advanced evidence sharing is enabled, no evidence mapping is under way,
    // and the case is not awaiting resolution. Other operations leave activateInd as it was
    // created.
    boolean shouldActivateInsert = false;
    // The && chain short-circuits, so the case lookups in isCaseAwaitingResolution run only for
    // inserts made outside mapping.
    if (isAdvancedEvidenceSharingEnabled()) {
      shouldActivateInsert = codeTableEntry.equals(EVIDENCEOPERATIONTYPEEntry.INSERT)
          && !isDuringEvidenceMapping() && !isCaseAwaitingResolution(key);
    }

    // Activate modifications of active evidence, removals and qualifying inserts
    if (codeTableEntry.equals(EVIDENCEOPERATIONTYPEEntry.MODIFYACTIVE)
        || codeTableEntry.equals(EVIDENCEOPERATIONTYPEEntry.REMOVE) || shouldActivateInsert) {
      details.activateInd = true;
    }
    return details;
  }

  boolean isAdvancedEvidenceSharingEnabled() {
    return Configuration.getBooleanProperty(EnvVars.ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED);
  }

  /**
   * Returns whether the evidence is being created during evidence mapping, based on the
   * transaction's "performingEvidenceMapping" flag.
   * If the flag is not found or it is false, returns false.
   *
   * @return whether the evidence is being created during evidence mapping
   */
  boolean isDuringEvidenceMapping() {
    Boolean isDuringEvidenceMapping =
        (Boolean) TransactionInfo.getFacadeScopeObject("performingEvidenceMapping");
    // The flag is null when it has not been set for this transaction.
    return (isDuringEvidenceMapping != null) ? isDuringEvidenceMapping.booleanValue() : false;
  }

  /**
   * Determines whether the case for the evidence is awaiting resolution or not.
   *
   * @param eiEvidenceKey
   *          The EI Evidence Key
   * @return whether the case is awaiting resolution or not
   */
  private boolean isCaseAwaitingResolution(EIEvidenceKey eiEvidenceKey) {
    // Any AppException or InformationalException from either read counts as not awaiting
    // resolution, so an insert is then activated.
    try {
      RelatedIDAndEvidenceTypeKey relatedIDAndEvidenceTypeKey = new RelatedIDAndEvidenceTypeKey();
      relatedIDAndEvidenceTypeKey.evidenceType = eiEvidenceKey.evidenceType;
      relatedIDAndEvidenceTypeKey.relatedID = eiEvidenceKey.evidenceID;
      long caseID =
          EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(relatedIDAndEvidenceTypeKey).caseID;
      CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
      caseHeaderKey.caseID = caseID;
      String status = CachedCaseHeaderFactory.newInstance().read(caseHeaderKey).statusCode;
      return CASESTATUS.AWAITINGRESOLUTION.equals(status);
    } catch (AppException e) {
      return false;
    } catch (InformationalException e) {
      return false;
    }
  }

}

// Stands in for the platform's EvidenceTypeFactory: lists the evidence types that a sharing party (a case configuration of a case type) uses, from table CaseConfigurationEvidenceLink.
package norvora.evidence.impl;

import norvora.core.sl.struct.SharedEvidenceTypeDetails;
import norvora.core.sl.struct.SharedEvidenceTypeDetailsList;
import norvora.core.sl.struct.SharingPartyKey;

public final class EvidenceTypeFactory {

  private EvidenceTypeFactory() {
  }

  public static EvidenceTypeFactory newInstance() {
    return new EvidenceTypeFactory();
  }

  public SharedEvidenceTypeDetailsList listEvidenceForSharingParty(final SharingPartyKey key) {
    final SharedEvidenceTypeDetailsList list = new SharedEvidenceTypeDetailsList();
    for (final CaseConfigurationEvidenceLink link : new CaseConfigurationEvidenceLinkDAO()
      .listActiveByCaseType(key.sharingPartyID, key.sharingPartyCaseType)) {
      final SharedEvidenceTypeDetails details = new SharedEvidenceTypeDetails();
      details.evidenceType = link.getEvidenceType().getEvidenceType().getCode();
      list.listDetails.addRef(details);
    }
    return list;
  }
}

// Stands in for the platform's EvidenceFactory (facade): lists the evidence records of a case and their participants, from its rows of table EvidenceDescriptor.
package norvora.core.facade.infrastructure.fact;

import norvora.core.facade.infrastructure.intf.Evidence;
import norvora.core.facade.infrastructure.struct.CaseKey;
import norvora.core.facade.infrastructure.struct.EvidenceListDetails;
import norvora.core.facade.infrastructure.struct.EvidenceParticipantDetails;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.struct.CaseIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class EvidenceFactory {

  private EvidenceFactory() {
  }

  public static Evidence newInstance() {
    return new Impl();
  }

  private static final class Impl implements Evidence {

    /** Every evidence record of the case, whatever its status. */
    @Override
    public EvidenceListDetails listAllEvidence(final CaseKey key)
      throws AppException, InformationalException {
      final CaseIDKey caseIDKey = new CaseIDKey();
      caseIDKey.caseID = key.caseID;
      final EvidenceListDetails result = new EvidenceListDetails();
      for (final EvidenceDescriptorDtls descriptor : EvidenceDescriptorFactory.newInstance()
        .searchByCaseID(caseIDKey).dtls) {
        final EvidenceParticipantDetails details = new EvidenceParticipantDetails();
        details.assign(descriptor);
        details.evidenceID = descriptor.relatedID;
        result.evidenceParticipantDtlsList.dtls.add(details);
      }
      return result;
    }
  }
}

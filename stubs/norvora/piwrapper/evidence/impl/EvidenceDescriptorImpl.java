// Stands in for the platform's EvidenceDescriptorImpl: an evidence descriptor over its EvidenceDescriptor row.
package norvora.piwrapper.evidence.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.util.persistence.helper.SingleTableEntityImpl;

class EvidenceDescriptorImpl extends SingleTableEntityImpl<EvidenceDescriptorDtls>
  implements EvidenceDescriptor {

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Override
  public long getEvidenceID() {
    return getDtls().relatedID;
  }

  @Override
  public CASEEVIDENCEEntry getEvidenceType() {
    return CASEEVIDENCEEntry.get(getDtls().evidenceType);
  }

  @Override
  public ConcernRole getConcernRole() {
    return concernRoleDAO.get(getDtls().participantID);
  }
}

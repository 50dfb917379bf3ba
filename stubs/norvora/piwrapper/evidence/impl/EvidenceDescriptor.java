// Stands in for the platform's EvidenceDescriptor: the descriptor of a piece of evidence on a case, over its EvidenceDescriptor row.
package norvora.piwrapper.evidence.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(EvidenceDescriptorImpl.class)
public interface EvidenceDescriptor extends StandardEntity {

  /** The ID of the evidence record that the descriptor describes. */
  long getEvidenceID();

  CASEEVIDENCEEntry getEvidenceType();

  /** The participant whom the evidence is about. */
  ConcernRole getConcernRole();
}

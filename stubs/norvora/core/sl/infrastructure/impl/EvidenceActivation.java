// Stands in for the platform's EvidenceActivation: the hook, bound by the module per case type, that says whether an evidence operation is applied at once.
package norvora.core.sl.infrastructure.impl;

import norvora.codetable.impl.EVIDENCEOPERATIONTYPEEntry;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidenceActivationDetails;

public interface EvidenceActivation {

  EvidenceActivationDetails isActivate(EIEvidenceKey key, EVIDENCEOPERATIONTYPEEntry operation);
}

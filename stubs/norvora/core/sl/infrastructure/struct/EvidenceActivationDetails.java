// Stands in for the platform's struct EvidenceActivationDetails: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceActivationDetails implements DeepCloneable {

  public boolean activateInd = false;
}

// Stands in for the platform's struct EvidenceTypeLinkDetails: its fields, as the module reads and sets them.
package norvora.evidencetypeslink.facade.struct;

import norvora.util.type.DeepCloneable;

public class EvidenceTypeLinkDetails implements DeepCloneable {

  public String evidenceTypeCode = "";
}

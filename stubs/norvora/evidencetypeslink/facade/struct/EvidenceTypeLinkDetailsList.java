// Stands in for the platform's struct EvidenceTypeLinkDetailsList: its fields, as the module reads and sets them.
package norvora.evidencetypeslink.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class EvidenceTypeLinkDetailsList implements DeepCloneable {

  public NorvoraValueList<EvidenceTypeLinkDetails> dtlsList = new NorvoraValueList<>(EvidenceTypeLinkDetails.class);
}

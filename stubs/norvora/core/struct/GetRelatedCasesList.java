// Stands in for the platform's struct GetRelatedCasesList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class GetRelatedCasesList implements DeepCloneable {

  public NorvoraValueList<MaintainCaseRelationshipDetails> dtls = new NorvoraValueList<>(MaintainCaseRelationshipDetails.class);
}

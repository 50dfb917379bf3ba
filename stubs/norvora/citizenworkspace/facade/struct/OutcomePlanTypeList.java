// Stands in for the platform's struct OutcomePlanTypeList: its fields, as the module reads and sets them.
package norvora.citizenworkspace.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class OutcomePlanTypeList implements DeepCloneable {

  public NorvoraValueList<OutcomePlanType> dtls = new NorvoraValueList<>(OutcomePlanType.class);
}

// Stands in for the platform's struct InformationalMsgDtlsList: the informational messages that a call returns with its result.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class InformationalMsgDtlsList implements DeepCloneable {

  public NorvoraValueList<InformationalMsgDtls> dtls = new NorvoraValueList<>(InformationalMsgDtls.class);
}

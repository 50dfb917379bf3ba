// Stands in for the platform's struct InformationalMessageList: its fields, as the module reads and sets them.
package norvora.core.facade.pdt.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class InformationalMessageList implements DeepCloneable {

  public NorvoraValueList<InformationalMessage> dtls = new NorvoraValueList<>(InformationalMessage.class);
}

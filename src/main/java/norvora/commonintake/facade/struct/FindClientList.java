/*
 * Client search results with informational messages. Both holders are created at construction, so
 * neither starts null.
 */
package norvora.commonintake.facade.struct;

import norvora.core.struct.InformationalMsgDtlsList;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class FindClientList implements DeepCloneable {

  public NorvoraValueList<FindClientDetails> dtls = new NorvoraValueList<>(FindClientDetails.class);

  public InformationalMsgDtlsList informationalDtls = new InformationalMsgDtlsList();
}

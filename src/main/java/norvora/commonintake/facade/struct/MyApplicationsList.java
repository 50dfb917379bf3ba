/*
 * Application rows with informational messages. Both holders are created at construction, so
 * neither starts null.
 */
package norvora.commonintake.facade.struct;

import norvora.core.struct.InformationalMsgDtlsList;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class MyApplicationsList implements DeepCloneable {

  public NorvoraValueList<MyApplications> dtls = new NorvoraValueList<>(MyApplications.class);

  public InformationalMsgDtlsList informationalDtls = new InformationalMsgDtlsList();
}

package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class FindClientList implements DeepCloneable {

  public NorvoraValueList<FindClient> dtls = new NorvoraValueList<>(FindClient.class);

  public String informationalDtls = "";
}

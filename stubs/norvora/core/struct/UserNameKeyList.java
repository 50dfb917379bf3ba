// Stands in for the platform's struct UserNameKeyList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class UserNameKeyList implements DeepCloneable {

  public NorvoraValueList<UserNameKey> dtls = new NorvoraValueList<>(UserNameKey.class);
}

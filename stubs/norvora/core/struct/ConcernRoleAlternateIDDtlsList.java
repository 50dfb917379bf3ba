// Stands in for the platform's struct ConcernRoleAlternateIDDtlsList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ConcernRoleAlternateIDDtlsList implements DeepCloneable {

  public NorvoraValueList<ConcernRoleAlternateIDDtls> dtls = new NorvoraValueList<>(ConcernRoleAlternateIDDtls.class);
}

// Stands in for the platform's struct IEGScriptInfoDtlsList: its fields, as the module reads and sets them.
package norvora.ieg.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class IEGScriptInfoDtlsList implements DeepCloneable {

  public NorvoraValueList<IEGScriptInfoDtls> dtls = new NorvoraValueList<>(IEGScriptInfoDtls.class);
}

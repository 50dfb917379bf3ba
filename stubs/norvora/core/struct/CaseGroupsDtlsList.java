// Stands in for the platform's struct CaseGroupsDtlsList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class CaseGroupsDtlsList implements DeepCloneable {

  public NorvoraValueList<CaseGroupsDtls> dtls = new NorvoraValueList<>(CaseGroupsDtls.class);
}

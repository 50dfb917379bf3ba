// Stands in for the platform's struct CaseHeaderDtlsList: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class CaseHeaderDtlsList implements DeepCloneable {

  public NorvoraValueList<CaseHeaderDtls> dtls = new NorvoraValueList<>(CaseHeaderDtls.class);
}

// Stands in for the platform's struct CaseTaskLinkDtlsList: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class CaseTaskLinkDtlsList implements DeepCloneable {

  public NorvoraValueList<CaseTaskLinkDtls> dtls = new NorvoraValueList<>(CaseTaskLinkDtls.class);
}

// Stands in for the platform's struct AdminIntegratedCaseDetailsList: the integrated case types that may be chosen.
package norvora.core.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AdminIntegratedCaseDetailsList implements DeepCloneable {

  public NorvoraValueList<AdminIntegratedCaseDetails> dtls = new NorvoraValueList<>(AdminIntegratedCaseDetails.class);
}

// Stands in for the platform's struct AppealableCaseTypeDetailsList: its fields, as the module reads and sets them.
package norvora.core.sl.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AppealableCaseTypeDetailsList implements DeepCloneable {

  public NorvoraValueList<AppealableCaseTypeDetails> dtls = new NorvoraValueList<>(AppealableCaseTypeDetails.class);
}

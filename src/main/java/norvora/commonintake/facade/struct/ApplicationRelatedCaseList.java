/*
 * Holds related case rows in caseDtls, a list created empty at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationRelatedCaseList implements DeepCloneable {

  public NorvoraValueList<ApplicationRelatedCaseDetails> caseDtls = new NorvoraValueList<>(ApplicationRelatedCaseDetails.class);
}

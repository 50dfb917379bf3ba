/*
 * Holds ApplicationCaseVerificationDetails rows in dtlsList, which is created empty at
 * construction, so it does not start null.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseVerificationDetailsList implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseVerificationDetails> dtlsList = new NorvoraValueList<>(ApplicationCaseVerificationDetails.class);
}

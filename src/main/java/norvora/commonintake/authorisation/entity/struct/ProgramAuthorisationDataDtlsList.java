/*
 * Carries ProgramAuthorisationDataDtls rows in dtls, a list object that each new instance creates
 * for itself.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramAuthorisationDataDtlsList implements DeepCloneable {

  public NorvoraValueList<ProgramAuthorisationDataDtls> dtls = new NorvoraValueList<>(ProgramAuthorisationDataDtls.class);
}

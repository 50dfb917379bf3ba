/*
 * Carries ProgramDenialDtls rows in dtls, a list that each new instance creates.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramDenialDtlsList implements DeepCloneable {

  public NorvoraValueList<ProgramDenialDtls> dtls = new NorvoraValueList<>(ProgramDenialDtls.class);
}

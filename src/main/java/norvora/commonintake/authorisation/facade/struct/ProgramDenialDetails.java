/*
 * Wraps a ProgramDenialDtls record with a username string held beside it, not inside it.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.util.type.DeepCloneable;

public class ProgramDenialDetails implements DeepCloneable {

  public ProgramDenialDtls programDenialDtls = new ProgramDenialDtls();

  public String username = "";
}

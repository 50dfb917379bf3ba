/*
 * Pairs a ProgramDenialDtls record with intakeProgramVersionNo, which is kept apart from the
 * denial's own versionNo field.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.util.type.DeepCloneable;

public class DenyProgramDetails implements DeepCloneable {

  public ProgramDenialDtls denialDtls = new ProgramDenialDtls();

  public int intakeProgramVersionNo = 0;
}

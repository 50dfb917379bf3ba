/*
 * Holds only programDenialID, the ID field of ProgramDenialDtls.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class ProgramDenialKey implements DeepCloneable {

  public long programDenialID = 0L;
}

/*
 * Holds one programID, as SearchByProgramKey does in the entity struct package.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramKey implements DeepCloneable {

  public long programID = 0L;
}

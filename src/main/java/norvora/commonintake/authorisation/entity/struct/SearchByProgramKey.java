/*
 * Carries one programID, a field of both the log record and the authorisation data record.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByProgramKey implements DeepCloneable {

  public long programID = 0L;
}

/*
 * Program rows plus addProgramsInd, false by default. The list is created empty at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramDetailsList implements DeepCloneable {

  public boolean addProgramsInd = false;

  public NorvoraValueList<ProgramDetails> dtls = new NorvoraValueList<>(ProgramDetails.class);
}

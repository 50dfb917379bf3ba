/*
 * Holds ProgramReopenDetails rows in list, which is created empty at construction and so does not
 * start null.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramReopenDetailsList implements DeepCloneable {

  public NorvoraValueList<ProgramReopenDetails> list = new NorvoraValueList<>(ProgramReopenDetails.class);
}

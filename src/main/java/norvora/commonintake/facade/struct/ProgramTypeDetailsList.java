/*
 * Holds ProgramTypeDetails rows in dtls, a list created empty at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramTypeDetailsList implements DeepCloneable {

  public NorvoraValueList<ProgramTypeDetails> dtls = new NorvoraValueList<>(ProgramTypeDetails.class);
}

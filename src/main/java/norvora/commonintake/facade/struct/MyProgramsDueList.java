/*
 * Holds MyProgramsDueDetails rows in dtls, a list created empty at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class MyProgramsDueList implements DeepCloneable {

  public NorvoraValueList<MyProgramsDueDetails> dtls = new NorvoraValueList<>(MyProgramsDueDetails.class);
}

/*
 * Holds ProgramDenialDetails entries in a field named details, rather than dtls as most lists here
 * use.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramDenialDetailsList implements DeepCloneable {

  public NorvoraValueList<ProgramDenialDetails> details = new NorvoraValueList<>(ProgramDenialDetails.class);
}

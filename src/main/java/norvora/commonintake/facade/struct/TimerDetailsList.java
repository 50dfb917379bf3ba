/*
 * Wraps a list of TimerDetails, created with its element class so a new instance never holds a
 * null list.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class TimerDetailsList implements DeepCloneable {

  public NorvoraValueList<TimerDetails> dtls = new NorvoraValueList<>(TimerDetails.class);
}

/*
 * Wraps a list of TimerExtensionDetails, created with its element class so a new instance never
 * holds a null list.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class TimerExtensionDetailsList implements DeepCloneable {

  public NorvoraValueList<TimerExtensionDetails> dtls = new NorvoraValueList<>(TimerExtensionDetails.class);
}

/*
 * Wraps the single requestedExpEndDate value, which starts as Date.kZeroDate rather than null.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class RequestedExpEndDateDetails implements DeepCloneable {

  public Date requestedExpEndDate = Date.kZeroDate;
}

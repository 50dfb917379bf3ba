// Stands in for the platform's MaintainWorkingPattern: the working-day questions about an organisation that the module asks.
package norvora.core.intf;

import norvora.core.struct.WorkingPatternOwnerDateTimeTypeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

public interface MaintainWorkingPattern {

  boolean isWorkingPatternOwnerOpen(WorkingPatternOwnerDateTimeTypeKey key)
    throws AppException, InformationalException;

  Date getNextWorkingDate(WorkingPatternOwnerDateTimeTypeKey key)
    throws AppException, InformationalException;
}

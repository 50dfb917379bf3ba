// Stands in for the platform's System facade: the system operations that the module calls.
package norvora.core.facade.intf;

import norvora.core.facade.struct.CodeTableName;
import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface System {

  ListItemsInCodeTable listAllItemsInCodeTableForProgramLocale(CodeTableName key)
    throws AppException, InformationalException;
}

// Stands in for the platform's Position: the operations of the Position entity that the module calls.
package norvora.core.sl.entity.intf;

import norvora.core.sl.entity.struct.PositionDtls;
import norvora.core.sl.entity.struct.PositionKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Position {

  PositionDtls read(PositionKey key) throws AppException, InformationalException;
}

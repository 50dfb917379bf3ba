// Stands in for the platform's IEGScriptInfo: the versions of the intake scripts (table IEGScriptInfo, administration seed data).
package norvora.ieg.entity.intf;

import norvora.ieg.entity.struct.IEGScriptInfoDtlsList;
import norvora.ieg.entity.struct.SearchByScriptIDAndStatusKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IEGScriptInfo {

  IEGScriptInfoDtlsList searchByScriptIDAndStatus(SearchByScriptIDAndStatusKey key)
    throws AppException, InformationalException;
}

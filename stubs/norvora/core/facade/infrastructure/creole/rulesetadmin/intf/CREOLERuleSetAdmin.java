// Stands in for the platform's CREOLERuleSetAdmin facade: the rule set administration operations that the module calls.
package norvora.core.facade.infrastructure.creole.rulesetadmin.intf;

import norvora.creole.storage.database.struct.CREOLERuleSetDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CREOLERuleSetAdmin {

  CREOLERuleSetDtlsList listAllPublishedRuleSets() throws AppException, InformationalException;
}

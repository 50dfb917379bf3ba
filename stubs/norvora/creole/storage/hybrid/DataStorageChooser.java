// Stands in for the platform's DataStorageChooser: the caller's choice of storage for each rule class.
package norvora.creole.storage.hybrid;

import norvora.creole.ruleitem.RuleClass;

public interface DataStorageChooser {

  DataStorageType chooseDataStorage(RuleClass ruleClass);
}

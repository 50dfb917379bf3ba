// Stands in for the platform's HybridDataStorage: makes each rule object with the storage that the chooser picks for its class.
package norvora.creole.storage.hybrid;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;

public class HybridDataStorage implements DataStorage {

  private final InterpretedRuleObjectFactory factory;

  private final DataStorageChooser chooser;

  public HybridDataStorage(final InterpretedRuleObjectFactory factory,
    final DataStorageChooser chooser) {
    this.factory = factory;
    this.chooser = chooser;
  }

  @Override
  public RuleObject createRuleObject(final Session session, final RuleClass ruleClass,
    final Object[] arguments) {
    return factory.newRuleObject(session, ruleClass,
      chooser.chooseDataStorage(ruleClass) == DataStorageType.IN_MEMORY, arguments);
  }
}

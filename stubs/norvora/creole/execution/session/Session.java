// Stands in for the platform's Session: a rules session, which makes rule objects through its data storage.
package norvora.creole.execution.session;

import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.DataStorage;

public final class Session {

  private final RecalculationsProhibited strategy;

  private final DataStorage storage;

  Session(final RecalculationsProhibited strategy, final DataStorage storage) {
    this.strategy = strategy;
    this.storage = storage;
  }

  /** A rule object whose inputs are specified afterwards. */
  public RuleObject createRuleObject(final RuleClass ruleClass) {
    return createRuleObject(ruleClass, new Object[0]);
  }

  /** A rule object whose argument attributes take the arguments, in argument order. */
  public RuleObject createRuleObject(final RuleClass ruleClass, final Object[] arguments) {
    return storage.createRuleObject(this, ruleClass, arguments);
  }

  /** Whether a known value may not be specified again. */
  public boolean prohibitsRecalculations() {
    return strategy != null;
  }
}

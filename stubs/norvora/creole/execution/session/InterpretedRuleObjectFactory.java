// Stands in for the platform's InterpretedRuleObjectFactory: makes rule objects whose attributes are calculated from their stored definitions.
package norvora.creole.execution.session;

import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleClass;

public class InterpretedRuleObjectFactory {

  public RuleObject newRuleObject(final Session session, final RuleClass ruleClass,
    final boolean inMemory, final Object[] arguments) {
    return new RuleObject(session, ruleClass, inMemory, arguments);
  }
}

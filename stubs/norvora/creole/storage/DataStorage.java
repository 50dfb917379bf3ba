// Stands in for the platform's DataStorage: makes the rule objects of a session.
package norvora.creole.storage;

import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;

public interface DataStorage {

  RuleObject createRuleObject(Session session, RuleClass ruleClass, Object[] arguments);
}

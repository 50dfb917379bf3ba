/*
 * Gives typed access to the results of an application case program rule object by reading each
 * named attribute through getValue and casting it to the expected type.
 */
package norvora.commonintake.impl;

import norvora.commonintake.codetable.impl.ApplicationCaseEligibilityResultEntry;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.creole.value.CodeTableItem;

/**
 * This object wraps Application case program rule object.
 *
 */
public class ApplicationCaseProgramRuleObjectWrapper
  extends RuleObjectWrapper {

  public ApplicationCaseProgramRuleObjectWrapper(final RuleObject ruleObject) {
    super(ruleObject);
  }

  public String entitlement() {
    return (String) getValue("entitlement");
  }

  public Long programID() {
    return (Long) getValue("programID");
  }

  public String displayResult() {
    return (String) getValue("displayResult");
  }

  /**
   * The decision comes back as a code table item, and its code is mapped to the matching
   * eligibility result entry.
   */
  public ApplicationCaseEligibilityResultEntry decision() {
    final CodeTableItem item = (CodeTableItem) getValue("decision");
    return ApplicationCaseEligibilityResultEntry.get(item.code());
  }

}

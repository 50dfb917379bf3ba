// Stands in for the platform's DecisionDetailsRuleObjectXMLFormatter: the display XML of a rule object's decision details, made from the rule object's text.
package norvora.core.sl.infrastructure.assessment.impl;

import norvora.creole.execution.RuleObject;
import norvora.util.type.Date;

import org.apache.commons.text.StringEscapeUtils;

public class DecisionDetailsRuleObjectXMLFormatter {

  private final RuleObject ruleObject;

  public DecisionDetailsRuleObjectXMLFormatter(final RuleObject ruleObject) {
    this.ruleObject = ruleObject;
  }

  public String formatAsDisplayXml(final Date asOf) {
    return "<DecisionDetails date=\"" + asOf + "\">"
      + StringEscapeUtils.escapeXml10(String.valueOf(ruleObject)) + "</DecisionDetails>";
  }
}

// Stands in for the platform's DecisionDetailsRuleObjectXMLFormatter: the display XML of a rule object's decision details, made from its rule class, arguments and decision.
package norvora.core.sl.infrastructure.assessment.impl;

import norvora.creole.execution.RuleObject;
import norvora.creole.storage.database.struct.CREOLERuleAttributeDtls;
import norvora.util.type.Date;

import org.apache.commons.text.StringEscapeUtils;

public class DecisionDetailsRuleObjectXMLFormatter {

  private final RuleObject ruleObject;

  public DecisionDetailsRuleObjectXMLFormatter(final RuleObject ruleObject) {
    this.ruleObject = ruleObject;
  }

  /** The rule class, with an element for each argument and for the decision, if it has one. */
  public String formatAsDisplayXml(final Date asOf) {
    final StringBuilder xml = new StringBuilder("<DecisionDetails date=\"" + asOf
      + "\" ruleClass=\"" + ruleObject.getRuleClass().getName() + "\">");
    for (final CREOLERuleAttributeDtls attribute : ruleObject.getRuleClass().arguments()) {
      append(xml, attribute.name);
    }
    if (ruleObject.getRuleClass().attribute("decision") != null) {
      append(xml, "decision");
    }
    return xml.append("</DecisionDetails>").toString();
  }

  private void append(final StringBuilder xml, final String name) {
    xml.append('<').append(name).append('>').append(StringEscapeUtils.escapeXml10(
      String.valueOf(ruleObject.getAttributeValue(name).getValue()))).append("</").append(name)
      .append('>');
  }
}

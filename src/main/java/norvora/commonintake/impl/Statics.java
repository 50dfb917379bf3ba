package norvora.commonintake.impl;

import norvora.commonintake.facade.struct.ApplicationCaseEligibiltyRulesProgramIDAndReference;
import norvora.core.sl.infrastructure.assessment.impl.DecisionDetailsRuleObjectXMLFormatter;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.List;

/**
 * Statics class for Intake package
 *
 */
public final class Statics {
  /** Construct class */
  protected Statics() {
  }

  /**
   * Method to generate list of decision details for eligibility.
   *
   * @param session norvora.creole Session
   * @param applicationCaseCheckEligibility arguments rule object
   *
   *
   * @return decision details rule object list
   */
  public static List<RuleObject> determineEligibilityResult(final Session session,
    final RuleObject applicationCaseCheckEligibility) {
    final ApplicationCaseCheckEligibilityRuleObjectWrapper wrapper
    = new ApplicationCaseCheckEligibilityRuleObjectWrapper(applicationCaseCheckEligibility);

    final long caseID = wrapper.caseID();
    final List <ApplicationCaseEligibiltyRulesProgramIDAndReference> programDetailsList
    = wrapper.programDetailsList();

    final List<RuleObject> returnList = new ArrayList<RuleObject>();

    final ApplicationCaseEligibiltyRulesHelper applicationCaseEligibiltyRulesHelper
    = new ApplicationCaseEligibiltyRulesHelper();

    // The ruleset is chosen per case, so the same program reference can resolve to different rule
    // classes for different cases.
    final RuleSet clientRuleset
    = applicationCaseEligibiltyRulesHelper.getEligibilityCheckRuleset(caseID);

    // Program types whose reference has no class in the case's eligibility ruleset are skipped
    // without error, so the result can be shorter than the program list, or empty.
    for(final ApplicationCaseEligibiltyRulesProgramIDAndReference programDetails : programDetailsList) {


      final RuleClass programRuleClass = clientRuleset.findClass(programDetails.programTypeReference);

      if(programRuleClass != null) {
        // Rule object arguments go in the order case ID, then program ID.
        returnList.add(session.createRuleObject(programRuleClass,
          new Object[] { Long.valueOf(caseID), Long.valueOf(programDetails.programID)}));
      }
    }
    return returnList;
  }

  /**
   * Creates display form of requested data
   *
   * @param session compiler session
   * @param ruleObject rule objects containing program data
   * @return display form of requested data
   */
  public static String getDisplayXml(final Session session, final RuleObject ruleObject){

    final DecisionDetailsRuleObjectXMLFormatter xmlFormatter = new DecisionDetailsRuleObjectXMLFormatter(ruleObject);
    // Decision details are formatted as of the current date, so the same rule object can render
    // differently on different days.
    final String xmlString = xmlFormatter.formatAsDisplayXml(Date.getCurrentDate());
    return xmlString;

  }
}

/*
 * Wraps the rule object of the eligibility-check rule class and reads its attributes as typed
 * values through getValue. programResults wraps each per-program rule object once and caches that
 * list for later calls.
 */
package norvora.commonintake.impl;

import norvora.commonintake.facade.struct.ApplicationCaseEligibiltyRulesProgramIDAndReference;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides easy access to the attributes of the rule object for
 * 'ApplicationCaseCheckEligibilityRulesInterface'.
 *
 */
public class ApplicationCaseCheckEligibilityRuleObjectWrapper
  extends RuleObjectWrapper {

  /**
   * Stays null until programResults is first called, and then holds the built wrappers for the
   * life of this object.
   */
  private List<ApplicationCaseProgramRuleObjectWrapper> programResults;

  public ApplicationCaseCheckEligibilityRuleObjectWrapper(
    final RuleObject ruleObject) {

    super(ruleObject);
  }

  public List<ApplicationCaseProgramRuleObjectWrapper>
    programResults() {

    // Building only on the first call means every later call sees the same wrapper instances and
    // skips reading the attribute again.
    if (this.programResults == null) {
      final List<RuleObject> applicationCaseProgramRuleObjects =
        getValue(CommonIntakeConst.kProgramResultsAttribute);

      programResults =
        new ArrayList<ApplicationCaseProgramRuleObjectWrapper>();
      for (final RuleObject applicationCaseProgramRuleObject : applicationCaseProgramRuleObjects) {
        final ApplicationCaseProgramRuleObjectWrapper applicationCaseProgramRuleObjectWrapper =
          new ApplicationCaseProgramRuleObjectWrapper(
            applicationCaseProgramRuleObject);
        programResults.add(applicationCaseProgramRuleObjectWrapper);
      }
    }
    // Callers get a read-only view, so they cannot add or remove entries in the cached list.
    return Collections.unmodifiableList(this.programResults);
  }

  public List<ApplicationCaseEligibiltyRulesProgramIDAndReference>
    programDetailsList() {

    return getValue("programDetailsList");
  }

  public Long caseID() {

    return getValue("caseID");
  }

}

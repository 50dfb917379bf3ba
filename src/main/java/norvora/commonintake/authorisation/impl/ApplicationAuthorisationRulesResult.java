package norvora.commonintake.authorisation.impl;

import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.RuleObjectWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed view over the authorisation rule object produced by ApplicationAuthorisationRulesHelper.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class ApplicationAuthorisationRulesResult extends RuleObjectWrapper {

  /**
   * Rules attributes.
   */  
  private final static String PROGRAMS = "programs";
  
  /**
   * Constructor.
   * @param ruleObject the rule object to wrap
   */
  public ApplicationAuthorisationRulesResult(final RuleObject ruleObject) {
    super(ruleObject);
  }

  /**
   * Get the list of programs to authorise
   * @return List of Programs
   */
  public List<Program> getProgramsForAuthorisation() {

    List<Program> programs = new ArrayList<Program>();
    List<RuleObject> programRuleObjects;

    // A null "programs" value produces an empty list. Callers never get null, and a
    // CalculationException is rethrown as an unchecked exception.
    try {
      programRuleObjects = (List<RuleObject>) getValue(PROGRAMS);

      if (programRuleObjects == null) {

        return programs;
      }

    } catch (CalculationException calcEx) {

      throw new IllegalStateException(calcEx);
    }

    for (RuleObject programObject : programRuleObjects) {

      final Program program = new Program(programObject);
      if (program != null) {
        programs.add(program);
      }
    }

    return programs;
  }
  
}

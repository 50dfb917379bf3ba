/*
 * Helpers for the eligibility check: one resolves the rule set configured for an application case,
 * and the other turns program types into ID-and-reference structs.
 */
package norvora.commonintake.impl;

import norvora.commonintake.facade.struct.ApplicationCaseEligibiltyRulesProgramIDAndReference;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for Application case eligibility check
 * process and rules.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class ApplicationCaseEligibiltyRulesHelper {


  public RuleSet getEligibilityCheckRuleset(final Long caseID) {
    // The class has no injected fields, so its collaborators are fetched from the Guice injector
    // on each call.
    final ApplicationCaseDAO applicationCaseDAO = GuiceWrapper.getInjector().getInstance(ApplicationCaseDAO.class);
    final RuleSetManager ruleSetManager = GuiceWrapper.getInjector().getInstance(RuleSetManager.class);
    final ApplicationCase applicationCase = applicationCaseDAO.get(caseID);
    // The case's admin configuration names the rule set, and the enum's name() is the key passed
    // to readRuleSet.
    return ruleSetManager
      .readRuleSet(applicationCase.getApplicationCaseAdmin().getEligibilityCheckRuleset().name());
  }

  protected List<ApplicationCaseEligibiltyRulesProgramIDAndReference>
    getProgramDetails(final List<ProgramType> programList) {

    final List<ApplicationCaseEligibiltyRulesProgramIDAndReference> programDetailsList = new ArrayList<>();

    // Produces one struct per program, in list order; an empty list gives an empty result.
    for (final ProgramType programType : programList) {
      final ApplicationCaseEligibiltyRulesProgramIDAndReference programDetails = new ApplicationCaseEligibiltyRulesProgramIDAndReference();
      programDetails.programID = programType.getID();
      programDetails.programTypeReference = programType.getProgramTypeReference();
      programDetailsList.add(programDetails);
    }

    return programDetailsList;
  }

}

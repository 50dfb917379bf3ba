package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.propagator.impl.InEditEvidenceManager;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.DataStorage;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.hybrid.DataStorageChooser;
import norvora.creole.storage.hybrid.DataStorageType;
import norvora.creole.storage.hybrid.HybridDataStorage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.List;

/**
 * This class implements the 'ApplicationCaseCheckEligibility' interface which
 * performs the eligibility check against given programs for an Application
 * Case.
 *
 */
class ApplicationCaseCheckEligibilityImpl
  implements ApplicationCaseCheckEligibility {

  @Inject
  private EventDispatcherFactory<ApplicationCaseCheckEligibilityEvents> applicationCaseCheckEligibilityEventsDispatcher;

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private ApplicationCaseEligibilityResultDAO applicationCaseEligibilityResultDAO;

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private InEditEvidenceManager inEditEvidenceManager;

  @Override
  public void checkEligibility(final ApplicationCase applicationCase,
    final List<ProgramType> programTypeList)
    throws InformationalException, AppException {

    // fire pre event
    applicationCaseCheckEligibilityEventsDispatcher
      .get(ApplicationCaseCheckEligibilityEvents.class)
      .preCheckEligibility(applicationCase);

    // The rules finish before this method stores anything. The post event then runs after every
    // result has been inserted.
    final List<ApplicationCaseProgramRuleObjectWrapper> resultList =
      executeEligibilityRules(applicationCase, programTypeList);

    storeAndPopulateResults(applicationCase, resultList);

    // fire post event
    applicationCaseCheckEligibilityEventsDispatcher
      .get(ApplicationCaseCheckEligibilityEvents.class)
      .postCheckEligibility(applicationCase);
  }

  /**
   * Executes eligibility rules for an Application Case and creates an rule
   * object.
   *
   * @param applicationCase The ApplicationCase to perform check eligibility
   * on.
   *
   * @param programTypeList List of program types for which to check
   * eligibility
   *
   * @return List of rule object wrappers which place the results to be
   * persisted in a Java format for processing
   */
  protected List<ApplicationCaseProgramRuleObjectWrapper> executeEligibilityRules(
    final ApplicationCase applicationCase,
    final List<ProgramType> programTypeList) {

    // Load the interface which has the abstract rules on to construct the
    // rule class.
    final RuleSet ruleSet = ruleSetManager
      .readRuleSet("ApplicationCaseCheckEligibilityRulesInterface");
    // Retrieve the main rule class which encapsulates all of the rule items.
    final RuleClass mainClass =
      ruleSet.getClass("ApplicationCaseCheckEligibility");

    // Only objects of the main rule class stay in memory. isAssignableFrom also matches classes
    // that derive from it. Every other rule class uses database storage.
    final DataStorage storage = new HybridDataStorage(
      new InterpretedRuleObjectFactory(), new DataStorageChooser() {

        public DataStorageType
          chooseDataStorage(final RuleClass aRuleClass) {
          if (mainClass.isAssignableFrom(aRuleClass)) {
            // Rule objects of the main class are kept in memory only.
            return DataStorageType.IN_MEMORY;

          }

          return DataStorageType.DATABASE;
        }

      });
    // Create a new session using a factory and specifying that recalculation
    // will be prohibited.
    final Session session =
      Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(), storage);

    // Rules in this session read evidence changes that are still in edit, not only active
    // evidence.
    inEditEvidenceManager.setUsePendingEvidenceChanges(session, true);

    final ApplicationCaseEligibiltyRulesHelper applicationCaseEligibiltyRulesHelper =
      new ApplicationCaseEligibiltyRulesHelper();

    // The constructor arguments are positional: the case ID as a Long, then the program details
    // built from programTypeList. Their order must match the rule class.
    final RuleObject eligibiltyCheckRuleObject =
      session.createRuleObject(mainClass, new Object[] {
        applicationCase.getID(),
        applicationCaseEligibiltyRulesHelper
          .getProgramDetails(programTypeList)});

    // Create an rule object wrapper.
    final ApplicationCaseCheckEligibilityRuleObjectWrapper eligibilityCheckProgramListRuleObjectWrapper =
      new ApplicationCaseCheckEligibilityRuleObjectWrapper(
        eligibiltyCheckRuleObject);

    // The rule attribute is read only when programResults is first called.
    return eligibilityCheckProgramListRuleObjectWrapper.programResults();
  }

  /**
   * Store back the results of the eligibility decision.
   *
   * @param applicationCase The ApplicationCase to perform check eligibility
   * on.
   *
   * @param resultsList List of ApplicationCaseProgramRuleObjectWrapper objects that
   * have the results of the eligibility decision
   *
   * @throws InformationalException on informational validation
   */
  protected void storeAndPopulateResults(
    final ApplicationCase applicationCase,
    final List<ApplicationCaseProgramRuleObjectWrapper> resultsList)
    throws InformationalException {

    // store back the result and deduce eligibility.
    for (final ApplicationCaseProgramRuleObjectWrapper applicationCaseProgramRuleObjectWrapper : resultsList) {
      // Each program result gets a new row. Earlier results are not removed, so repeated checks
      // accumulate, and the DAO lists them newest first.
      final ApplicationCaseEligibilityResult applicationCaseEligibilityResult =
        applicationCaseEligibilityResultDAO.newInstance();
      applicationCaseEligibilityResult.setDecision(applicationCaseProgramRuleObjectWrapper
        .decision());
      applicationCaseEligibilityResult
        .setEntitlement(applicationCaseProgramRuleObjectWrapper
          .entitlement());
      applicationCaseEligibilityResult.setApplicationCase(applicationCase);
      final ProgramType program =
        programTypeDAO.get(applicationCaseProgramRuleObjectWrapper
          .programID());

      applicationCaseEligibilityResult.setProgram(program);
      final String displayXml =
        applicationCaseProgramRuleObjectWrapper.displayResult();
      // getBytes with no charset uses the JVM default encoding, so the stored bytes depend on that
      // setting.
      final byte[] xmlArray = displayXml.getBytes();
      // The result is inserted only after decision, entitlement, case and program have all been
      // set.
      applicationCaseEligibilityResult.insert(xmlArray);
    }
  }
}

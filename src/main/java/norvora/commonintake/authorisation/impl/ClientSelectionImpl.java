/*
 * Works out which clients a program application or an outcome plan covers, choosing by a client
 * selection strategy: every active case member, the output of a configured rule set, or a list the
 * user supplied. Both public methods branch on that strategy. On the rules path the method reads
 * the rule set named on the program type or on the application case admin. It then picks the first
 * class that derives from an abstract clients class in a configurable interface rule set, runs it
 * in a fresh rule session over the application case ID, and turns the returned IDs into concern
 * roles. Product delivery results must name a primary client, or a validation error is thrown.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ProgramTypeValidationHelper;
import norvora.commonintake.message.impl.AUTHORISATIONExceptionCreator;
import norvora.core.impl.EnvVars;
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
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Client selection implementation class.
 *
 */
class ClientSelectionImpl implements ClientSelection {

  @Inject
  private ProgramTypeValidationHelper programTypeValidationHelper;

  @Inject
  private RuleSetManager ruleSetManager;

  /**
   * Supplies the ProductDeliveryClients object that the configured-product paths fill or return.
   */
  @Inject
  private Provider<ProductDeliveryClients> pdClientsProvider;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private Provider<OutcomePlanClientsSelectionResult> opClientsProvider;

  /**
   * Makes evidence that is still being edited visible to the rule sessions built in this class.
   */
  @Inject
  private InEditEvidenceManager inEditEvidenceManager;

  /**
   * {@inheritDoc}
   */
  @Override
  public ProductDeliveryClients getProductDeliveryClients(
    final IntakeProgramApplication intakeProgramApplication,
    final ApplicationCase applicationCase,
    final ProductDeliveryClients userSelectedClients)
    throws InformationalException {

    // Cross-entity validation of the program type runs first, and any error it records ends the
    // call before a strategy is read.
    validateStrategy(intakeProgramApplication);

    // A program type with no configured product gets an unfilled clients object from the provider,
    // which skips both the strategy and the primary-client check.
    if (!programTypeValidationHelper
      .isProductConfigured(intakeProgramApplication)) {
      return pdClientsProvider.get();
    }

    final CLIENTSELECTIONSTRATEGYEntry strategy =
      intakeProgramApplication.getProgramType().getClientSelectionStrategy();
    // ALLCLIENTS and RULES compute the clients and then require a primary client. USERSELECTION
    // only checks the caller's object. Any other strategy returns a new, empty
    // ProductDeliveryClients with no check.
    if (strategy.equals(CLIENTSELECTIONSTRATEGYEntry.ALLCLIENTS)) {
      final ProductDeliveryClients productDeliveryClients = getAllClients(
        applicationCase);
      validatePrimaryClient(productDeliveryClients);
      return productDeliveryClients;
    } else if (strategy.equals(CLIENTSELECTIONSTRATEGYEntry.RULES)) {
      final ProductDeliveryClients productDeliveryClients =
        executeClientRules(applicationCase, intakeProgramApplication);
      validatePrimaryClient(productDeliveryClients);
      return productDeliveryClients;
    } else if (strategy.equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {
      validatePrimaryClient(userSelectedClients);
      return userSelectedClients;
    } else {
      return new ProductDeliveryClients();
    }
  }

  /**
   * Validate if a primary client has been provided.
   *
   * @param productDeliveryClients The clients.
   * @throws InformationalException When errors occur.
   */
  private void validatePrimaryClient(
    final ProductDeliveryClients productDeliveryClients)
    throws InformationalException {
    boolean throwValidation = false;
    // This first call only probes for a null argument. If productDeliveryClients is null, the
    // NullPointerException is caught and flagged, and the short-circuit on the next check keeps
    // the second call from running on null.
    try {
      productDeliveryClients.getPrimaryClient();
    } catch (final NullPointerException e) {
      throwValidation = true;
    }

    if (throwValidation || productDeliveryClients.getPrimaryClient() == null) {
      // One error is queued and failIfErrorsExist throws it at once, so a missing primary client
      // ends the caller's processing.
      ValidationHelper.addValidationError(
        AUTHORISATIONExceptionCreator.ERR_NO_PRIMARY_CLIENT_SPECIFIED());
      ValidationHelper.failIfErrorsExist();
    }
  }

  /**
   * Execute client selection rules.
   *
   * @param applicationCase Application case.
   * @param intakeProgramApplication Program application.
   * @return Product delivery clients selected by the rules.
   */
  private ProductDeliveryClients executeClientRules(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication) {

    // The rule set to run is named by the client selection rule set code on the program type.
    final RuleSet ruleSet =
      ruleSetManager
        .readRuleSet(intakeProgramApplication.getProgramType()
          .getClientSelectionRuleset().name());

    final Set<? extends RuleClass> classes = ruleSet.classes();
    final Iterator<? extends RuleClass> classesIterator = classes.iterator();
    // The product delivery interface rule set (flag false) supplies the abstract base class. The
    // first class in the set's iteration order that derives from it is the one run, so a rule set
    // with two such classes gives a pick that depends on that order.
    final RuleClass clientAbstractClass =
      getClientAbstractBaseClass(false);
    RuleClass classToInvoke = null;
    while (classesIterator.hasNext()) {
      final RuleClass ruleClass = classesIterator.next();
      if (clientAbstractClass.isAssignableFrom(ruleClass)) {
        classToInvoke = ruleClass;
        break;
      }
    }

    if (classToInvoke != null) {
      // Rule objects of client classes are kept in memory for this session, and all other rule
      // classes use database storage.
      final DataStorage storage = new HybridDataStorage(
        new InterpretedRuleObjectFactory(), new DataStorageChooser() {

          @Override
          public DataStorageType chooseDataStorage(
            final RuleClass ruleClass) {

            if (clientAbstractClass.isAssignableFrom(ruleClass)) {
              return DataStorageType.IN_MEMORY;
            } else {
              return DataStorageType.DATABASE;
            }
          }
        });

      // Each call builds its own session, so no rule objects are shared between selections.
      final Session session = Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(), storage);

      // Pending evidence changes are made visible to the session before any rule object is created
      // in it.
      inEditEvidenceManager.setUsePendingEvidenceChanges(session, true);

      final RuleObject clientRuleObject =
        session.createRuleObject(classToInvoke, new Object[] {});
      final CaseHeader caseHeader =
        caseHeaderDAO.get(applicationCase.getID());
      // The application case ID is the rule object's input, and it is specified before the wrapper
      // below reads the primary and additional clients.
      clientRuleObject.getAttributeValue("applicationCaseID")
        .specifyValue(applicationCase.getID());

      final SampleClientSelectionRulesResult result =
        new SampleClientSelectionRulesResult(clientRuleObject);

      final ProductDeliveryClients clients = pdClientsProvider.get();

      clients.setPrimaryClient(result.getPrimaryClient());

      final List<ConcernRole> concernRoleList = new ArrayList<>();

      // Each additional client ID the rules return is read back as a ConcernRole, in the rules'
      // order. For example, IDs 101 and 102 give a two-entry list, and a repeated ID adds the same
      // role twice.
      for (final Long value : result.getAdditionalClients()) {
        final ConcernRole concernRole = concernRoleDAO.get(value);
        concernRoleList.add(concernRole);
      }
      clients.setAdditionalClients(concernRoleList);

      return clients;

    }
    // When no class in the rule set derives from the abstract base, an empty result is returned,
    // and the caller's primary-client check then runs on it.
    return new ProductDeliveryClients();
  }

  /**
   * Add all clients to the list of clients.
   *
   * @param applicationCase Application case.
   * @return Product delivery clients.
   */
  private ProductDeliveryClients
    getAllClients(final ApplicationCase applicationCase) {

    // Only active case members count. The member whose role type is PRIMARY becomes the primary
    // client, and every other member becomes an additional client. If several PRIMARY roles are
    // active, the last in list order wins; if none is active, the primary client is left unset.
    final List<CaseParticipantRole> roles =
      applicationCase.listActiveCaseMembers();

    final List<ConcernRole> additionalClients = new ArrayList<>();

    final ProductDeliveryClients productDeliveryClients =
      pdClientsProvider.get();

    for (final CaseParticipantRole role : roles) {
      if (role.getType().equals(CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
        productDeliveryClients.setPrimaryClient(role.getConcernRole());
        continue;
      }

      additionalClients.add(role.getConcernRole());
    }

    productDeliveryClients.setAdditionalClients(additionalClients);
    return productDeliveryClients;
  }

  /**
   * Get the client selection interface rule set name.
   *
   *
   * @return Interface rule set name
   */
  private String getInterfaceRulesetName(final boolean isOutcomePlanRuleSet) {
    // The outcome plan flag picks which configuration property names the interface rule set. An
    // unset or empty property falls back to a built-in default name.
    if (!isOutcomePlanRuleSet) {
      String ruleSetName =
        Configuration.getProperty(EnvVars.ENV_CLIENT_SELECTION_INTERFACE_RULESET_NAME);

      if (StringUtil.isNullOrEmpty(ruleSetName)) {
        ruleSetName = "SampleClientSelectionInterfaceRuleSet"; //$NON-NLS-1$
      }
      return ruleSetName;
    } else {
      String ruleSetName =
        Configuration.getProperty(EnvVars.ENV_OUTCOME_PLAN_CLIENT_SELECTION_INTERFACE_RULESET_NAME);

      if (StringUtil.isNullOrEmpty(ruleSetName)) {
        ruleSetName = "OutcomePlanClientSelectionInterfaceRuleSet"; //$NON-NLS-1$
      }
      return ruleSetName;
    }
  }

  /**
   * Get the client selection rule class name.
   *
   *
   * @return Clients rule class name
   */
  private String getClientsRuleClassName() {
    // The same abstract class name, configurable with a built-in default, is looked up in both the
    // product delivery and the outcome plan interface rule sets.
    String ruleClassName =
      Configuration.getProperty(EnvVars.ENV_CLIENT_SELECTION_RULECLASS_NAME);

    if (StringUtil.isNullOrEmpty(ruleClassName)) {
      ruleClassName = "AbstractClients"; //$NON-NLS-1$
    }
    return ruleClassName;
  }

  /**
   * Obtain the client abstract base class.
   *
   * @return Abstract Class
   */
  private RuleClass getClientAbstractBaseClass(final boolean isOutcomePlanClientRuleSet) {

    // executeClientRules passes false and executeOutcomePlanClientRules passes true, so each path
    // finds the abstract clients class in its own interface rule set.
    final RuleSet ruleSet =
      ruleSetManager.readRuleSet(getInterfaceRulesetName(isOutcomePlanClientRuleSet));
    return ruleSet.findClass(getClientsRuleClassName());
  }

  /**
   * Validate the provided strategy.
   *
   * @param intakeProgramApplication Program.
   * @throws InformationalException When errors occur.
   */
  private void
    validateStrategy(final IntakeProgramApplication intakeProgramApplication)
      throws InformationalException {

    // Errors from this validation are only queued; failIfErrorsExist turns any of them into the
    // thrown InformationalException.
    programTypeValidationHelper
      .crossEntityValidate(intakeProgramApplication.getProgramType());

    ValidationHelper.failIfErrorsExist();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public OutcomePlanClientsSelectionResult getOutcomePlanClients(
    final IntakeProgramApplication intakeProgramApplication,
    final ApplicationCase applicationCase,
    final List<ConcernRole> userSelectedClients,
    final boolean createNew) throws InformationalException {

    CLIENTSELECTIONSTRATEGYEntry clientStrategy = null;

    // Without a program application, the strategy comes from the application case's admin record,
    // so applicationCase must then be non-null.
    if (intakeProgramApplication != null) {
      clientStrategy = intakeProgramApplication.getProgramType()
        .getClientSelectionOPStrategy();
    } else {
      clientStrategy =
        applicationCase.getApplicationCaseAdmin().getClientSelectionStrategy();
    }

    // The result starts empty, so a strategy that matches none of the branches returns an empty
    // result.
    OutcomePlanClientsSelectionResult outcomePlanClientsSelectionResult =
      new OutcomePlanClientsSelectionResult();

    if (clientStrategy.equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {
      // An empty user selection is an error only when a new plan is being created; otherwise the
      // empty list is stored as the selection.
      if (userSelectedClients.isEmpty() && createNew) {
        ValidationHelper.addValidationError(AUTHORISATIONExceptionCreator
          .ERR_FV_ATLEAST_ONE_CLIENT_MUST_BE_SELECTED());
      } else {
        outcomePlanClientsSelectionResult.setClients(userSelectedClients);
      }
    } else if (clientStrategy.equals(CLIENTSELECTIONSTRATEGYEntry.ALLCLIENTS)) {
      // Unlike the product delivery path, every active case member goes into one list and no
      // primary client is set.
      outcomePlanClientsSelectionResult =
        getAllClientsForOutcomePlan(applicationCase);
    } else if (clientStrategy.equals(CLIENTSELECTIONSTRATEGYEntry.RULES)) {
      outcomePlanClientsSelectionResult =
        executeOutcomePlanClientRules(applicationCase,
          intakeProgramApplication);
    }

    // Throws if the user-selection error above, or any other queued error, exists.
    ValidationHelper.failIfErrorsExist();

    return outcomePlanClientsSelectionResult;
  }

  /**
   * Retrieve all clients for outcome plan strategy.
   *
   * @param applicationCase Application case.
   * @return List of all clients
   */
  private OutcomePlanClientsSelectionResult
    getAllClientsForOutcomePlan(final ApplicationCase applicationCase) {

    final List<CaseParticipantRole> roles =
      applicationCase.listActiveCaseMembers();

    final List<ConcernRole> outcomePlanClients = new ArrayList<>();

    final OutcomePlanClientsSelectionResult outcomePlanClientsSelectionResult =
      opClientsProvider.get();

    for (final CaseParticipantRole role : roles) {
      outcomePlanClients.add(role.getConcernRole());
    }

    outcomePlanClientsSelectionResult.setClients(outcomePlanClients);

    return outcomePlanClientsSelectionResult;
  }

  /**
   * Execute rules for outcome plan client strategy rules.
   *
   * @param applicationCase Application Case
   * @param intakeProgramApplication Program application
   * @return Outcome plan client selection result
   */
  private OutcomePlanClientsSelectionResult
    executeOutcomePlanClientRules(final ApplicationCase applicationCase,
      final IntakeProgramApplication intakeProgramApplication) {

    RuleSet ruleSet = null;

    // The rule set name comes from the application case admin when no program application is
    // given, and from the program type's outcome plan rule set otherwise.
    if (intakeProgramApplication == null) {
      ruleSet = ruleSetManager
        .readRuleSet(applicationCase.getApplicationCaseAdmin()
          .getClientSelectionRuleset().name());
    } else {
      ruleSet = ruleSetManager
        .readRuleSet(intakeProgramApplication.getProgramType()
          .getClientSelectionOPRuleset().name());
    }

    final Set<? extends RuleClass> classes = ruleSet.classes();
    final Iterator<? extends RuleClass> classesIterator = classes.iterator();
    // Uses the outcome plan interface rule set, so outcome plan rules must derive from the
    // abstract clients class defined there.
    final RuleClass clientAbstractClass =
      getClientAbstractBaseClass(true);

    RuleClass classToInvoke = null;
    while (classesIterator.hasNext()) {
      final RuleClass ruleClass = classesIterator.next();
      if (clientAbstractClass.isAssignableFrom(ruleClass)) {
        classToInvoke = ruleClass;
        break;
      }
    }

    if (classToInvoke != null) {
      // Session setup is the same as in executeClientRules: client objects in memory, other
      // classes from the database, and pending evidence visible.
      final DataStorage storage = new HybridDataStorage(
        new InterpretedRuleObjectFactory(), new DataStorageChooser() {

          @Override
          public DataStorageType chooseDataStorage(
            final RuleClass ruleClass) {

            if (clientAbstractClass.isAssignableFrom(ruleClass)) {
              return DataStorageType.IN_MEMORY;
            } else {
              return DataStorageType.DATABASE;
            }
          }
        });

      final Session session = Session_Factory.getFactory().newInstance(
        new RecalculationsProhibited(), storage);

      inEditEvidenceManager.setUsePendingEvidenceChanges(session, true);

      final RuleObject clientRuleObject =
        session.createRuleObject(classToInvoke, new Object[] {});
      clientRuleObject.getAttributeValue("applicationCaseID") //$NON-NLS-1$
        .specifyValue(applicationCase.getID());

      final OutcomePlanClientSelectionRulesResult result =
        new OutcomePlanClientSelectionRulesResult(clientRuleObject);

      final OutcomePlanClientsSelectionResult clients =
        opClientsProvider.get();

      final List<ConcernRole> concernRoleList = new ArrayList<>();

      // Client IDs from the rules become concern roles in the same order, with no primary client
      // singled out.
      for (final Long value : result.getClients()) {
        final ConcernRole concernRole = concernRoleDAO.get(value);
        concernRoleList.add(concernRole);
      }
      clients.setClients(concernRoleList);

      return clients;
    }

    // When no rule class matches, an empty result is returned, and getOutcomePlanClients passes it
    // on after its error check.
    return new OutcomePlanClientsSelectionResult();

  }

}

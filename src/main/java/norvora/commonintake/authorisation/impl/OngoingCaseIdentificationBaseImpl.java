package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.message.impl.AUTHORISATIONExceptionCreator;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is a base class for ongoing case identification that will
 * be used for adding application under intake taxonomy. Delegates to
 * the implementation registered for the configured integrated case strategy.
 *
 */
class OngoingCaseIdentificationBaseImpl
  extends OngoingCaseIdentificationBase {

  /**
   * Keyed by integrated case strategy. Each public method below delegates to the entry for the
   * relevant strategy, and a strategy with no entry is reported as a validation error.
   */
  @Inject
  Map<INTEGRATEDCASESTRATEGYEntry, OngoingCaseIdentificationBase> integratedCaseStrategyMap;
  @Inject
  private Provider<AuthorisationResult> authorisationResultProvider;

  /**
   * Get Existing Cases using the implementation registered for the given
   * integrated case strategy.
   * @param applicationCase
   *        - Application Case
   * @param integratedCaseStrategy
   *        - Integrated Case Strategy
   * @param productCategory
   *        - Product Category
   * @return List of available Cases
   */
  @Override
  public List<CaseHeader> getExistingCases(ApplicationCase applicationCase,
    INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    List<CaseHeader> caseHeader = new ArrayList<>();
    OngoingCaseIdentificationBase ongoingCaseIdentificationBase =
      integratedCaseStrategyMap.get(integratedCaseStrategy);

    if (null != ongoingCaseIdentificationBase) {
      return ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        integratedCaseStrategy, productCategory);
    } else {
      // The strategy has no registered implementation. The error is recorded and failIfErrorsExist
      // then raises it, so the empty list below is only a fallback value.
      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator.ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY(
          integratedCaseStrategy.getCodeTableItemIdentifier()));

      ValidationHelper.failIfErrorsExist();
    }
    return caseHeader;
  }

  /**
   * Get Authorisation URI for Program and Integrated Case both.
   * @param applicationCase
   *        - Application Case
   * @param intakeProgramApplication
   *        - Program Application
   * @return ClientURI representing the authorisation page
   */
  @Override
  public ClientURI getAuthorisationURI(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

    ClientURI clientURI = null;
    // The outcome plan strategy counts as enabled for any value other than NOT_SPECIFIED.
    OUTCOMEPLANSTRATEGYEntry opStrategy = intakeProgramApplication
      .getProgramType().getOutcomePlanStrategy();
    boolean opStrategyEnabled =
      !OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED.getCode()
        .equals(opStrategy.getCode());

    // Order matters: application-level program authorisation wins over an enabled outcome plan
    // strategy, which in turn wins over the integrated case strategy. Only the last branch needs a
    // registered delegate.
    if (applicationCase.getApplicationCaseAdmin().getProgramAuthorizationStrategy()
        .equals(PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)) {
      // programs are authorised at application level
      clientURI = new ClientURI("ProgramAuthorisation_notConfigured");
    } else if (opStrategyEnabled) {
      clientURI =
        getOPProgramAuthorisationURI(applicationCase, intakeProgramApplication);
    } else {
      INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy =
        intakeProgramApplication.getProgramType().getIntegratedCaseStrategy();
      OngoingCaseIdentificationBase ongoingCaseIdentificationBase =
        integratedCaseStrategyMap.get(integratedCaseStrategy);

      if (null != ongoingCaseIdentificationBase) {
        // The delegate's URI is returned directly and clientURI is not used.
        return ongoingCaseIdentificationBase.getAuthorisationURI(applicationCase,
          intakeProgramApplication);
      } else {
        ValidationHelper
          .addValidationError(AUTHORISATIONExceptionCreator.ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY(
            integratedCaseStrategy.getCodeTableItemIdentifier()));

        ValidationHelper.failIfErrorsExist();
      }
    }
    return clientURI;
  }

  /**
   * An appropriate {@link CaseHeader} is to be selected for the
   * {@link ApplicationCase}.
   * @param applicationCase
   *        - Application Case
   * @param integratedCaseStrategy
   *        - Integrated Case Strategy
   * @param productCategory
   *        - Product Category
   * @return {@link AuthorisationResult} containing the selected
   *         {@link CaseHeader} and flags
   *         indicating whether the {@link CaseHeader}
   *         represents Existing Case or Newly Created Case and also if no
   *         case could be found.
   */
  @Override
  public AuthorisationResult getCaseForStraightThroughProcess(
    ApplicationCase applicationCase,
    INTEGRATEDCASESTRATEGYEntry integratedCaseStrategy,
    PRODUCTCATEGORYEntry productCategory)
    throws AppException, InformationalException {

    // A delegate's result is returned as is. This instance is only the fallback after the
    // validation failure below.
    AuthorisationResult authorisationResult =
      authorisationResultProvider.get();

    OngoingCaseIdentificationBase ongoingCaseIdentificationBase =
      integratedCaseStrategyMap.get(integratedCaseStrategy);

    if (null != ongoingCaseIdentificationBase) {
      return ongoingCaseIdentificationBase.getCaseForStraightThroughProcess(
        applicationCase, integratedCaseStrategy, productCategory);
    } else {
      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator.ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY(
          integratedCaseStrategy.getCodeTableItemIdentifier()));

      ValidationHelper.failIfErrorsExist();
    }
    return authorisationResult;
  }

  /**
   * Get Authorisation URI for the application case.
   * @param applicationCase
   *        - Application Case
   */
  @Override
  public ClientURI getAuthorisationURI(ApplicationCase applicationCase)
    throws AppException, InformationalException {

    ClientURI clientURI = null;
    // get strategy
    INTEGRATEDCASESTRATEGYEntry strategy = applicationCase
      .getApplicationCaseAdmin().getIntegratedCaseStrategy();
    // The lookup is done before the outcome plan check, but it is only used, and only required,
    // when the outcome plan strategy is NOT_SPECIFIED.
    OngoingCaseIdentificationBase ongoingCaseIdentificationBase =
      integratedCaseStrategyMap.get(strategy);

    OUTCOMEPLANSTRATEGYEntry opStrategy = applicationCase
      .getApplicationCaseAdmin().getOutcomePlanStrategy();
    boolean opStrategyEnabled =
      !OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED.getCode()
        .equals(opStrategy.getCode());

    // Unlike the program overload, there is no application-level check here; an enabled outcome
    // plan strategy alone decides the page.
    if (opStrategyEnabled) {
      clientURI = getOPAuthorisationURI(applicationCase);
    } else if (null != ongoingCaseIdentificationBase) {
      // invoke accordingly
      clientURI =
        ongoingCaseIdentificationBase.getAuthorisationURI(applicationCase);
    } else {
      // throw error
      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator.ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY(
          strategy.getCodeTableItemIdentifier()));

      ValidationHelper.failIfErrorsExist();
    }
    return clientURI;
  }

  /**
   * For example, an application case with ID 101 gives ApplicationAuthorisation_forICAndOP with
   * the parameter caseID set to 101.
   */
  private ClientURI
    getOPAuthorisationURI(ApplicationCase applicationCase) {
    ClientURI opClientURI =
      new ClientURI("ApplicationAuthorisation_forICAndOP");
    opClientURI.appendParam("caseID",
      String.valueOf(applicationCase.getID()));
    return opClientURI;
  }

  /**
   * caseID is added first, then programID, both as decimal strings; for example 101 and 7.
   */
  private ClientURI getOPProgramAuthorisationURI(
    ApplicationCase applicationCase,
    IntakeProgramApplication program) {
    ClientURI opClientURI =
      new ClientURI("ProgramAuthorisation_forICAndOP");
    opClientURI.appendParam("caseID",
      String.valueOf(applicationCase.getID()));
    opClientURI.appendParam("programID",
      String.valueOf(program.getID()));
    return opClientURI;
  }

}

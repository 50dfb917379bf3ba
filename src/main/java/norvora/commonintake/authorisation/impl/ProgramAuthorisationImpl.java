/*
 * Authorises or denies an intake program application. All three authorise overloads go through
 * authoriseProgram. That method accepts only Pending or AuthorizationFailed programs, resolves the
 * product delivery clients, and then hands off to startDeferredAuthorisation. That step stores the
 * request as a WMAuthorisationInstanceData record and starts a deferred PROGRAMAUTHORIZATION
 * process keyed by the record's ID, so the authorisation itself runs later. Deny stores a
 * ProgramDenial record, denies the application, stops its timer and refreshes the status of the
 * first associated application case.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationTimerHelper;
import norvora.commonintake.message.impl.AUTHORISATIONExceptionCreator;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.intf.DeferredProcessing;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

class ProgramAuthorisationImpl implements ProgramAuthorisation {

  @Inject
  private AuthorisationHelper authorisationHelper;

  @Inject
  private ProgramDenialDAO programDenialDAO;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ApplicationTimerHelper applicationTimerHelper;

  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  @Inject
  private UserDAO userDAO;

  @Inject
  private ClientSelection clientSelection;

  @Inject
  private EventDispatcherFactory<ProgramAuthorisationDeferringEvents> programAuthorisationDeferringEventsDispatcher;

  @Override
  public void authorise(final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    CaseHeader caseHeader, ProductDeliveryClients productDeliveryClients,
    String comments) throws AppException, InformationalException {

    // Passing null for the outcome plan makes startDeferredAuthorisation compute createNew as
    // true, and the outcome plan clients are left to client selection.
    authoriseProgram(applicationCase, intakeProgramApplication, caseHeader,
      null, productDeliveryClients, null, comments);

  }

  @Override
  public void authorise(final ApplicationCase applicationCase,
    final IntakeProgramApplication intakeProgramApplication,
    ProductDeliveryClients productDeliveryClients, String comments)
    throws AppException, InformationalException {

    // With no integrated case, the instance data's integrated case is never set.
    authoriseProgram(applicationCase, intakeProgramApplication, null, null,
      productDeliveryClients, null, comments);

  }

  /**
   * Shared path for every authorise overload; a null integratedCase, outcomePlan or
   * outcomePlanClients means the caller did not supply one.
   */
  private void authoriseProgram(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    CaseHeader integratedCase, CaseHeader outcomePlan,
    ProductDeliveryClients productDeliveryClients,
    List<ConcernRole> outcomePlanClients, String comments)
    throws InformationalException, AppException {

    // Only programs with status Pending or AuthorizationFailed may be
    // authorised.
    if (!(intakeProgramApplication.getLifecycleState()
      .equals(IntakeProgramApplicationStatusEntry.PENDING)
      || intakeProgramApplication.getLifecycleState()
        .equals(IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED))) {
      // For example, an Approved or Denied program reaches this branch; failIfErrorsExist then
      // throws, so no state change and no deferred process happen.
      ValidationHelper
        .addValidationError(AUTHORISATIONExceptionCreator
          .ERR_CANNOT_AUTHORISE_DISPOSED_PROGRAM());
      ValidationHelper.failIfErrorsExist();
    }

    if (authCallbackHandler
      .isAuthorisationResilienceApplicable(applicationCase)) {
      // Moves the application into authorisation under optimistic locking with its current version
      // number, and resets the case status before the deferred work starts.
      intakeProgramApplication
        .beginAuthorization(intakeProgramApplication.getVersionNo());
      applicationCase.resetApplicationCaseStatus();
    }

    // Client selection may return a different set from the caller's argument; the resolved set is
    // the one stored for the deferred process.
    final ProductDeliveryClients pdClients =
      clientSelection.getProductDeliveryClients(intakeProgramApplication,
        applicationCase, productDeliveryClients);

    startDeferredAuthorisation(applicationCase, intakeProgramApplication,
      integratedCase, outcomePlan, comments, pdClients, outcomePlanClients);
  }

  /**
   * The steps run in this order for a reason: listeners are notified first, then the instance data
   * is inserted, and only then is the process started, because the process is keyed by the
   * inserted record's ID.
   */
  private void startDeferredAuthorisation(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    CaseHeader integratedCase, CaseHeader outcomePlan, String comments,
    ProductDeliveryClients pdClients, List<ConcernRole> outcomePlanClients)
    throws AppException, InformationalException {

    programAuthorisationDeferringEventsDispatcher
      .get(ProgramAuthorisationDeferringEvents.class)
      .preDeferredAuthorisation(applicationCase, intakeProgramApplication);

    WMAuthorisationInstanceData instanceData =
      wmAuthorisationInstanceDataDAO.newInstance();

    // True exactly when no outcome plan was supplied, which tells client selection to pick clients
    // for a new plan.
    final boolean createNew = (outcomePlan == null) ? true : false;

    OutcomePlanClientsSelectionResult outcomePlanClientsList =
      clientSelection.getOutcomePlanClients(intakeProgramApplication,
        applicationCase, outcomePlanClients, createNew);

    instanceData.setApplicationCase(applicationCase);
    instanceData.setComments(comments);
    instanceData.setIntakeProgramApplication(intakeProgramApplication);

    if (integratedCase != null) {
      instanceData.setIntegratedCase(integratedCase);
    }

    if (outcomePlan != null) {
      instanceData.setOutcomePlan(outcomePlan);
    }

    // If selection returns null, the outcome plan clients stay unset on the record.
    if (outcomePlanClientsList != null) {
      instanceData.setOutcomePlanClients(outcomePlanClientsList);
    }

    instanceData.setProductDeliveryClients(pdClients);
    // Records the user who runs the current transaction as the requester.
    instanceData
      .setUser(userDAO.get(TransactionInfo.getProgramUser()));
    // Must come before getID below, which supplies the key for the deferred process.
    instanceData.insert();

    final DeferredProcessing deferredProcessingObj =
      DeferredProcessingFactory.newInstance();

    // The error handler is named by its class name string, so renaming or moving that class must
    // be mirrored here.
    deferredProcessingObj.startProcess(
      "PROGRAMAUTHORIZATION", instanceData.getID(),
      "norvora.commonintake.authorisation.impl.AuthorisationErrorHandler");
  }

  @Override
  public void authorise(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    CaseHeader integratedCase, CaseHeader outcomePlan,
    ProductDeliveryClients productDeliveryClients,
    List<ConcernRole> outcomePlanClients, String comments)
    throws AppException, InformationalException {

    authoriseProgram(applicationCase, intakeProgramApplication,
      integratedCase, outcomePlan, productDeliveryClients, outcomePlanClients,
      comments);
  }

  @Override
  public void deny(IntakeProgramApplicationDenialReasonEntry denialReason,
    IntakeProgramApplication intakeProgramApplication, String comments,
    int versionNo) throws AppException, InformationalException {

    ProgramDenial programDenial = programDenialDAO.newInstance();

    programDenial.setComments(comments);
    programDenial.setIntakeProgramApplication(intakeProgramApplication);
    programDenial.setDenialReason(denialReason);

    List<Long> cases = intakeProgramApplication.listAssociatedCases();
    // At least one associated case is required, because get(0) on an empty list throws
    // IndexOutOfBoundsException.
    ApplicationCase applicationCase =
      applicationCaseDAO.get(cases.get(0));

    // The denial record is inserted before the application's own state changes.
    programDenial.insert();

    // The caller's versionNo is used for the optimistic lock on the application.
    intakeProgramApplication.deny(versionNo, denialReason);
    applicationTimerHelper
      .stopTimerForIntakeProgram(intakeProgramApplication);

    // Runs last so that the case status check sees the program already denied and its timer
    // stopped.
    authorisationHelper.checkAndUpdateApplicationCaseStatus(applicationCase);
  }

}

package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCase;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.intf.DeferredProcessing;
import norvora.util.persistence.helper.EventDispatcherFactory;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

/**
 * Queues authorisation of an application case as a deferred process. Each overload stores a
 * WMAuthorisationInstanceData record and starts "APPLICATIONAUTHORIZATION" keyed by that record's
 * ID.
 */
class ApplicationAuthorisationImpl implements ApplicationAuthorisation {

  @Inject
  private UserDAO userDAO;

  @Inject
  private WMAuthorisationInstanceDataDAO wmAuthorisationInstanceDataDAO;

  @Inject
  private AuthorisationCallbackHandler authCallbackHandler;

  @Inject
  private CICoreAbstraction ciCoreAbstraction;
  
  @Inject
  private EventDispatcherFactory<ApplicationAuthorisationDeferringEvents> applicationAuthorisationDeferringEventsDispatcher;
  
  @Inject
  private ClientSelection clientSelection;

  @Override
  public void authorise(ApplicationCase applicationCase,
      CaseHeader icCaseHeader, CaseHeader opCaseHeader, String comments,
      List<ConcernRole> outcomePlanClients)
      throws AppException, InformationalException {

    ApplicationAuthorisationDeferringEvents applicationAuthorisationDeferringEvents =
        applicationAuthorisationDeferringEventsDispatcher.get(ApplicationAuthorisationDeferringEvents.class);

    // Listeners get the pre-deferred event before the case is marked in progress and before
    // evidence is validated.
    applicationAuthorisationDeferringEvents.preDeferredAuthorisation(applicationCase);
    
    applicationCase.setApplicationToAuthorisationInProgress();

    // If validation throws, no instance data is inserted and no deferred process is started.
    ciCoreAbstraction.validateEvidence(applicationCase);

    // Create additional authorisation instance data.
    WMAuthorisationInstanceData data =
        wmAuthorisationInstanceDataDAO.newInstance();

    // Calculate the new set of outcome plan clients using contextual data
    boolean createNew = (opCaseHeader == null);
    // createNew is true only when no outcome plan header was supplied. The first argument is
    // always null here.
    final OutcomePlanClientsSelectionResult outcomePlanClientsList = clientSelection
        .getOutcomePlanClients(null, applicationCase, outcomePlanClients,
            createNew);

    // Set application case details.
    data.setApplicationCase(applicationCase);
    data.setComments(comments);

    // Set the IC Case if one has been passed in
    if (icCaseHeader != null) {
      data.setIntegratedCase(icCaseHeader);
    }

    // Set the Outcome Plan if one has been passed in
    if (opCaseHeader != null) {
      data.setOutcomePlan(opCaseHeader);
    }

    // Set the Outcome Plan clients list if one been calculated
    if (outcomePlanClientsList != null) {
      // A null selection result leaves the outcome plan clients unset on the record.
      data.setOutcomePlanClients(outcomePlanClientsList);
    }
    // set the User ID
    data.setUser(userDAO.get(TransactionInfo.getProgramUser()));

    // Now insert the data to the database.
    data.insert();

    DeferredProcessing deferredProcessingObj =
        DeferredProcessingFactory.newInstance();

    // The process is keyed by the ID generated on insert, so data.insert() must run first. The
    // error handler is named by a string, so renaming that class would not be caught at compile
    // time.
    deferredProcessingObj.startProcess("APPLICATIONAUTHORIZATION",
        data.getID(),
        "norvora.commonintake.authorisation.impl.AuthorisationErrorHandler");

  }

  /**
   * Records only the case, comments and program user. No integrated case, outcome plan or client
   * selection is stored.
   */
  @Override
  public void authorise(ApplicationCase applicationCase, String comments)
      throws AppException, InformationalException {

    ApplicationAuthorisationDeferringEvents applicationAuthorisationDeferringEvents =
        applicationAuthorisationDeferringEventsDispatcher.get(ApplicationAuthorisationDeferringEvents.class);
    applicationAuthorisationDeferringEvents.preDeferredAuthorisation(applicationCase);

    applicationCase.setApplicationToAuthorisationInProgress();

    ciCoreAbstraction.validateEvidence(applicationCase);

    WMAuthorisationInstanceData data =
        wmAuthorisationInstanceDataDAO.newInstance();

    // Set application case details.
    data.setApplicationCase(applicationCase);
    data.setComments(comments);
    // set the User ID
    data.setUser(userDAO.get(TransactionInfo.getProgramUser()));
    // Now insert the data to the database.
    data.insert();

    DeferredProcessing deferredProcessingObj =
        DeferredProcessingFactory.newInstance();

    deferredProcessingObj.startProcess("APPLICATIONAUTHORIZATION",
        data.getID(),
        "norvora.commonintake.authorisation.impl.AuthorisationErrorHandler");

  }

  /**
   * This overload calls setApplicationToAuthorisationInProgress before validating
   * evidence.
   */
  @Override
  public void authorise(ApplicationCase applicationCase,
      CaseHeader icCaseHeader, String comments)
      throws AppException, InformationalException {

    ApplicationAuthorisationDeferringEvents applicationAuthorisationDeferringEvents =
        applicationAuthorisationDeferringEventsDispatcher.get(ApplicationAuthorisationDeferringEvents.class);
    applicationAuthorisationDeferringEvents.preDeferredAuthorisation(applicationCase);

    applicationCase.setApplicationToAuthorisationInProgress();

    ciCoreAbstraction.validateEvidence(applicationCase);

    WMAuthorisationInstanceData data =
        wmAuthorisationInstanceDataDAO.newInstance();

    // Set application case details.
    data.setApplicationCase(applicationCase);
    data.setComments(comments);

    // Set the IC Case if one has been passed in
    if (icCaseHeader != null) {
      data.setIntegratedCase(icCaseHeader);
    }
    // set the User ID
    data.setUser(userDAO.get(TransactionInfo.getProgramUser()));
    // Now insert the data to the database.
    data.insert();

    DeferredProcessing deferredProcessingObj =
        DeferredProcessingFactory.newInstance();

    // The stored user is the program user of the current transaction, as in the other overloads.
    deferredProcessingObj.startProcess("APPLICATIONAUTHORIZATION",
        data.getID(),
        "norvora.commonintake.authorisation.impl.AuthorisationErrorHandler");
  }

}

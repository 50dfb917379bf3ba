/*
 * Turns UI request structs for a program application into calls on the domain authorisation
 * service and entity DAOs, and maps the entities back into display structs. Authorisation runs
 * from authorise through getProductDeliveryClients, which resolves user-selected clients. It then
 * merges the user-chosen and system-proposed case and client lists and validates them. Finally it
 * calls either the domain authorise with outcome-plan and integrated cases, or
 * processProgramAuthorisation, which picks an integrated case by strategy. Denial and withdrawal
 * methods read, insert or modify ProgramDenial and WithdrawalRequest records, and withdrawal dates
 * are checked against the application date and today. Validators collect errors through
 * ValidationHelper and raise them together with failIfErrorsExist, so one call reports every
 * broken rule at once.
 */
package norvora.commonintake.authorisation.facade.impl;

import com.google.inject.Inject;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialKey;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDisplayDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationEvidenceDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationEvidenceDetailsList;
import norvora.commonintake.authorisation.facade.struct.AuthorisationExistingCasesList;
import norvora.commonintake.authorisation.facade.struct.Comments;
import norvora.commonintake.authorisation.facade.struct.DenyProgramDetails;
import norvora.commonintake.authorisation.facade.struct.ListClientSelectionResult;
import norvora.commonintake.authorisation.facade.struct.ParticipantIDAndAgeDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDataKey;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationDetailsList;
import norvora.commonintake.authorisation.facade.struct.ProgramDenialDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramDenialDetailsList;
import norvora.commonintake.authorisation.facade.struct.ProgramKey;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalClientFullName;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalClientsAndRequestMethodList;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalList;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalListDetails;
import norvora.commonintake.authorisation.facade.struct.ProgramWithdrawalReadDetails;
import norvora.commonintake.authorisation.impl.CIValidationHelper;
import norvora.commonintake.authorisation.impl.OngoingCaseIdentificationBase;
import norvora.commonintake.authorisation.impl.ProductDeliveryClients;
import norvora.commonintake.authorisation.impl.ProgramAuthorisationData;
import norvora.commonintake.authorisation.impl.ProgramAuthorisationDataDAO;
import norvora.commonintake.authorisation.impl.ProgramDenial;
import norvora.commonintake.authorisation.impl.ProgramDenialDAO;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.message.APPLICATIONCASE;
import norvora.commonintake.message.AUTHORISATION;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.commonintake.message.impl.AUTHORISATIONExceptionCreator;
import norvora.core.facade.fact.SystemFactory;
import norvora.core.facade.struct.CodeTableName;
import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.core.fact.CaseGroupsFactory;
import norvora.core.fact.MaintainPersonAssistantFactory;
import norvora.core.impl.EnvVars;
import norvora.core.sl.impl.LocalizableXMLStringHelper;
import norvora.core.sl.infrastructure.fact.EvidenceControllerFactory;
import norvora.core.sl.infrastructure.intf.EvidenceController;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EvidencePeriod;
import norvora.core.sl.struct.ParticipantIDNameDetails;
import norvora.core.struct.CaseGroupsDtls;
import norvora.core.struct.CaseGroupsDtlsList;
import norvora.core.struct.CaseGroupsReadmultiKey;
import norvora.core.struct.ConcernRolePersonKeyStruct;
import norvora.core.struct.ConcernRolesDetails;
import norvora.core.struct.InformationalMsgDtls;
import norvora.core.struct.PersonAgeDetailsStruct;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.impl.Individual;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.piwrapper.evidence.impl.EvidenceDescriptor;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.IntakeApplicationMethodEntry;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationDenialReasonEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.WithdrawalRequestReasonEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplicationDAO;
import norvora.workspaceservices.intake.impl.WithdrawalRequest;
import norvora.workspaceservices.intake.impl.WithdrawalRequestDAO;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;
import norvora.workspaceservices.intake.struct.WithdrawalRequestKey;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is an implementation of the authorisation facade.
 */
public class ProgramAuthorisation extends
  norvora.commonintake.authorisation.facade.base.ProgramAuthorisation {

  /**
   * Bit patterns matched by setAuthorisationDetailsIndicators: value 1 marks an integrated case, 2
   * an outcome plan and 4 a product delivery, so THREE means plan plus integrated case and SEVEN
   * means all three kinds.
   */
  private static final byte ZERO = 0b0;

  private static final byte ONE = 0b1;

  private static final byte TWO = 0b10;

  private static final byte THREE = 0b11;

  private static final byte FOUR = 0b100;

  private static final byte FIVE = 0b101;

  private static final byte SIX = 0b110;

  private static final byte SEVEN = 0b111;

  /**
   * The injected fields below are filled by the constructor's injectMembers call rather than by
   * constructor parameters, so they are null until that call has run.
   */
  @Inject
  private OngoingCaseIdentificationBase ongoingCaseIdentificationBase;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private UserDAO userDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private IntakeProgramApplicationDAO intakeProgramApplicationDAO;

  /**
   * Domain-level authorisation service that performs the authorise and deny work; its class shares
   * this facade's simple name, hence the fully qualified type.
   */
  @Inject
  private norvora.commonintake.authorisation.impl.ProgramAuthorisation programAuthorisation;

  @Inject
  private ProgramAuthorisationDataDAO programAuthorisationDataDAO;

  /**
   * Checks evidence, integrated-case and outcome-plan choices inside authorise before the domain
   * service is called.
   */
  @Inject
  private CIValidationHelper validationHelper;

  @Inject
  private ProgramDenialDAO programDenialDAO;

  @Inject
  private WithdrawalRequestDAO withdrawalRequestDAO;

  /**
   * Turns tab-separated case ID lists into CaseHeader lists and builds display rows, names and
   * display details for several methods here.
   */
  @Inject
  private AuthorisationHelper authorisationHelper;

  /**
   *
   * Constructor to inject the GuiceWrapper dependency and inject dependencies
   * with {@link Inject}.
   */

  protected ProgramAuthorisation() {

    // Populates every @Inject field of this already-constructed instance from the shared injector;
    // subclasses get the same injection through this protected constructor.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Procedure to authorise program.
   *
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#authorise
   */
  @Override
  public void authorise(final AuthorisationDetails details)
    throws AppException, InformationalException {

    // Both records are loaded from IDs carried in details; the program application's program type
    // supplies every strategy consulted below.
    ApplicationCase applicationCase =
      applicationCaseDAO.get(details.applicationCaseID);
    IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO
      .get(details.intakeProgramApplicationID);


    // caseTabList holds the integrated cases the user picked; system-proposed ones are appended
    // further down, so both sources are validated and used as one list.
    List<CaseHeader> caseHeaderList =
      authorisationHelper.getCaseList(details.caseTabList);

    // Clients are resolved before the lists are merged: for user-selection programs this may write
    // details.primaryClientID and throws on a bad choice, and for any other strategy it returns
    // null.
    ProductDeliveryClients pdClients =
      getProductDeliveryClients(applicationCase, intakeProgramApplication,
        details);

    // Outcome-plan cases are the user list followed by the system-proposed list, so a user pick
    // comes first and is the one taken as opCase below.
    List<CaseHeader> opCaseHeaderList =
      authorisationHelper.getCaseList(details.opCaseTabList);

    opCaseHeaderList
      .addAll(authorisationHelper.getCaseList(details.systemOPCaseTabList));

    caseHeaderList
      .addAll(authorisationHelper.getCaseList(details.systemICCaseTabList));

    // Outcome-plan clients likewise merge the user and system tab lists; each token is parsed as a
    // concern role ID by getClientList.
    List<ConcernRole> outcomePlanClients =
      getClientList(details.opClientTabList);
    outcomePlanClients
      .addAll(getClientList(details.systemOPClientTabList));

    // Either the user or the system asking for a new outcome plan or integrated case is enough;
    // the merged flags are written back into details because the validators and
    // processProgramAuthorisation read them from there.
    details.createOPNewInd =
      details.createOPNewInd || details.systemOPCreateNewInd;

    details.createNewInd =
      details.createNewInd || details.systemICCreateNewInd;

    // The three validators run in this order and each may throw, so when any check fails nothing
    // reaches the domain service.
    validationHelper.validateEvidenceOnProgram(applicationCase,
      intakeProgramApplication, pdClients, outcomePlanClients);

    validationHelper.validateIntegratedCase(
      intakeProgramApplication.getProgramType(), details, caseHeaderList);

    validationHelper.validateOutcomePlan(
      intakeProgramApplication.getProgramType(), details, opCaseHeaderList);

    // Integrated-case comments win when non-empty; otherwise the outcome-plan comment is used,
    // e.g. comments "" and opComment "ok" gives "ok".
    String authorizeComments =
      (details.comments != null && !details.comments.isEmpty())
        ? details.comments : details.opComment;

    // Only the first entry of each merged list is passed on; an empty list becomes null.
    CaseHeader icCase =
      (caseHeaderList != null && !caseHeaderList.isEmpty())
        ? caseHeaderList.get(0) : null;

    CaseHeader opCase =
      (opCaseHeaderList != null && !opCaseHeaderList.isEmpty())
        ? opCaseHeaderList.get(0) : null;

    // Programs with any outcome-plan strategy go to the domain overload taking both case choices
    // and the outcome-plan clients; with NOT_SPECIFIED the integrated-case strategy alone decides,
    // inside processProgramAuthorisation.
    if (!OUTCOMEPLANSTRATEGYEntry.NOT_SPECIFIED
      .equals(intakeProgramApplication.getProgramType().getOutcomePlanStrategy())) {

      programAuthorisation.authorise(applicationCase,
        intakeProgramApplication, icCase, opCase, pdClients,
        outcomePlanClients, authorizeComments);
    } else {

      processProgramAuthorisation(details, intakeProgramApplication,
        applicationCase, caseHeaderList, pdClients);
    }

  }

  /**
   * This takes appropriate steps based on intakeProgramApplication
   * IntegratedCaseStrategy.
   *
   * @param details AuthorisationDetails
   * @param intakeProgramApplication IntakeProgramApplication
   * @param applicationCase ApplicationCase
   * @param caseHeaderList
   * @param pdClients
   * @throws AppException
   * @throws InformationalException
   */
  private void processProgramAuthorisation(final AuthorisationDetails details,
    final IntakeProgramApplication intakeProgramApplication,
    final ApplicationCase applicationCase,
    final List<CaseHeader> caseHeaderList,
    ProductDeliveryClients pdClients)
    throws AppException, InformationalException {

    // The keys are only filled and used when the strategy is not CREATENEW, to look up the
    // existing cases.
    ApplicationCaseKey caseKey = new ApplicationCaseKey();
    IntakeProgramApplicationKey intakeProgramKey =
      new IntakeProgramApplicationKey();

    // Same rule as in authorise: comments when non-empty, otherwise opComment.
    String authorizeComments = getAuthorisationComments(details);

    // With CREATENEW no existing case is considered and the overload without a case header is
    // used.
    if (!createNew(intakeProgramApplication)) {
      caseKey.applicationCaseID = details.applicationCaseID;
      intakeProgramKey.intakeProgramApplicationID =
        details.intakeProgramApplicationID;

      // Existing cases are recomputed from the application case and program strategy rather than
      // taken from details, and the size of this list is the count validated below.
      AuthorisationExistingCasesList list =
        listClientsExistingCases(caseKey, intakeProgramKey);

      // Throws when the choices conflict with the strategy, e.g. a new case requested while a case
      // is also selected; otherwise one of the three branches below picks the case.
      validateUseExisting(details, intakeProgramApplication, caseHeaderList,
        list.dtls.size());

      if (details.createNewInd) {

        // An explicit request for a new case wins over any existing case.
        programAuthorisation.authorise(applicationCase,
          intakeProgramApplication, pdClients, authorizeComments);
      } else if (list.dtls.size() == 1) {

        // With exactly one existing case it is used automatically, even when the user selected
        // nothing; it is reloaded by ID through caseHeaderDAO.
        programAuthorisation.authorise(applicationCase,
          intakeProgramApplication, caseHeaderDAO
            .get(list.dtls.get(0).caseID), pdClients, authorizeComments);
      } else {

        // Otherwise the first selected case, user pick before system proposal, is used, reloaded
        // through caseHeaderDAO by its ID.
        programAuthorisation.authorise(applicationCase,
          intakeProgramApplication,
          caseHeaderDAO
            .get(caseHeaderList.get(0).getID()),
          pdClients, authorizeComments);
      }
    } else {
      programAuthorisation.authorise(applicationCase,
        intakeProgramApplication, pdClients, authorizeComments);
    }
  }

  /**
   * Each of these four predicates compares the program type's integrated-case strategy with one
   * code-table entry; validateUseExisting and processProgramAuthorisation branch on them.
   */
  private boolean useExistingExactClient(
    final IntakeProgramApplication programApplication) {

    return programApplication.getProgramType().getIntegratedCaseStrategy()
      .equals(INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENT);
  }

  private boolean useExistingAnyClientOrCreateNew(
    final IntakeProgramApplication programApplication) {

    return programApplication.getProgramType().getIntegratedCaseStrategy()
      .equals(INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW);
  }

  private boolean useExistingExactClientOrCreateNew(
    final IntakeProgramApplication programApplication) {

    return programApplication.getProgramType().getIntegratedCaseStrategy()
      .equals(INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW);
  }

  private boolean createNew(
    final IntakeProgramApplication programApplication) {

    return programApplication.getProgramType().getIntegratedCaseStrategy()
      .equals(INTEGRATEDCASESTRATEGYEntry.CREATENEW);
  }

  /**
   * Only the USERSELECTION client-selection strategy yields a client set; any other strategy
   * returns null, which authorise passes unchanged to the validator and the domain service.
   */
  protected ProductDeliveryClients getProductDeliveryClients(
    final ApplicationCase applicationCase,
    final IntakeProgramApplication program,
    final AuthorisationDetails details)
    throws InformationalException {

    if (program.getProgramType().getClientSelectionStrategy()
      .equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {

      // A missing primary client (ID 0) is defaulted when the application case has exactly one
      // active member; the ID is written into details, so later readers see the defaulted value.
      if (details.primaryClientID == 0
        && applicationCase.listActiveCaseMembers().size() == 1) {
        details.primaryClientID = applicationCase
          .listActiveCaseMembers().get(0).getConcernRole().getID();
      }
      // Additional clients are parsed from the tab-separated clientTabList; an empty string gives
      // an empty list.
      List<ConcernRole> additionalClients = getClientList(details.clientTabList);

      ConcernRole primaryClient = null;

      // ID 0 means no primary client, leaving primaryClient null for the validator to reject.
      if (details.primaryClientID != 0) {
        primaryClient =
          concernRoleDAO.get(details.primaryClientID);
      }

      // Throws before the struct is built if no primary client was chosen or the primary also
      // appears among the additional clients.
      validateUserSelectedClients(details, primaryClient, additionalClients);

      ProductDeliveryClients productDeliveryClients =
        new ProductDeliveryClients();

      productDeliveryClients.setPrimaryClient(primaryClient);
      productDeliveryClients.setAdditionalClients(additionalClients);

      return productDeliveryClients;
    }

    return null;
  }

  /**
   * Validates selected client information.
   *
   * @param details
   * @param primaryClient
   * @param additionalClients
   * @throws InformationalException
   */
  protected void validateUserSelectedClients(
    final AuthorisationDetails details, final ConcernRole primaryClient,
    final List<ConcernRole> additionalClients)
    throws InformationalException {

    // The program is reloaded from the ID in details, so the strategy check is repeated here for
    // callers that invoke this method directly.
    final IntakeProgramApplication program = intakeProgramApplicationDAO
      .get(details.intakeProgramApplicationID);

    if (program.getProgramType().getClientSelectionStrategy()
      .equals(CLIENTSELECTIONSTRATEGYEntry.USERSELECTION)) {

      // Both checks add to the same error list, so a request failing both reports both messages at
      // once.
      if (primaryClient == null || primaryClient.getID() == 0) {
        ValidationHelper.addValidationError(
          AUTHORISATIONExceptionCreator.ERR_FV_PRIMARY_CLIENT_MUST_BE_SELECTED());
      }

      // Relies on ConcernRole equality within the list; with a null primary client this is false
      // unless the list itself holds null.
      if (additionalClients.contains(primaryClient)) {
        ValidationHelper.addValidationError(
          AUTHORISATIONExceptionCreator.ERR_XFV_PRIMARY_CLIENT_CANNOT_BE_IN_ADDITIONAL_CLIENTS());
      }
    }
    // Raises the collected errors together as one exception.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Validates information against Integrated case strategy
   *
   * @param details
   * @param programApplication
   * @param caseHeaderList
   * @param existingCasesCount
   * @throws InformationalException
   */
  protected void validateUseExisting(
    final AuthorisationDetails details,
    final IntakeProgramApplication programApplication,
    final List<CaseHeader> caseHeaderList, final int existingCasesCount)
    throws InformationalException {

    // For the two "or create new" strategies the user must make exactly one consistent choice: a
    // new case, or one existing case when several exist.
    if (useExistingExactClientOrCreateNew(programApplication)
      || useExistingAnyClientOrCreateNew(programApplication)) {

      // Example: two existing cases, createNewInd false and nothing selected gives this error;
      // with one existing case no selection is needed because processProgramAuthorisation then
      // uses it automatically.
      if (!details.createNewInd && existingCasesCount > 1
        && caseHeaderList.isEmpty()) {
        ValidationHelper.addValidationError(
          AUTHORISATIONExceptionCreator.ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED());
      }

      // Selecting an existing case and asking for a new one at the same time is rejected.
      if (details.createNewInd && caseHeaderList.size() > 0) {
        ValidationHelper.addValidationError(
          AUTHORISATIONExceptionCreator.ERR_XFV_EITHER_EXISTING_CASE_OR_CREATE_NEW_MUST_BE_SELECTED());
      }

      // More than one selected case is rejected whatever the number of existing cases.
      if (caseHeaderList.size() > 1) {
        ValidationHelper.addValidationError(
          AUTHORISATIONExceptionCreator.ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED());
      }
    }

    // The exact-client strategy has its own rule, with a different message, in
    // validateUseExistingExactClient.
    if (useExistingExactClient(programApplication)) {
      validateUseExistingExactClient(details, caseHeaderList,
        existingCasesCount);
    }
    // Errors from both blocks are raised together here.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Validates the information exist in case strategy.
   *
   * @param details
   * @param caseHeaderList
   * @param existingCasesCount
   * @throws InformationalException
   */
  protected void validateUseExistingExactClient(
    final AuthorisationDetails details,
    final List<CaseHeader> caseHeaderList, final int existingCasesCount)
    throws InformationalException {

    // Several existing cases, none selected and no new case requested fails; zero or one existing
    // case, or any selection, passes this check.
    if (!details.createNewInd && existingCasesCount > 1
      && caseHeaderList.isEmpty()) {
      ValidationHelper.addValidationError(
        AUTHORISATIONExceptionCreator.ERR_FV_INTEGRATED_CASE_MUST_BE_SELECTED());
    }
    ValidationHelper.failIfErrorsExist();

  }

  /**
   * Each tab-separated token is parsed as a concern role ID and loaded, e.g. "101\t205" yields two
   * roles in that order; a non-numeric or empty token, such as the one between two adjacent tabs,
   * makes Long.parseLong throw NumberFormatException.
   */
  protected List<ConcernRole> getClientList(
    final String clientTabSeparatedString) {

    List<ConcernRole> concernRoleList = new ArrayList<>();

    if (!StringHelper.isEmpty(clientTabSeparatedString)) {
      String[] clientIdentifierList = clientTabSeparatedString.split("\t");
      for (String concernRoleID : clientIdentifierList) {
        concernRoleList
          .add(concernRoleDAO.get(Long.parseLong(concernRoleID)));
      }
    }
    return concernRoleList;
  }

  /**
   * Lists clients with existing case strategy.
   *
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#listClientsExistingCases(ApplicationCaseKey,
   * IntakeProgramApplicationKey)
   */
  @Override
  public AuthorisationExistingCasesList listClientsExistingCases(
    final ApplicationCaseKey caseKey,
    final IntakeProgramApplicationKey key)
    throws AppException, InformationalException {

    // Builds the rows of existing integrated cases that the user may reuse for this program.
    AuthorisationExistingCasesList existingCasesList =
      new AuthorisationExistingCasesList();
    ApplicationCase applicationCase =
      applicationCaseDAO.get(caseKey.applicationCaseID);

    IntakeProgramApplication intakeProgramApplication = intakeProgramApplicationDAO
      .get(key.intakeProgramApplicationID);

    // Existing cases are found from the application case together with the program type's
    // integrated-case strategy and integrated-case type.
    List<CaseHeader> caseList = ongoingCaseIdentificationBase
      .getExistingCases(applicationCase,
        intakeProgramApplication.getProgramType()
          .getIntegratedCaseStrategy(),
        intakeProgramApplication.getProgramType()
          .getIntegratedCaseType());

    // displayClientsListInd is true only when at least one existing case was found and stays false
    // otherwise.
    if (caseList.size() > 0) {
      existingCasesList.displayClientsListInd = true;
    }

    // processProgramAuthorisation uses the size of these rows as the existing-case count and the
    // first row's caseID as the automatic choice.
    existingCasesList.dtls
      .addAll(authorisationHelper.assignCasesDisplayDetails(caseList));

    return existingCasesList;

  }

  /**
   * Lists concern roles for given case.
   *
   * @param key the application case identifier details
   */
  @Override
  public ListClientSelectionResult listClientsForSelection(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    // The result carries two lists built from the same active members: one of single formatted
    // name-and-age strings, and one with name and age in separate fields.
    ListClientSelectionResult clientResult = new ListClientSelectionResult();

    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);

    List<ConcernRole> concernRoles = authorisationHelper
      .getConcernRoles(applicationCase.listActiveCaseMembers());

    for (ConcernRole concernRole : concernRoles) {

      ConcernRolesDetails concernRolesDetails =
        new ConcernRolesDetails();
      concernRolesDetails.concernRoleID = concernRole.getID();
      concernRolesDetails.concernRoleName = concernRole.getName();
      concernRolesDetails.concernRoleType =
        concernRole.getConcernRoleType().getCode();

      // The formatted string comes from getNameAndAge, which shows deceased text in place of an
      // age.
      LocalisableString concernRoleNameAndAge = getNameAndAge(concernRole);

      ParticipantIDNameDetails details = new ParticipantIDNameDetails();
      details.participantID = concernRole.getID();
      details.participantName = concernRoleNameAndAge.getMessage();

      clientResult.nameDetailsList.dtls.add(details);
    }

    for (ConcernRole concernRole : concernRoles) {


      // Reloaded through the DAO. For an individual, the age is read as of today.
      ConcernRole reloadedRole =
        concernRoleDAO.get(concernRole.getID());


      // In this second list the age field stays unset for non-individuals, and a deceased
      // individual still gets an age rather than the deceased text.
      ParticipantIDAndAgeDetails ageDetails =
        new ParticipantIDAndAgeDetails();
      ageDetails.participantID = concernRole.getID();
      ageDetails.participantName = concernRole.getName();
      if (reloadedRole instanceof Individual) {
        LocalisableString lzSring =
          ((Individual) reloadedRole).getAge(Date.getCurrentDate());
        ageDetails.age = lzSring.getMessage();
      }

      clientResult.nameAndAgeDetailsList.dtls.add(ageDetails);
    }

    return clientResult;
  }

  /**
   * The message takes the name as its first argument and, for individuals only, a second one: the
   * localised deceased text or the age as of today, both in the program locale; other concern
   * roles supply only the name.
   */
  private LocalisableString getNameAndAge(
    final ConcernRole concernRole) {

    LocalisableString nameAndAge =
      new LocalisableString(APPLICATIONCASE.INF_CLIENT_NAME_AND_AGE);
    nameAndAge.arg(concernRole.getName());

    if (concernRole instanceof Individual) {
      Individual individual = (Individual) concernRole;

      if (individual.isDeceased()) {

        nameAndAge.arg(APPLICATIONCASE.INF_DECEASED_TEXT
          .getMessageText(TransactionInfo.getProgramLocale()));
      } else {

        nameAndAge.arg(individual.getAge(Date.getCurrentDate())
          .getMessage(TransactionInfo.getProgramLocale()));
      }
    }
    return nameAndAge;
  }


  /**
   * List all Authorisations.
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#listAuthorisations(ProgramKey)
   */
  @Override
  public ProgramAuthorisationDetailsList listAuthorisations(
    final ProgramKey key) throws AppException, InformationalException {

    // Each stored authorisation for the program becomes one row, and the list-level indicators
    // summarise which case kinds the rows link.
    IntakeProgramApplication program = intakeProgramApplicationDAO
      .get(key.programID);

    List<ProgramAuthorisationData> authorisations = programAuthorisationDataDAO
      .search(program);

    // mask is declared outside the loop and never cleared, so each iteration ORs its bits onto
    // those of the earlier rows.
    byte mask = 0;

    // Bit weights are 1 for an integrated case, 2 for an outcome plan and 4 for a product
    // delivery, matching ONE, TWO and FOUR.
    byte icByte = 1;

    byte opByte = 2;

    byte pdByte = 4;

    ProgramAuthorisationDetailsList list =
      new ProgramAuthorisationDetailsList();

    for (ProgramAuthorisationData data : authorisations) {
      ProgramAuthorisationDetails details =
        new ProgramAuthorisationDetails();
      details.authorisationDate = data.getAuthorisationDate();
      CaseHeader integratedCase = data.getIntegratedCase();

      // An outcome plan ID of 0 means no plan; otherwise the plan is loaded to read its reference.
      if (data.getOutcomePlanID() != 0) {
        CaseHeader outcomePlan =
          caseHeaderDAO.get(data.getOutcomePlanID());
        details.outcomePlanID = outcomePlan.getID();
        details.outcomePlanReference = outcomePlan.getCaseReference();

        mask = (byte) (mask | opByte);
      }

      // The integrated case and product delivery come back as objects from the record and are null
      // when absent.
      if (integratedCase != null) {
        details.integratedCaseID = integratedCase.getID();
        details.integratedCaseReference =
          integratedCase.getCaseReference();
        mask = (byte) (mask | icByte);
      }

      ProductDelivery productDelivery = data.getProductDelivery();

      if (productDelivery != null) {
        details.productDeliveryCaseID =
          productDelivery.getID();
        details.productDeliveryCaseReference =
          productDelivery.getCaseReference();
        mask = (byte) (mask | pdByte);
      }

      details.programAuthorisationDataID = data.getID();
      details.authorisedBy = data.getAuthorisedBy().getFullName();

      details.userName = data.getAuthorisedBy().getUsername();
      list.dtls.add(details);
      // Called once per row with the running mask, and flags already set stay true: a first row
      // with only an integrated case (mask 1) sets integratedCaseOnlyInd, and a second row with
      // only a plan (mask 3) then also sets planIntegratedCaseInd.
      setAuthorisationDetailsIndicators(list, mask);
    }

    // With no authorisations a warning is registered on the transaction's informational manager,
    // and every informational it then holds is copied as text into the result.
    if (authorisations.isEmpty()) {

      mask = (byte) (mask & mask);

      AppException ae = new AppException(
        AUTHORISATION.INF_PROGRAM_HAS_NOT_BEEN_AUTHORIZED);

      InformationalManager informationalManager =
        TransactionInfo.getInformationalManager();
      // kWarning makes the message informational rather than an error, so the empty list is still
      // returned normally.
      informationalManager.addInformationalMsg(ae, "",
        InformationalElement.InformationalType.kWarning);

      String[] informationals =
        informationalManager.obtainInformationalAsString();

      for (String message : informationals) {
        InformationalMsgDtls informationalMsgDtls =
          new InformationalMsgDtls();
        informationalMsgDtls.informationMsgTxt = message;
        list.informationDtls.dtls.addRef(informationalMsgDtls);
      }

    }

    return list;
  }

  /**
   * Maps the mask to one flag: values 1, 2, 3, 5 and 7 each have a case, and any other value, such
   * as 4 (product delivery only) or 6, falls to default and sets planICPDExistInd, the same flag
   * as 7.
   */
  private void setAuthorisationDetailsIndicators(
    final ProgramAuthorisationDetailsList programAuthorisationDetailList,
    final byte mask) {

    switch (mask) {
      case ONE:

        programAuthorisationDetailList.integratedCaseOnlyInd = true;
        break;

      case TWO:

        programAuthorisationDetailList.planOnlyInd = true;
        break;

      case THREE:

        programAuthorisationDetailList.planIntegratedCaseInd = true;
        break;

      case FIVE:

        programAuthorisationDetailList.productDeliveryIntegratedCaseInd =
          true;
        break;

      case SEVEN:

        programAuthorisationDetailList.planICPDExistInd = true;

        break;

      default:

        programAuthorisationDetailList.planICPDExistInd = true;
    }
  }

  /**
   * Outcome-plan clients are the concern roles of the plan's active case participant roles, in the
   * order the DAO returns them.
   */
  private List<ConcernRole> listOutcomePlanClients(
    final CaseHeader outcomePlan)
    throws AppException, InformationalException {

    List<ConcernRole> roles = new ArrayList<>();

    List<CaseParticipantRole> caseParticipantList =
      caseParticipantRoleDAO.listActiveByCase(outcomePlan);

    for (CaseParticipantRole caseRole : caseParticipantList) {
      roles.add(caseRole.getConcernRole());
    }
    return roles;
  }


  /**
   * Clients come from the delivery's case groups; a delivery without case-group rows falls back to
   * its own concern role, so the result always holds at least one entry.
   */
  protected List<ConcernRole> listProductDeliveryClients(
    final ProductDelivery productDelivery)
    throws AppException, InformationalException {

    CaseGroupsReadmultiKey rmKey = new CaseGroupsReadmultiKey();

    rmKey.caseID = productDelivery.getID();

    // Case groups are searched by the product delivery's case ID.
    CaseGroupsDtlsList groupsList =
      CaseGroupsFactory.newInstance().searchByCase(rmKey);

    List<ConcernRole> roles = new ArrayList<>();

    if (groupsList.dtls.isEmpty()) {
      roles.add(productDelivery.getConcernRole());
    } else {
      for (CaseGroupsDtls dtls : groupsList.dtls) {
        roles.add(concernRoleDAO.get(dtls.concernRoleID));
      }
    }
    return roles;
  }

  /**
   * List the evidence which is linked to the screening (if any) for the
   * authorisation being displayed.
   *
   * @param key The key to the authorisation
   * @return List structure containing all the evidence relating to the author
   * screening
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public AuthorisationEvidenceDetailsList listAuthorisationEvidence(
    final ProgramAuthorisationDataKey key)
    throws AppException, InformationalException {

    // Builds one row per evidence descriptor stored on the authorisation record, each with a
    // summary and an evidence period.
    AuthorisationEvidenceDetailsList returnList =
      new AuthorisationEvidenceDetailsList();

    ProgramAuthorisationData data = programAuthorisationDataDAO
      .get(key.programAuthorisationDataID);
    // Every row carries the application case ID of the authorisation record.
    long applicationCaseID =
      data.getApplicationCase().getID();
    // One controller instance serves the summary and period lookups for all descriptors.
    EvidenceController evidenceControllerObj =
      EvidenceControllerFactory.newInstance();

    for (EvidenceDescriptor evidenceDescriptor : data.getEvidence()) {
      AuthorisationEvidenceDetails details =
        new AuthorisationEvidenceDetails();

      details.applicationCaseID = applicationCaseID;
      details.evidenceDescriptorID =
        evidenceDescriptor.getID();
      details.evidenceID = evidenceDescriptor.getEvidenceID();
      details.evidenceType =
        evidenceDescriptor.getEvidenceType().getCode();

      // The key is built from the descriptor's evidence ID and type, which select the evidence
      // record for both lookups.
      EIEvidenceKey eiEvidenceKey = new EIEvidenceKey();
      eiEvidenceKey.evidenceID = details.evidenceID;
      eiEvidenceKey.evidenceType = details.evidenceType;

      details.summaryDtls = evidenceControllerObj
        .getEvidenceSummaryDetails(eiEvidenceKey);

      // The summary is converted from its localisable XML form to client-formatted text for
      // display.
      details.summaryDescription = LocalizableXMLStringHelper
        .toClientFormattedText(details.summaryDtls.summary);
      // When the summary names no participant, or only "*", the descriptor's concern role name is
      // used instead.
      if (StringHelper
        .isEmpty(details.summaryDtls.participantDetails)
        || details.summaryDtls.participantDetails.equals("*")) {
        details.summaryDtls.participantDetails =
          evidenceDescriptor.getConcernRole().getName();
      }

      // The period's start and end dates overwrite any dates the summary carried.
      EvidencePeriod evidencePeriod =
        evidenceControllerObj.getPeriodForEvidenceRecord(eiEvidenceKey);
      details.summaryDtls.startDate = evidencePeriod.startDate;
      details.summaryDtls.endDate = evidencePeriod.endDate;

      returnList.dtls.add(details);
    }

    return returnList;
  }

  /**
   * Read all comments associated with the Authorisation.
   *
   * @param key The key to the authorisation
   * @return Comments object structure containing comments related to the
   * application screening.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public Comments readAuthorisationComments(
    final ProgramAuthorisationDataKey key)
    throws AppException, InformationalException {


    Comments comments = new Comments();

    ProgramAuthorisationData data = programAuthorisationDataDAO
      .get(key.programAuthorisationDataID);

    comments.comments = data.getComments();

    return comments;
  }

  /**
   * Denies program with provided details.
   *
   * @param details DenyProgramDetails
   */
  @Override
  public void denyProgram(final DenyProgramDetails details)
    throws AppException, InformationalException {

    // The reason code is converted to its code-table entry, and the caller's program version
    // number is passed with the comments to the domain deny.
    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
        .get(details.denialDtls.intakeProgramApplicationID);

    programAuthorisation.deny(IntakeProgramApplicationDenialReasonEntry
      .get(details.denialDtls.reason), intakeProgramApplication,
      details.denialDtls.comments, details.intakeProgramVersionNo);
  }

  /**
   * Modifies denied program with provided details.
   *
   * @param dtls ProgramDenialDtls
   */
  @Override
  public void modifyProgramDenial(final ProgramDenialDtls dtls)
    throws AppException, InformationalException {

    // Only comments and reason change; modify receives the caller's version number, and the
    // program link and denial date are left as stored.
    ProgramDenial programDenial =
      programDenialDAO.get(dtls.programDenialID);

    programDenial.setComments(dtls.comments);
    programDenial.setDenialReason(
      IntakeProgramApplicationDenialReasonEntry.get(dtls.reason));

    programDenial.modify(dtls.versionNo);

  }

  /**
   * Reads Program Denial details.
   *
   * @param key ProgramDenialKey
   * @return Program Denial details
   */
  @Override
  public ProgramDenialDtls readProgramDenialDetails(final ProgramDenialKey key)
    throws AppException, InformationalException {

    // versionNo is returned so a later modifyProgramDenial call can hand it back to modify.
    ProgramDenialDtls programDenialDtls = new ProgramDenialDtls();

    ProgramDenial programDenial =
      programDenialDAO.get(key.programDenialID);

    programDenialDtls.comments = programDenial.getComments();

    programDenialDtls.intakeProgramApplicationID =
      programDenial.getIntakeProgramApplication().getID();

    programDenialDtls.reason = programDenial.getDenialReason().getCode();

    programDenialDtls.programDenialID = programDenial.getID();

    programDenialDtls.versionNo = programDenial.getVersionNo();

    return programDenialDtls;
  }

  /**
   * Lists all Program Denial details.
   *
   * @param key IntakeProgramApplicationKey
   * @return ProgramDenialDetailsList
   */
  @Override
  public ProgramDenialDetailsList listProgramDenials(
    final IntakeProgramApplicationKey key)
    throws AppException, InformationalException {

    ProgramDenialDetailsList programDenialDtlsList =
      new ProgramDenialDetailsList();

    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
        .get(key.intakeProgramApplicationID);

    // Each row carries the creator's full name and username, the denial date, reason code, version
    // and ID; comments are not included and are read separately through readProgramDenialComments.
    List<ProgramDenial> programDenialList = programDenialDAO
      .listAllByIntakeProgramApplication(intakeProgramApplication);


    for (ProgramDenial programDenial : programDenialList) {

      ProgramDenialDetails programDenialDtls = new ProgramDenialDetails();

      programDenialDtls.programDenialDtls.createdBy =
        programDenial.getCreatedBy().getFullName();

      programDenialDtls.programDenialDtls.denialDate =
        programDenial.getDenialDate();

      programDenialDtls.programDenialDtls.reason =
        programDenial.getDenialReason().getCode();

      programDenialDtls.programDenialDtls.versionNo =
        programDenial.getVersionNo();

      programDenialDtls.programDenialDtls.programDenialID =
        programDenial.getID();

      programDenialDtls.username =
        programDenial.getCreatedBy().getUsername();

      programDenialDtlsList.details.add(programDenialDtls);

    }

    return programDenialDtlsList;

  }

  /**
   * Reads comments associated with the Program Denial.
   *
   * @param key ProgramDenialKey
   * @return Comments
   */
  @Override
  public Comments readProgramDenialComments(final ProgramDenialKey key) {

    Comments comments = new Comments();
    ProgramDenial programDenial =
      programDenialDAO.get(key.programDenialID);

    comments.comments = programDenial.getComments();
    return comments;
  }

  /**
   * Lists all Program Withdrawals details.
   *
   * @param key IntakeProgramApplicationKey
   * @return ProgramWithdrawalList
   */
  @Override
  public ProgramWithdrawalList listProgramWithdrawals(
    final IntakeProgramApplicationKey key)
    throws AppException, InformationalException {

    ProgramWithdrawalList programWithdrawalList =
      new ProgramWithdrawalList();

    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
        .get(key.intakeProgramApplicationID);

    List<WithdrawalRequest> withdrawalRequestList =
      withdrawalRequestDAO.searchByIntakeProgramApplication(
        intakeProgramApplication);

    for (WithdrawalRequest withdrawalRequest : withdrawalRequestList) {

      ProgramWithdrawalListDetails programWithdrawalDtls =
        new ProgramWithdrawalListDetails();

      // The submission date-time is reduced to a Date for the withdrawal date column.
      Date withdrawalDate =
        new Date(withdrawalRequest.getSubmittedDateTime());

      programWithdrawalDtls.withdrawalDate = withdrawalDate;

      programWithdrawalDtls.withdrawalReason =
        withdrawalRequest.getWithdrawalRequestReason().getCode();

      programWithdrawalDtls.requestMethod =
        withdrawalRequest.getRequestMethod().getCode();

      // The requester's name is formatted from the stored first name and surname through
      // getFullName.
      String clientFullName = getFullName(
        withdrawalRequest.getFirstName().toString(),
        withdrawalRequest.getSurname());

      programWithdrawalDtls.requestedByFullName = clientFullName;

      programWithdrawalDtls.withdrawalRequestID =
        withdrawalRequest.getID();

      // Each row gets its own edit link, whose base depends on the request method.
      ClientURI clientURI = getEditWithdrawalURL(intakeProgramApplication,
        withdrawalRequest);

      programWithdrawalDtls.editProgramWithdrawalURL =
        clientURI.getURI();

      programWithdrawalList.dtls.add(programWithdrawalDtls);

    }

    return programWithdrawalList;
  }

  /**
   * Online requests and all other methods use different configured base URIs; both get the
   * withdrawal request ID and the program application ID appended as parameters.
   */
  protected ClientURI getEditWithdrawalURL(
    final IntakeProgramApplication intakeProgramApplication,
    final WithdrawalRequest withdrawalRequest) {

    // The empty string is always replaced by one of the two configured properties below.
    String editLink = new String();

    if (withdrawalRequest.getRequestMethod()
      .equals(IntakeApplicationMethodEntry.ONLINE)) {

      editLink =
        Configuration.getProperty(EnvVars.ENV_EDIT_PROGRAM_ONLINE_WITHDRAWAL_URI);

    } else {

      editLink =
        Configuration.getProperty(EnvVars.ENV_EDIT_PROGRAM_WITHDRAWAL_URI);
    }

    ClientURI clientURI = new ClientURI(editLink);

    clientURI.appendParam("withdrawalRequestID",
      String.valueOf(withdrawalRequest.getID()));

    clientURI.appendParam("intakeProgramApplicationID",
      String.valueOf(intakeProgramApplication.getID()));

    return clientURI;
  }

  /**
   * The two names are formatted through a localisable message, so their order and separator come
   * from the message text rather than from code.
   */
  protected String getFullName(final String firstName,
    final String surname) {

    LocalisableString clientInfo = new LocalisableString(
      AUTHORISATION.INF_CLIENT_FIRST_NAME_AND_SURNAME);

    clientInfo.arg(firstName);
    clientInfo.arg(surname);

    return clientInfo.getMessage();

  }

  /**
   *
   * Reads Program Withdrawal details.
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#readWithdrawalDetails(norvora.workspaceservices.intake.struct.WithdrawalRequestKey)
   */
  @Override
  public ProgramWithdrawalReadDetails readWithdrawalDetails(
    final WithdrawalRequestKey key)
    throws AppException, InformationalException {

    WithdrawalRequest withdrawalRequest =
      withdrawalRequestDAO
        .get(key.withdrawalRequestID);

    ProgramWithdrawalReadDetails programWithdrawalDetails =
      new ProgramWithdrawalReadDetails();

    String clientFullName =
      getFullName(withdrawalRequest.getFirstName(),
        withdrawalRequest.getSurname());

    programWithdrawalDetails.clientFullName = clientFullName;

    programWithdrawalDetails.dtls.withdrawalRequestReason =
      withdrawalRequest.getWithdrawalRequestReason().getCode();

    programWithdrawalDetails.dtls.otherWReqReason =
      withdrawalRequest.getOtherWithdrawalRequestReason();

    programWithdrawalDetails.dtls.withdrawalRequestID =
      withdrawalRequest.getID();

    Date withdrawalDate =
      new Date(withdrawalRequest.getSubmittedDateTime());

    programWithdrawalDetails.withdrawalDate = withdrawalDate;

    programWithdrawalDetails.dtls.requestMethod =
      withdrawalRequest.getRequestMethod().getCode();

    programWithdrawalDetails.dtls.comments =
      withdrawalRequest.getComments();

    programWithdrawalDetails.dtls.versionNo =
      withdrawalRequest.getVersionNo();

    // withdrawnBy may be null, in which case the withdrawnBy and username fields stay unset.
    User withdrawnBy = withdrawalRequest.getWithdrawnBy();

    if (withdrawnBy != null) {
      programWithdrawalDetails.dtls.withdrawnBy =
        withdrawnBy.getFullName();

      programWithdrawalDetails.username = withdrawnBy.getUsername();
    }

    // programWithdrawnOnlineInd is true only for the ONLINE request method; online requests are
    // edited through modifyProgramOnlineWithdrawal, which changes fewer fields.
    if (withdrawalRequest.getRequestMethod()
      .equals(IntakeApplicationMethodEntry.ONLINE)) {

      programWithdrawalDetails.programWithdrawnOnlineInd = true;
    }

    IntakeProgramApplicationKey intakeProgramApplicationKey =
      new IntakeProgramApplicationKey();

    intakeProgramApplicationKey.intakeProgramApplicationID =
      withdrawalRequest.getIntakeProgramApplication().getID();


    // The linked application case's clients and the selectable request methods are read through
    // readWithdrawalProgramClientsAndRequestMethod, keyed by the request's own program
    // application.
    programWithdrawalDetails.details =
      readWithdrawalProgramClientsAndRequestMethod(
        intakeProgramApplicationKey);

    return programWithdrawalDetails;
  }

  /**
   * Sets the Program Withdrawal Request Details.
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#withdrawProgram(ProgramWithdrawalDetails)
   */
  @Override
  public void withdrawProgram(final ProgramWithdrawalDetails details)
    throws AppException, InformationalException {

    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
        .get(details.dtls.intakeProgramApplicationID);

    // Validation throws before anything is created, so an invalid date leaves no withdrawal
    // request behind.
    validateWithdrawalDate(details, intakeProgramApplication);

    // The current transaction's user is recorded as the person who withdrew the program.
    User intakeUser = userDAO.get(TransactionInfo.getProgramUser());

    WithdrawalRequest withdrawalRequest =
      withdrawalRequestDAO.newInstance();

    // Names, method, reason, comments and date come from details; the program link and withdrawer
    // are set afterwards, and insert then persists the new record.
    populateWithdrawalRequestDetails(details, withdrawalRequest);

    withdrawalRequest
      .setIntakeProgramApplication(intakeProgramApplication);

    withdrawalRequest
      .setSubmittedDateTime(details.withdrawalDate.getDateTime());

    withdrawalRequest.setWithdrawnBy(intakeUser);

    withdrawalRequest.insert();

  }

  protected void validateWithdrawalDate(
    final ProgramWithdrawalDetails details,
    final IntakeProgramApplication intakeProgramApplication)
    throws InformationalException {

    // The application case is the first one linked to the program; with none, the application-date
    // check is skipped.
    ApplicationCase applicationCase =
      getApplicationCase(intakeProgramApplication);

    // Date.before is strict, so a withdrawal on the application date itself passes.
    if (applicationCase != null && details.withdrawalDate
      .before(applicationCase.getApplicationDate())) {

      ValidationHelper.addValidationError(
        APPLICATIONCASEExceptionCreator.ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE(
          applicationCase.getApplicationDate()));

    }

    // A date equal to today passes; only later dates fail.
    if (details.withdrawalDate.after(Date.getCurrentDate())) {

      ValidationHelper.addValidationError(
        APPLICATIONCASEExceptionCreator.ERR_FV_DATE_MUST_NOT_BE_IN_THE_FUTURE());

    }

    // Both date errors can be reported together in one exception.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Reads Program for Clients and Request Method entered for Program Withdrawal
   * UI.
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#readWithdrawalProgramClientsAndRequestMethod(norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey)
   */
  @Override
  public ProgramWithdrawalClientsAndRequestMethodList readWithdrawalProgramClientsAndRequestMethod(
    final IntakeProgramApplicationKey key)
    throws AppException, InformationalException {

    ProgramWithdrawalClientsAndRequestMethodList programWithdrawalClientsAndRequestMethodList =
      new ProgramWithdrawalClientsAndRequestMethodList();

    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
        .get(key.intakeProgramApplicationID);

    List<CaseParticipantRole> caseParticipantRoleList =
      new ArrayList<>();

    // Without a linked application case the client list stays empty, but the program name and
    // request methods are still returned.
    ApplicationCase applicationCase =
      getApplicationCase(intakeProgramApplication);

    if (applicationCase != null) {

      caseParticipantRoleList =
        applicationCase.listActiveCaseMembers();

    }

    programWithdrawalClientsAndRequestMethodList.programName =
      intakeProgramApplication.getProgramType().name().getValue();

    for (CaseParticipantRole caseParticipantRole : caseParticipantRoleList) {

      ProgramWithdrawalClientFullName programWithdrawalClientFullName =
        new ProgramWithdrawalClientFullName();

      // Each active member is shown with name and age in years, formatted by getClientNameAndAge.
      LocalisableString clientDetails = getClientNameAndAge(
        caseParticipantRole.getConcernRole());

      programWithdrawalClientFullName.clientNameAge =
        clientDetails.toClientFormattedText();

      programWithdrawalClientsAndRequestMethodList.fullNameDtls
        .add(programWithdrawalClientFullName);

    }

    // The request-method choices are all entries of the intake application method code table in
    // the program locale.
    CodeTableName codeTableName = new CodeTableName();
    codeTableName.name = IntakeApplicationMethodEntry.TABLENAME;

    ListItemsInCodeTable intakeApplicationMethods =
      SystemFactory.newInstance()
        .listAllItemsInCodeTableForProgramLocale(codeTableName);

    // The first ONLINE entry is removed and the loop stops at once, so the removal never shifts an
    // index the loop would still read; ONLINE is therefore not offered as a choice here.
    for (int i = 0; i < intakeApplicationMethods.codeTableItemDetails
      .size(); i++) {

      IntakeApplicationMethodEntry entry = IntakeApplicationMethodEntry
        .get((intakeApplicationMethods.codeTableItemDetails.item(i)).code);

      if (entry.equals(IntakeApplicationMethodEntry.ONLINE)) {
        intakeApplicationMethods.codeTableItemDetails.remove(i);
        break;
      }
    }

    programWithdrawalClientsAndRequestMethodList.codetableDtls =
      intakeApplicationMethods;

    return programWithdrawalClientsAndRequestMethodList;

  }

  /**
   * The age is read through readAgeDetails with the concern role ID passed as the person ID, and
   * fills the second message argument after the name.
   */
  protected LocalisableString getClientNameAndAge(
    final ConcernRole concernRole)
    throws AppException, InformationalException {

    LocalisableString clientNameAndAge = new LocalisableString(
      APPLICATIONCASE.INF_CLIENT_NAME_AND_AGE_YEARS);

    ConcernRolePersonKeyStruct personKey =
      new ConcernRolePersonKeyStruct();

    personKey.personID = concernRole.getID();

    PersonAgeDetailsStruct personAgeDetails =
      MaintainPersonAssistantFactory.newInstance()
        .readAgeDetails(personKey);

    clientNameAndAge.arg(concernRole.getName());
    clientNameAndAge.arg(personAgeDetails.clientAge);

    return clientNameAndAge;

  }

  /**
   * Only the first associated case ID is used; a program application with no linked cases gives
   * null, which every caller checks.
   */
  private ApplicationCase getApplicationCase(
    final IntakeProgramApplication intakeProgramApplication) {

    List<Long> cases = intakeProgramApplication.listAssociatedCases();

    if (!cases.isEmpty()) {
      return applicationCaseDAO.get(cases.get(0));
    }

    return null;
  }

  protected void populateWithdrawalRequestDetails(
    final ProgramWithdrawalDetails details,
    final WithdrawalRequest withdrawalRequest) {

    // With an empty full name neither first name nor surname is set, so a modified request keeps
    // its stored names.
    if (!StringHelper.isEmpty(details.clientFullName)) {

      // The full name is split on single spaces: "Ann Lee" gives first name Ann and surname Lee,
      // while "Ann Marie Lee" stores Ann and Marie and drops Lee.
      String[] clientName = details.clientFullName.split(" ");

      withdrawalRequest.setFirstName(String.valueOf(clientName[0]));

      // a single-word name has no surname part
      if (clientName.length > 1) {
        withdrawalRequest.setSurname(String.valueOf(clientName[1]));
      }
    }

    // Code strings from the UI struct are converted to code-table entries before being set.
    withdrawalRequest.setRequestMethod(
      IntakeApplicationMethodEntry.get(details.dtls.requestMethod));

    withdrawalRequest
      .setSubmittedDateTime(details.withdrawalDate.getDateTime());

    withdrawalRequest.setRequestReason(WithdrawalRequestReasonEntry
      .get(details.dtls.withdrawalRequestReason));

    withdrawalRequest
      .setOtherWithdrawalRequestReason(details.dtls.otherWReqReason);

    withdrawalRequest.setComments(details.dtls.comments);
  }

  /**
   * Modifies the Program Online Withdrawal Request Details.
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#modifyProgramOnlineWithdrawal(ProgramWithdrawalDetails)
   */
  @Override
  public void modifyProgramOnlineWithdrawal(
    final ProgramWithdrawalDetails details)
    throws AppException, InformationalException {

    // Only reason, other reason and comments change; date, names and request method stay as
    // submitted, and no date validation runs.
    WithdrawalRequest withdrawalRequest =
      withdrawalRequestDAO
        .get(details.dtls.withdrawalRequestID);

    withdrawalRequest.setRequestReason(WithdrawalRequestReasonEntry
      .get(details.dtls.withdrawalRequestReason));

    withdrawalRequest
      .setOtherWithdrawalRequestReason(details.dtls.otherWReqReason);

    withdrawalRequest.setComments(details.dtls.comments);

    withdrawalRequest.modify(details.dtls.versionNo);

  }

  /**
   * Modifies the Program Withdrawal Request details.
   *
   * @see norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation#modifyProgramWithdrawal(ProgramWithdrawalDetails)
   */
  @Override
  public void modifyProgramWithdrawal(
    final ProgramWithdrawalDetails details)
    throws AppException, InformationalException {

    // Unlike the online variant, the date is validated against the request's program application
    // and all editable fields are repopulated before modify.
    WithdrawalRequest withdrawalRequest =
      withdrawalRequestDAO
        .get(details.dtls.withdrawalRequestID);

    validateWithdrawalDate(details,
      withdrawalRequest.getIntakeProgramApplication());

    populateWithdrawalRequestDetails(details, withdrawalRequest);

    withdrawalRequest.modify(details.dtls.versionNo);

  }

  /**
   * Authorisation - Display details.
   *
   * @param appCaseKey - appCaseKey object.
   * @param programKey - programKey object
   * @return AuthorisationDisplayDetails
   */
  @Override
  public AuthorisationDisplayDetails getAuthorisationDisplayDetails(
    final norvora.commonintake.facade.struct.ApplicationCaseKey appCaseKey,
    final ProgramKey programKey)
    throws AppException, InformationalException {

    // The helper fills outcome-plan details, then integrated-case details, then the comment title,
    // all into the one struct returned.
    ApplicationCase applicationCase =
      applicationCaseDAO.get(appCaseKey.caseID);

    IntakeProgramApplication intakeProgramApplication =
      intakeProgramApplicationDAO
        .get(programKey.programID);

    AuthorisationDisplayDetails authorisationDisplayDetails =
      new AuthorisationDisplayDetails();

    authorisationHelper.processOPDetails(applicationCase,
      intakeProgramApplication, authorisationDisplayDetails);

    authorisationHelper.processICDetails(applicationCase,
      intakeProgramApplication, authorisationDisplayDetails);

    authorisationHelper.processAuthorizationCommentTitle(
      authorisationDisplayDetails);

    return authorisationDisplayDetails;

  }

  /**
   * Authorisation - List details.
   *
   * @param programAuthorisationDataKey - programAuthorisationDataKey object.
   * @return ProgramAuthorisationData
   */
  @Override
  public norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationData listAuthorisationDetails(
    final ProgramAuthorisationDataKey programAuthorisationDataKey)
    throws AppException, InformationalException {

    ProgramAuthorisationData data = programAuthorisationDataDAO
      .get(programAuthorisationDataKey.programAuthorisationDataID);

    norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationData progAuthData =
      new norvora.commonintake.authorisation.facade.struct.ProgramAuthorisationData();

    progAuthData.comments = data.getComments();

    // Client names are filled only for the case kinds the record links: plan clients from active
    // participants, delivery clients from case groups.
    if (data.getOutcomePlanID() != 0) {
      CaseHeader outcomePlan =
        caseHeaderDAO.get(data.getOutcomePlanID());
      progAuthData.outcomePlanClients =
        authorisationHelper.getNames(listOutcomePlanClients(outcomePlan));
    }

    if (data.getProductDelivery() != null) {

      ProductDelivery productDelivery = data.getProductDelivery();

      progAuthData.productDeliveryClients =
        authorisationHelper.getNames(listProductDeliveryClients(productDelivery));

    }

    // At most one of the three flags is set, e.g. a plan ID of 7 with no delivery sets
    // onlyOPClients; with neither link all three are set false explicitly.
    if (data.getOutcomePlanID() != 0 && data.getProductDelivery() != null) {
      progAuthData.bothOPPDClients = true;

    } else if (data.getOutcomePlanID() != 0) {
      progAuthData.onlyOPClients = true;
    } else if (data.getProductDelivery() != null) {

      progAuthData.onlyPDClients = true;
    } else {

      progAuthData.bothOPPDClients = false;
      progAuthData.onlyOPClients = false;
      progAuthData.onlyPDClients = false;

    }

    return progAuthData;

  }

  /**
   * Same selection as in authorise: non-empty comments, otherwise opComment, which may itself be
   * null or empty.
   */
  private String getAuthorisationComments(
    AuthorisationDetails details) {

    String authorizeComments =
      (details.comments != null && !details.comments.isEmpty())
        ? details.comments : details.opComment;

    return authorizeComments;
  }
}

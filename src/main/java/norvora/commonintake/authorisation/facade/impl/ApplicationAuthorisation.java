/*
 * Serves the user-facing actions around authorising an application case: it carries out
 * authorisation and builds the details, URIs and yes/no indicators that the screens show. Each
 * public method loads the application case through the injected DAO by the ID in its key, then
 * either hands the merged user and system choices to the injected implementation class or reads
 * the case's programs, authorisation records and related cases to fill a result struct. The
 * injected DAOs and helpers are filled when the constructor asks the Guice injector to inject this
 * object's members, so no method can use them before construction ends. Most view methods only
 * fill their indicators when the case has exactly one program. viewAuthorisationDetails calls a
 * chain of private checks (lifecycle state, registered clients, program state, duplicate clients)
 * to decide whether authorisation may be offered.
 */
package norvora.commonintake.authorisation.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.commonintake.authorisation.facade.fact.ProgramAuthorisationFactory;
import norvora.commonintake.authorisation.facade.struct.ApplicationAuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.ApplicationDenialDetails;
import norvora.commonintake.authorisation.facade.struct.ApplicationReopeningDetails;
import norvora.commonintake.authorisation.facade.struct.ApplicationWithdrawalDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDisplayDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationExistingCasesList;
import norvora.commonintake.authorisation.facade.struct.AuthorisationURI;
import norvora.commonintake.authorisation.impl.CIValidationHelper;
import norvora.commonintake.authorisation.impl.OngoingCaseIdentificationBase;
import norvora.commonintake.authorisation.impl.ProgramAuthorisationData;
import norvora.commonintake.authorisation.impl.ProgramAuthorisationDataDAO;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.PROGRAMAUTHORIZATIONSTRATEGYEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.fact.ApplicationCaseProgramFactory;
import norvora.commonintake.facade.intf.ApplicationCaseProgram;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationCaseHelper;
import norvora.commonintake.message.AUTHORISATION;
import norvora.core.facade.infrastructure.fact.EvidenceFactory;
import norvora.core.facade.infrastructure.intf.Evidence;
import norvora.core.facade.infrastructure.struct.CaseKey;
import norvora.core.fact.CaseGroupsFactory;
import norvora.core.struct.CaseGroupsDtls;
import norvora.core.struct.CaseGroupsDtlsList;
import norvora.core.struct.CaseGroupsReadmultiKey;
import norvora.core.struct.InformationalMsgDtls;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * UIMs implementation to facilitate the authorisation of the program.
 *
 */
public class ApplicationAuthorisation extends norvora.commonintake.authorisation.facade.base.ApplicationAuthorisation {

  /**
   * The byte constants serve as bit values (1, 2, 4) when building the related-case mask, as case
   * labels when that byte mask is switched on, and as plain numbers compared with int results
   * elsewhere.
   */
  static final private byte ZERO = 0;

  static final private byte ONE = 1;

  static final private byte TWO = 2;

  static final private byte THREE = 3;

  static final private byte FOUR = 4;

  static final private byte FIVE = 5;

  static final private byte SIX = 6;

  static final private byte SEVEN = 7;

  /**
   * Every public method uses this DAO to load the application case from the ID in its key.
   */
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private OngoingCaseIdentificationBase ongoingCaseIdentificationBase;

  @Inject
  private AuthorisationHelper authorisationHelper;

  @Inject
  private norvora.commonintake.authorisation.impl.ApplicationAuthorisation applicationAuthorisation;

  @Inject
  private CIValidationHelper validationHelper;

  @Inject
  private ProgramAuthorisationDataDAO programAuthorisationDataDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private ApplicationCaseHelper applicationCaseHelper;

  /**
   * Default constructor for the UIM object ApplicationAuthorisation
   */
  protected ApplicationAuthorisation() {

    // inject members
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Turns the tab-list fields of the UI struct into cases and clients, merges the system-generated
   * choices in, runs both validators and then passes the first integrated case, the first outcome
   * plan, the comment and the plan clients to the implementation class.
   */
  @Override
  public void authorise(final AuthorisationDetails details)
    throws AppException, InformationalException {

    ApplicationCase applicationCase =
      applicationCaseDAO.get(details.applicationCaseID);

    // User-chosen cases are read first and system-generated ones are appended after them with
    // addAll, so when both exist, the get(0) calls below pick the user's case over the system one.
    List<CaseHeader> icCases =
      authorisationHelper.getCaseList(details.caseTabList);

    List<CaseHeader> opCases =
      authorisationHelper.getCaseList(details.opCaseTabList);

    // add on the system generated case also
    opCases.addAll(
      authorisationHelper.getCaseList(details.systemOPCaseTabList));

    icCases.addAll(
      authorisationHelper.getCaseList(details.systemICCaseTabList));

    List<ConcernRole> outcomePlanClients =
      getClientList(details.opClientTabList);

    // Plan clients picked by the system are appended to those the user picked, and the whole list
    // is passed on.
    outcomePlanClients.addAll(getClientList(details.systemOPClientTabList));

    // set these tempVar to true so that we get to
    // validate if only system generated OP/IC case is created
    details.createOPNewInd = details.createOPNewInd || details.systemOPCreateNewInd;
    // These flags are written back into the caller's struct, so both validators below see a new
    // case requested even when only the system asked for it.
    details.createNewInd = details.createNewInd || details.systemICCreateNewInd;

    // Both validations run on the merged lists before anything is authorised, and they receive the
    // updated details.
    validationHelper.validateIntegratedCase(
      applicationCase.getApplicationCaseAdmin(), details, icCases);

    validationHelper.validateOutcomePlan(
      applicationCase.getApplicationCaseAdmin(), details, opCases);

    // The general comment wins when it is present, and the plan comment is used only when it is
    // null or empty; for example, comments "" and opComment "see plan" give "see plan".
    String authorizeComments =
      details.comments == null || details.comments.isEmpty()
        ? details.opComment : details.comments;

    // Only the first case of each list is used, and an empty list gives null, so the
    // implementation class receives no case of that kind.
    CaseHeader icCase =
      icCases == null || icCases.isEmpty() ? null : icCases.get(0);
    CaseHeader opCase =
      opCases == null || opCases.isEmpty() ? null : opCases.get(0);

    // The actual authorisation is delegated to the implementation class with the same simple name,
    // injected above.
    this.applicationAuthorisation.authorise(applicationCase, icCase, opCase,
      authorizeComments, outcomePlanClients);
  }

  /**
   * Fills authoriseURI only when the case is not closed; if no condition passes, the struct is
   * returned with the field untouched.
   */
  @Override
  public AuthorisationURI getAuthorisationURI(ApplicationCaseKey key)
    throws AppException, InformationalException {

    AuthorisationURI authorisationURI = new AuthorisationURI();
    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);

    // Under the PROGRAM strategy a URI is built for the single program eligible for authorisation;
    // every other strategy builds an application-level URI.
    if (applicationCase.getApplicationCaseAdmin().getProgramAuthorizationStrategy().equals(
      PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM)) {
      IntakeProgramApplication program =
        getProgramForAuthorisation(applicationCase);

      // A null program means there are zero or several programs, or the sole program is not
      // PENDING or AUTHORIZATIONFAILED, so no URI is given.
      if (program
        != null
          && !applicationCase.getStatus().equals(CASESTATUSEntry.CLOSED)) {
        ClientURI uri =
          ongoingCaseIdentificationBase.getAuthorisationURI(applicationCase,
            program);
        authorisationURI.authoriseURI = uri.getURI();

      }
    } else {

      if (!applicationCase.getStatus().equals(CASESTATUSEntry.CLOSED)) {
        ClientURI uri =
          ongoingCaseIdentificationBase.getAuthorisationURI(applicationCase);

        authorisationURI.authoriseURI = uri.getURI();
      }
    }

    return authorisationURI;
  }

  /**
   * Looks up the client's existing cases with the integrated case strategy and type set on the
   * case's admin record, and returns their display details.
   */
  @Override
  public AuthorisationExistingCasesList listClientsExistingCases(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    AuthorisationExistingCasesList existingCasesList =
      new AuthorisationExistingCasesList();

    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);

    ApplicationCaseAdmin admin = applicationCase.getApplicationCaseAdmin();

    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        admin.getIntegratedCaseStrategy(), admin.getIntegratedCaseType());

    // The display flag is raised only when at least one case is found; otherwise the list is still
    // filled, with no entries.
    if (caseList.size() > 0) {
      existingCasesList.displayClientsListInd = true;
    }

    existingCasesList.dtls.addAll(
      authorisationHelper.assignCasesDisplayDetails(
        caseList));

    return existingCasesList;
  }

  /**
   * Returns the case's program only if it is the single program and is PENDING or
   * AUTHORIZATIONFAILED, and null in every other case, including an empty program list.
   */
  protected IntakeProgramApplication
    getProgramForAuthorisation(final ApplicationCase applicationCase) {

    List<IntakeProgramApplication> programs = applicationCase.getPrograms();

    if (programs.size() != 1) {
      // this is the place where our program is not configured

      return null;
    } else if (!programs.get(0).getLifecycleState().equals(
      IntakeProgramApplicationStatusEntry.PENDING)
      && !programs.get(0).getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {

      return null;
    }

    return programs.get(0);
  }

  /*
   * Displays the program authorisation details to the user
   */
  @Override
  public ApplicationAuthorisationDetails viewAuthorisationDetails(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    // commentsInd starts true and is set false by either warning branch below, so comments show
    // only for a closed case with exactly one program.
    ApplicationAuthorisationDetails applicationAuthorisationDetails =
      new ApplicationAuthorisationDetails();

    // Creating instance of Evidence Facade for checking evidences has been
    // added to the Application Case
    Evidence evidenceObj = EvidenceFactory.newInstance();

    CaseKey caseKey = new CaseKey();

    applicationAuthorisationDetails.commentsInd = true;

    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);

    List<IntakeProgramApplication> programs = applicationCase.getPrograms();

    // Authorisation details, the evidence flag and the authorisation flag are filled only when the
    // case has exactly one program.
    if (programs.size() == 1) {
      IntakeProgramApplication program = programs.get(0);

      List<ProgramAuthorisationData> authorisations =
        programAuthorisationDataDAO.search(program);

      // When the program has several authorisation records, only the first one returned by the
      // search is shown.
      if (authorisations.size() >= 1) {
        // only the first authorisation record is used
        ProgramAuthorisationData programAuthorisationData =
          authorisations.get(0);

        applicationAuthorisationDetails.authorisationDate =
          programAuthorisationData.getAuthorisationDate();

        CaseHeader integratedCase =
          programAuthorisationData.getIntegratedCase();

        // bitwise mask of which related cases exist
        byte mask = ZERO;
        // Each related case kind sets its own bit: integrated case 1, outcome plan 2, product
        // delivery 4. For example, an integrated case with a product delivery and no plan gives 1
        // | 4 = 5, which maps to productDeliveryIntegratedCaseInd.
        byte icByte = ONE;
        byte opByte = TWO;
        byte pdByte = FOUR;

        if (integratedCase != null) {
          applicationAuthorisationDetails.integratedCaseID =
            integratedCase.getID();
          applicationAuthorisationDetails.integratedCaseReference =
            integratedCase.getCaseReference();
          mask = (byte) (mask | icByte);
        }

        // Product delivery clients come from the case groups when they exist, sorted by name, then
        // converted to names by the helper.
        ProductDelivery productDelivery =
          programAuthorisationData.getProductDelivery();

        if (productDelivery != null) {
          applicationAuthorisationDetails.productDeliveryCaseID =
            productDelivery.getID();
          applicationAuthorisationDetails.productDeliveryCaseReference =
            productDelivery.getCaseReference();

          applicationAuthorisationDetails.productDeliveryClients =
            authorisationHelper.getNames(
              this.listProductDeliveryClients(productDelivery));

          mask = (byte) (mask | pdByte);
        }

        applicationAuthorisationDetails.outcomePlanID =
          programAuthorisationData.getOutcomePlanID();

        // An outcome plan ID of 0 means no plan is recorded, so no case header is read and the
        // plan bit stays clear.
        if (0L != applicationAuthorisationDetails.outcomePlanID) {

          CaseHeader caseHeader = caseHeaderDAO.get(
            applicationAuthorisationDetails.outcomePlanID);
          applicationAuthorisationDetails.planReference =
            caseHeader.getCaseReference();
          applicationAuthorisationDetails.outcomePlanClients =
            authorisationHelper.getNames(
              this.listOutcomePlanClients(caseHeader));

          mask = (byte) (mask | opByte);
        }

        applicationAuthorisationDetails.programAuthorisationDataID =
          programAuthorisationData.getID();

        // The authorising user's full name and user name both come from the same authorisation
        // record.
        applicationAuthorisationDetails.authorisedBy =
          programAuthorisationData.getAuthorisedBy().getFullName();
        applicationAuthorisationDetails.userName =
          programAuthorisationData.getAuthorisedBy().getUsername();
        applicationAuthorisationDetails.comments =
          programAuthorisationData.getComments();

        // The mask maps to one indicator; since it is built from bits 1, 2 and 4 only, it always
        // falls within 0 to 7.
        this.setAuthorisationDetailsIndicators(
          applicationAuthorisationDetails, mask);
      }

      // check evidence has been added to the application case

      caseKey.caseID = key.applicationCaseID;

      // Evidence is flagged when the evidence listing for the application case ID has at least one
      // participant entry.
      if (evidenceObj.listAllEvidence(
        caseKey).evidenceParticipantDtlsList.dtls.size() > ZERO) {
        applicationAuthorisationDetails.evidenceInd = true;
      }

      // determine whether the application can be authorised
      applicationAuthorisationDetails.applicationAuthorisationInd =
        setAuthorisationInd(applicationCase.getID());

      // warn that the program has not been authorised while the case is
      // not closed
      if (!applicationCase.getStatus().equals(CASESTATUSEntry.CLOSED)) {
        // The warning is added to the transaction's informational manager, then every message the
        // manager holds as strings is copied into dtls, which includes any message added earlier
        // in the same transaction.
        applicationAuthorisationDetails.commentsInd = false;
        AppException ae =
          new AppException(
            AUTHORISATION.INF_PROGRAM_HAS_NOT_BEEN_AUTHORIZED);
        InformationalManager informationalManager =
          TransactionInfo.getInformationalManager();
        informationalManager.addInformationalMsg(ae, "",
          InformationalElement.InformationalType.kWarning);
        String[] informationals =
          informationalManager.obtainInformationalAsString();
        for (String message : informationals) {
          InformationalMsgDtls informationalMsgDtls =
            new InformationalMsgDtls();
          informationalMsgDtls.informationMsgTxt = message;
          applicationAuthorisationDetails.dtls.dtls.addRef(
            informationalMsgDtls);
        }

      }

    } else if (programs.size() != 1) {
      // this is the place where our program is not configured
      // this is to check that the program is configured and does not display
      // on the UI layer if more than one program is listed in the application
      // case
      applicationAuthorisationDetails.commentsInd = false;
      // Zero or several programs lead here: comments are hidden and a not-configured warning is
      // copied to dtls the same way as above.
      AppException ae = new AppException(AUTHORISATION.INF_PROGRAM_HAS_NOT_BEEN_CONFIGURED);
      InformationalManager informationalManager =
        TransactionInfo.getInformationalManager();
      informationalManager.addInformationalMsg(ae, "",
        InformationalElement.InformationalType.kWarning);
      String[] informationals =
        informationalManager.obtainInformationalAsString();
      for (String message : informationals) {
        InformationalMsgDtls informationalMsgDtls =
          new InformationalMsgDtls();
        informationalMsgDtls.informationMsgTxt = message;
        applicationAuthorisationDetails.dtls.dtls.addRef(
          informationalMsgDtls);
      }
    }

    return applicationAuthorisationDetails;
  }

  /**
   * Returns the clients of a product delivery: the concern role of each case group member, or the
   * delivery's own concern role when it has no case groups, sorted by name.
   */
  protected List<ConcernRole> listProductDeliveryClients(
    final ProductDelivery productDelivery)
    throws AppException, InformationalException {

    CaseGroupsReadmultiKey rmKey = new CaseGroupsReadmultiKey();

    rmKey.caseID = productDelivery.getID();

    CaseGroupsDtlsList groupsList =
      CaseGroupsFactory.newInstance().searchByCase(rmKey);

    List<ConcernRole> roles = new ArrayList<ConcernRole>();

    if (groupsList.dtls.isEmpty()) {
      // just add the product delivery client
      roles.add(productDelivery.getConcernRole());

    } else {
      for (CaseGroupsDtls dtls : groupsList.dtls) {
        roles.add(this.concernRoleDAO.get(dtls.concernRoleID));
      }

    }
    // The comparator reduces the String compareTo result to 1, -1 or 0, so clients are ordered by
    // name in ascending order and equal names keep no set order.
    Collections.sort(roles, new Comparator<ConcernRole>() {

      @Override
      public int compare(final ConcernRole concernRole1,
        final ConcernRole concernRole2) {

        if (concernRole1.getName().compareTo(concernRole2.getName()) > ZERO) {
          return ONE;
        } else if (concernRole1.getName().compareTo(
          concernRole2.getName()) < ZERO) {
          return -ONE;
        } else {
          return ZERO;
        }

      }

    });

    return roles;
  }

  /**
   * List the denial for the application.
   */
  @Override
  public ApplicationDenialDetails listApplicationDenials(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    // Lists the denials of the sole program and allows denial only for a PENDING or
    // AUTHORIZATIONFAILED program; with zero or several programs the empty struct is returned.
    ApplicationDenialDetails applicationDenailDetails =
      new ApplicationDenialDetails();
    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    List<IntakeProgramApplication> programs = applicationCase.getPrograms();
    // The denial list and the program's ID and version number are filled whatever state the
    // program is in.
    if (programs.size() == 1) {
      IntakeProgramApplicationKey intakeProgramApplicationKey =
        new IntakeProgramApplicationKey();
      norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation programAuthorisation =
        ProgramAuthorisationFactory.newInstance();
      IntakeProgramApplication program = programs.get(0);
      intakeProgramApplicationKey.intakeProgramApplicationID =
        program.getID();
      applicationDenailDetails.denialsList =
        programAuthorisation.listProgramDenials(intakeProgramApplicationKey);
      applicationDenailDetails.intakeProgramApplicationID =
        program.getID();
      applicationDenailDetails.intakeProgramVersionNo = program.getVersionNo();

      if (program.getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.PENDING)
        || program.getLifecycleState().equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {

        applicationDenailDetails.applicationDenialInd = true;
      }

      // When the ready for determination state is enabled, an application
      // in the open state cannot be denied.
      if (applicationCase.getApplicationCaseAdmin().isReadyForDeterminationStateEnabled()) {
        // With the ready-for-determination state enabled, an OPEN case has its denial flag turned
        // back to false even if the program state allowed it; for example, a PENDING program on an
        // OPEN case gives false.
        if (applicationCase.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.OPEN)) {
          applicationDenailDetails.applicationDenialInd = false;
        }
      }
    }
    return applicationDenailDetails;
  }

  /**
   * Lists the withdrawals of the sole program and allows withdrawal only when it is PENDING or
   * AUTHORIZATIONFAILED; unlike denial, no lifecycle override applies.
   */
  @Override
  public ApplicationWithdrawalDetails listApplicationWithdrawals(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    ApplicationWithdrawalDetails applicationWithdrawalDetails =
      new ApplicationWithdrawalDetails();
    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    List<IntakeProgramApplication> programs = applicationCase.getPrograms();
    if (programs.size() == 1) {
      IntakeProgramApplicationKey intakeProgramApplicationKey =
        new IntakeProgramApplicationKey();
      norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation programAuthorisation =
        ProgramAuthorisationFactory.newInstance();
      IntakeProgramApplication program = programs.get(0);
      intakeProgramApplicationKey.intakeProgramApplicationID =
        program.getID();
      applicationWithdrawalDetails.withdrawalsList =
        programAuthorisation.listProgramWithdrawals(
          intakeProgramApplicationKey);

      applicationWithdrawalDetails.intakeProgramApplicationID =
        program.getID();
      applicationWithdrawalDetails.intakeProgramVersionNo =
        program.getVersionNo();

      if (program.getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.PENDING)
        || program.getLifecycleState().equals(
          IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)) {

        applicationWithdrawalDetails.applicationWithdrawalInd = true;
      }
    }
    return applicationWithdrawalDetails;
  }

  /**
   * Lists the reopenings of the sole program; reopening is offered only for a DENIED or WITHDRAWN
   * program, and then only if its program type allows reopening.
   */
  @Override
  public ApplicationReopeningDetails listApplicationReopenings(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    ApplicationReopeningDetails applicationReopeningDetails =
      new ApplicationReopeningDetails();
    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    List<IntakeProgramApplication> programs = applicationCase.getPrograms();
    if (programs.size() == 1) {
      IntakeProgramApplicationKey intakeProgramApplicationKey =
        new IntakeProgramApplicationKey();
      ApplicationCaseProgram applicationCaseProgram =
        ApplicationCaseProgramFactory.newInstance();
      IntakeProgramApplication program = programs.get(0);
      intakeProgramApplicationKey.intakeProgramApplicationID =
        program.getID();
      applicationReopeningDetails.reopeningsList =
        applicationCaseProgram.listProgramReopenings(
          intakeProgramApplicationKey);

      applicationReopeningDetails.intakeProgramApplicationID =
        program.getID();
      applicationReopeningDetails.intakeProgramVersionNo =
        program.getVersionNo();

      ProgramType programType = program.getProgramType();

      if (program.getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.DENIED)
        || program.getLifecycleState().equals(
          IntakeProgramApplicationStatusEntry.WITHDRAWN)) {

        // For a DENIED program whose type does not allow reopening, the indicator is set to false
        // rather than left untouched.
        applicationReopeningDetails.applicationReopenInd =
          programType.isReopenAvailable();
      }
    }

    return applicationReopeningDetails;
  }

  /**
   * Fills one display struct in this order: outcome plan details, integrated case details, then
   * the comment title, so the title step runs after both sets of details are in place.
   */
  @Override
  public AuthorisationDisplayDetails getAuthorisationDisplayDetails(
    final ApplicationCaseKey key)
    throws AppException, InformationalException {

    ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);

    AuthorisationDisplayDetails authorisationDisplayDetails =
      new AuthorisationDisplayDetails();

    authorisationHelper.processOPDetails(applicationCase,
      authorisationDisplayDetails);
    authorisationHelper.processICDetails(applicationCase,
      authorisationDisplayDetails);
    authorisationHelper.processAuthorizationCommentTitle(
      authorisationDisplayDetails);

    return authorisationDisplayDetails;
  }

  /**
   * Splits a tab-separated string of concern role IDs and loads each role; for example, "101\t205"
   * gives two lookups in that order.
   */
  protected List<ConcernRole>
    getClientList(final String clientTabSeparatedString) {

    List<ConcernRole> concernRoleList = new ArrayList<ConcernRole>();

    // An empty string gives an empty list; each non-empty piece must parse as a long, or
    // Long.parseLong throws NumberFormatException.
    if (!StringHelper.isEmpty(clientTabSeparatedString)) {
      String[] clientIdentifierList =
        clientTabSeparatedString.split("\t");
      for (String concernRoleID : clientIdentifierList) {
        concernRoleList.add(
          concernRoleDAO.get(Long.parseLong(concernRoleID)));
      }
    }
    return concernRoleList;
  }

  /**
   * Returns the concern roles of the plan's active members in the order they are listed, with no
   * sorting, unlike the product delivery clients.
   */
  protected List<ConcernRole> listOutcomePlanClients(
    final CaseHeader caseHeader)
    throws AppException, InformationalException {

    List<ConcernRole> roles = new ArrayList<ConcernRole>();

    List<CaseParticipantRole> activeCaseMembers =
      caseHeader.listActiveCaseMembers();

    for (CaseParticipantRole caseMembers : activeCaseMembers) {
      roles.add(caseMembers.getConcernRole());
    }

    return roles;
  }

  /**
   * Sets exactly one indicator from the related-case mask: 3 is plan plus integrated case (2 | 1),
   * 5 is product delivery plus integrated case (4 | 1), and 7 is all three.
   */
  private void setAuthorisationDetailsIndicators(
    final ApplicationAuthorisationDetails applicationAuthorisationDetails,
    final byte mask) {

    switch (mask) {
      case ZERO:
        // indicates that no plan, ic or pd exists
        applicationAuthorisationDetails.planICPDNotExistInd = true;
        break;
      case ONE:
        applicationAuthorisationDetails.integratedCaseOnlyInd = true;
        break;
      case TWO:
        applicationAuthorisationDetails.planOnlyInd = true;
        break;
      case THREE:
        applicationAuthorisationDetails.planIntegratedCaseInd = true;
        break;
      case FOUR:
        applicationAuthorisationDetails.productDeliveryOnlyInd = true;
        break;
      case FIVE:
        applicationAuthorisationDetails.productDeliveryIntegratedCaseInd =
          true;
        break;
      // PRODUCT DELIVERY + plan = 6 = 4 + 2 = pdByte | opByte
      case SIX:
        applicationAuthorisationDetails.planProductDeliveryInd = true;
        break;
      // plan + IC + PD = 0b111 = 7
      case SEVEN:
        // plan + IC + PD exists;
        applicationAuthorisationDetails.planICPDExistInd = true;
        break;
      default:
        // All the other combinations default to plan + IC + PD
        applicationAuthorisationDetails.planICPDExistInd = true;
        break;

    }

  }

  @Override
  public void authorizeWithNoProgram() {

  }

  /**
   * Setting authorisation indicator for the authorisation to be done on a
   * program or for an application. This considers that the program has not
   * already been authorised. For application it is only done at ready for
   * determination state
   */
  private boolean setAuthorisationInd(Long key) {

    // Because && binds tighter than ||, the state test passes when the ready-for-determination
    // setting is on and the case is READYFORDETERMINATION, when it is off and the case is OPEN, or
    // when the case is AUTHORIZATIONFAILED whatever the setting. Registered clients, program
    // validity and the duplicate-client check must also pass; for example, the setting on with an
    // OPEN case returns false.
    ApplicationCase application = applicationCaseDAO.get(key);

    if ((application.getApplicationCaseAdmin().isReadyForDeterminationStateEnabled()
      && application.getLifecycleState().equals(
        APPLICATIONCASESTATUSEntry.READYFORDETERMINATION)
      || (!application.getApplicationCaseAdmin().isReadyForDeterminationStateEnabled()
        && application.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.OPEN)
        || application.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.AUTHORIZATIONFAILED)))
      && clientsRegistered(application) && programValidToAuthorise(
        application)) {
      if (isApplicationCaseValidToAuthorise(application)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if the application case has all the clients registered
   */
  private boolean clientsRegistered(ApplicationCase application) {
    // Returns false as soon as any active member's concern role is a prospect person; a case with
    // no active members passes.
    List<CaseParticipantRole> caseParticipantList =
      application.listActiveCaseMembers();

    for (CaseParticipantRole caseParticipantRole : caseParticipantList) {
      if (caseParticipantRole.getConcernRole().getConcernRoleType().equals(
        CONCERNROLETYPEEntry.PROSPECTPERSON)) {
        return false;
      }
    }

    return true;
  }

  /**
   * check if case has single pending program to authorise
   */
  private boolean programValidToAuthorise(ApplicationCase application) {
    // Because && binds tighter than ||, the result is true for the PROGRAM strategy with exactly
    // one PENDING program, when the first program is AUTHORIZATIONFAILED whatever the strategy or
    // count, or for the APPLICATION strategy.
    List<IntakeProgramApplication> programList = application.getPrograms();

    if (programList.size() > ZERO
      && application.getApplicationCaseAdmin().getProgramAuthorizationStrategy().equals(
        PROGRAMAUTHORIZATIONSTRATEGYEntry.PROGRAM) && programList.size() == ONE
      && programList.get(ZERO).getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.PENDING)
      || programList.get(ZERO).getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.AUTHORIZATIONFAILED)
      || application.getApplicationCaseAdmin().getProgramAuthorizationStrategy().equals(
        PROGRAMAUTHORIZATIONSTRATEGYEntry.APPLICATION)) {
      return true;
    }

    return false;

  }

  private boolean isApplicationCaseValidToAuthorise(
    ApplicationCase applicationCase) {

    // True only when the helper finds no duplicate clients and the registered-client and program
    // checks pass again.
    boolean duplicateClientInd =
      applicationCaseHelper.doesCaseHaveDuplicateClients(applicationCase);
    if (!duplicateClientInd && clientsRegistered(applicationCase)
      && programValidToAuthorise(applicationCase)) {
      return true;
    }
    return false;
  }
}

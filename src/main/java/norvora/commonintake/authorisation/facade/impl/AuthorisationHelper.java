/*
 * Fills an AuthorisationDisplayDetails with the outcome plan (opDtls) and integrated case (icDtls)
 * choices shown when authorising an application. There are two variants: one driven by the program
 * type of an IntakeProgramApplication, and one driven by the application case's own
 * ApplicationCaseAdmin. Each public process method reads a strategy code and dispatches to a
 * routine. That routine looks up existing cases, through OutcomePlanningAbstraction for outcome
 * plans or OngoingCaseIdentificationBase for integrated cases, sets indicator flags by how many
 * came back, and copies row details. Client selection then asks the ProgramAuthorisation facade
 * for selectable clients and sets further flags; the outcome plan client step reads
 * showCreateNewInd set by the strategy step, so strategy processing must come first.
 * processAuthorizationCommentTitle runs last and derives the comments-only indicator from the list
 * flags of both opDtls and icDtls.
 */
package norvora.commonintake.authorisation.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.ORGOBJECTTYPEEntry;
import norvora.commonintake.authorisation.facade.fact.ProgramAuthorisationFactory;
import norvora.commonintake.authorisation.facade.struct.AuthorisationDisplayDetails;
import norvora.commonintake.authorisation.facade.struct.AuthorisationExistingCasesDetails;
import norvora.commonintake.authorisation.facade.struct.ListClientSelectionResult;
import norvora.commonintake.authorisation.facade.struct.ParticipantIDAndAgeDetails;
import norvora.commonintake.authorisation.impl.OngoingCaseIdentificationBase;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.message.COMMONINTAKEGENERAL;
import norvora.commonintake.outcomeplan.impl.OutcomePlanDetails;
import norvora.commonintake.outcomeplan.impl.OutcomePlanningAbstraction;
import norvora.core.impl.EnvVars;
import norvora.core.sl.struct.CaseOwnerDetails;
import norvora.participant.impl.ConcernRole;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.piwrapper.caseconfiguration.impl.CaseConfigurationDAO;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.organization.impl.OrgObject;
import norvora.piwrapper.organization.impl.OrgObjectLink;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.codetable.impl.CLIENTSELECTIONSTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.INTEGRATEDCASESTRATEGYEntry;
import norvora.workspaceservices.codetable.impl.OUTCOMEPLANSTRATEGYEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the four injected collaborators. The process methods put their results
 * into the AuthorisationDisplayDetails passed to them rather than returning them.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class AuthorisationHelper {

  /**
   * Loads a CaseHeader by ID for each entry parsed in getCaseList.
   */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Returns outcome plan case headers for a client list; the three outcome plan lookup routines
   * use it, with the exactClientMatch value set on the query choosing between exact and any-client
   * matching.
   */
  @Inject
  private OutcomePlanningAbstraction outcomePlanningAbstraction;

  /**
   * Supplies existing integrated cases for an application case, given a strategy code and an
   * integrated case type; each IC lookup routine passes both from the same ProgramType or
   * ApplicationCaseAdmin.
   */
  @Inject
  private OngoingCaseIdentificationBase ongoingCaseIdentificationBase;

  /**
   * Reads the outcome plan CaseConfiguration by outcome plan type and
   * CASETYPECODEEntry.OUTCOME_PLAN, and only when the outcome plan environment setting is true.
   */
  @Inject
  private CaseConfigurationDAO caseConfigurationDAO;

  /**
   * The fields are filled by Guice field injection after construction, so an instance created with
   * new outside the injector keeps null collaborators and throws NullPointerException on its first
   * lookup.
   */
  protected AuthorisationHelper() {

  }

  /**
   * Builds one display row per CaseHeader in list order, so an empty list gives an empty result.
   * The creation date is the registration date, the owner fields come from getOwnerDetails, and
   * caseClients joins the names of the case's active members. Unlike assignOPCaseDetails, it
   * returns the rows for the caller to add.
   */
  List<AuthorisationExistingCasesDetails> assignCasesDisplayDetails(
    List<CaseHeader> caseList) {

    List<AuthorisationExistingCasesDetails> details =
      new ArrayList<AuthorisationExistingCasesDetails>();

    for (CaseHeader caseDetails : caseList) {

      AuthorisationExistingCasesDetails existingCaseDetails =
        new AuthorisationExistingCasesDetails();

      existingCaseDetails.caseCreationDate = caseDetails.getRegistrationDate();
      existingCaseDetails.caseReference = caseDetails.getCaseReference();

      // For a user owner, caseOwnerUsername is filled and orgObjectReference keeps its default;
      // for any other owner type it is the other way round.
      CaseOwnerDetails caseOwnerDetails = getOwnerDetails(caseDetails);
      existingCaseDetails.caseOwner = caseOwnerDetails.userFullName;
      existingCaseDetails.caseOwnerUsername = caseOwnerDetails.userName;
      existingCaseDetails.orgObjectType = caseOwnerDetails.orgObjectType;
      existingCaseDetails.orgObjectReference =
        caseOwnerDetails.orgObjectReference;

      existingCaseDetails.caseID = caseDetails.getID();

      // Example: active members Ann and Ben give Ann, the localised separator, then Ben; a case
      // with no active members gives an empty string.
      existingCaseDetails.caseClients =
        getNamesFromCaseParticipantRoles(caseDetails.listActiveCaseMembers());
      details.add(existingCaseDetails);

    }
    return details;
  }

  /**
   * Method to fetch the owner details for the given case
   *
   * @param caseHeader
   * @return CaseOwnerDetails
   */
  CaseOwnerDetails getOwnerDetails(CaseHeader caseHeader) {

    // A fresh CaseOwnerDetails is made per call, so fields not set below keep their defaults.
    CaseOwnerDetails ownerDetails = new CaseOwnerDetails();

    OrgObjectLink orgObjectLink = caseHeader.getOwnerOrgObjectLink();
    OrgObject orgObject = orgObjectLink.getOrgObject();
    // The org object's name is used as the full name whatever the owner type, so for non-user
    // owners it holds that object's name.
    ownerDetails.userFullName = orgObject.getName();
    ownerDetails.orgObjectType = orgObjectLink.getOrgObjectType().getCode();
    // The identifier's runtime type follows the owner type: for a USER owner it is cast to String,
    // for any other to Long. An identifier of the other type would throw ClassCastException.
    if (orgObjectLink.getOrgObjectType().equals(
      ORGOBJECTTYPEEntry.USER)) {
      ownerDetails.userName =
        (String) orgObjectLink.getOrgObjectIdentifier();
    } else {
      ownerDetails.orgObjectReference =
        (Long) orgObjectLink.getOrgObjectIdentifier();
    }
    return ownerDetails;
  }

  /**
   * Maps each participant role to its ConcernRole, keeping order and duplicates; the result is the
   * client list for the outcome plan lookups.
   */
  List<ConcernRole> getConcernRoles(
    List<CaseParticipantRole> caseParticipantRoles) {

    List<ConcernRole> roles = new ArrayList<ConcernRole>();

    for (CaseParticipantRole role : caseParticipantRoles) {
      roles.add(role.getConcernRole());
    }
    return roles;
  }

  /**
   * Method to construct a string with names of Concern role names from Case
   * Participant roles
   *
   * @param caseParticipantRoles
   * @return The names string
   */
  String getNamesFromCaseParticipantRoles(
    List<CaseParticipantRole> caseParticipantRoles) {

    // Starts empty so the first name is added with no separator; each later name is preceded by
    // the localised CLIENT_NAME_SEPARATOR message.
    String nameString = "";
    LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.CLIENT_NAME_SEPARATOR);
    for (CaseParticipantRole concernRole : caseParticipantRoles) {
      if (nameString.length() == 0) {
        nameString = nameString + concernRole.getConcernRole().getName();
      } else {
        // The separator is resolved in the current program locale on every append, so the joined
        // text follows the transaction's language. Example: roles named A, B and C give A,
        // separator, B, separator, C.
        nameString =
          nameString
            + localisableString.getMessage(TransactionInfo.getProgramLocale())
            + concernRole.getConcernRole().getName();
      }
    }
    return nameString;
  }

  /**
   * Method to construct a string with ConcernRole ID's from Case Participant role
   * @param caseParticipantRoles
   * @return The ConcernRole ID string
   */
  String getConcernRoleStringForCaseParticipantRoles(
    List<CaseParticipantRole> caseParticipantRoles) {

    // Same joining scheme as getNamesFromCaseParticipantRoles, with the same separator but concern
    // role IDs. For example, IDs 11 and 12 give 11, separator, 12; an empty list gives an empty
    // string.
    String concernRoleString = "";
    LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.CLIENT_NAME_SEPARATOR);
    for (CaseParticipantRole concernRole : caseParticipantRoles) {
      if (concernRoleString.length() == 0) {
        concernRoleString =
          concernRoleString + concernRole.getConcernRole().getID().toString();
      } else {
        concernRoleString =
          concernRoleString
            + localisableString.getMessage(TransactionInfo.getProgramLocale())
            + concernRole.getConcernRole().getID().toString();
      }
    }
    return concernRoleString;
  }

  /**
   * Method to construct a string with concern role names
   *
   * @param roles
   * @return The names string
   */

  String getNames(List<ConcernRole> roles) {

    // Joins ConcernRole names directly, for callers that already hold ConcernRoles rather than
    // participant roles; an empty list gives an empty string.
    String nameString = "";
    LocalisableString localisableString = new LocalisableString(
      COMMONINTAKEGENERAL.CLIENT_NAME_SEPARATOR);
    for (ConcernRole concernRole : roles) {
      if (nameString.length() == 0) {
        nameString = nameString + concernRole.getName();
      } else {
        nameString =
          nameString
            + localisableString.getMessage(TransactionInfo.getProgramLocale())
            + concernRole.getName();
      }
    }
    return nameString;
  }

  /**
   * Method to get list of caseHeaders from the tab separated string
   * @param caseTabSeparatedString
   * @return caseHeaderList
   */
  List<CaseHeader> getCaseList(String caseTabSeparatedString) {

    // The list stays empty when StringHelper reports the input empty; otherwise it holds one
    // header per tab-separated entry, in input order.
    List<CaseHeader> caseHeaderList = new ArrayList<CaseHeader>();

    if (!StringHelper.isEmpty(caseTabSeparatedString)) {

      // Each tab-separated entry may carry extra data after a pipe; only the part before the first
      // pipe is taken as the case ID. Example: entries 101|a and 202 separated by a tab yield IDs
      // 101 and 202.
      String[] caseTabbedString = caseTabSeparatedString.split("\t");

      for (String caseHeaderIdentifier : caseTabbedString) {
        // split takes a regular expression, so the pipe has to be escaped; an entry with no pipe
        // is used whole.
        String caseHeaderString = caseHeaderIdentifier.split("\\|")[0];
        // A part that is not a number makes Long.parseLong throw NumberFormatException, which ends
        // the whole call with no list returned.
        caseHeaderList.add(caseHeaderDAO.get(Long.valueOf(Long.parseLong(caseHeaderString))));
      }
    }
    return caseHeaderList;
  }

  /**
   * Method to process exact client outcome plan strategy
   *
   * @param applicationCase
   * @param intakeProgram
   * @param authorisationDisplayDetails
   * @throws InformationalException
   * @throws AppException
   */
  void processExactClientOPStrategy(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgram,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // The application case's active members form the client set that the outcome plan lookup is
    // run against.
    List<CaseParticipantRole> appCaseMembers =
      applicationCase.listActiveCaseMembers();
    // When the outcome plan setting is false, outcomePlanAdmin stays null and the lookup runs with
    // no configuration set.
    boolean isOPInstalled =
      Configuration.getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);
    CaseConfiguration outcomePlanAdmin = null;
    if (isOPInstalled) {
      // A null intakeProgram marks the application-case path, where processOPStrategy passes null,
      // so the outcome plan type is read from the ApplicationCaseAdmin; otherwise it comes from
      // the program type.
      if (null == intakeProgram) {
        outcomePlanAdmin =
          caseConfigurationDAO.readByIDAndCaseType(applicationCase
            .getApplicationCaseAdmin().getOutcomePlanType(),
            CASETYPECODEEntry.OUTCOME_PLAN);
      } else {
        outcomePlanAdmin =
          caseConfigurationDAO.readByIDAndCaseType(
            intakeProgram.getProgramType().getOutcomePlanType(),
            CASETYPECODEEntry.OUTCOME_PLAN);
      }
    }

    OutcomePlanDetails outcomePlanClient = new OutcomePlanDetails();
    outcomePlanClient.setClientList(getConcernRoles(appCaseMembers));
    // The exact and exact-or-create-new routines both pass true here; only the any-client routine
    // passes false.
    outcomePlanClient.setExactClientMatch(true);
    outcomePlanClient.setOutcomePlanAdmin(outcomePlanAdmin);
    List<CaseHeader> opDetails =
      outcomePlanningAbstraction
        .getOutcomePlanListByClients(outcomePlanClient);

    // There are three outcomes. With none found, only create-new is flagged. With exactly one, its
    // ID is preselected in caseTabList (ID 4501 becomes "4501") and no rows are built. With more
    // than one, a list is shown; this method sets no showCreateNewInd in any branch.
    if (opDetails.size() == 0) {
      authorisationDisplayDetails.opDtls.createNewInd = true;
    } else if (opDetails.size() == 1) {
      authorisationDisplayDetails.opDtls.caseTabList =
        String.valueOf(opDetails.get(0).getID());
    } else if (opDetails.size() > 1) {
      authorisationDisplayDetails.opDtls.isCaseListOnlyInd = true;
      authorisationDisplayDetails.opDtls.opDetailsInd = true;
      // Rows are built only in the more-than-one case, so with a single plan opDtls.caseDtls is
      // left unchanged.
      assignOPCaseDetails(opDetails, authorisationDisplayDetails);
    }
  }

  /**
   * Collects the concern role IDs of the given members, keeping their order.
   */
  private List<Long> getConcernRoleList(List<CaseParticipantRole> caseMembers) {

    List<Long> concernRoleIDList = new ArrayList<Long>();

    for (CaseParticipantRole caseMember : caseMembers) {
      concernRoleIDList.add(caseMember.getConcernRole().getID());
    }
    return concernRoleIDList;
  }

  /**
   * Process outcome plan details for a program application.
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws InformationalException
   * @throws AppException
   */
  public void processOPDetails(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // Order matters. processOPClientSelectionStrategy reads opDtls.showCreateNewInd set by the
    // strategy step, and processAuthorizationCommentTitle reads the list flags that both steps
    // set.
    processOPStrategy(applicationCase, intakeProgramApplication,
      authorisationDisplayDetails);
    processOPClientSelectionStrategy(applicationCase,
      intakeProgramApplication, authorisationDisplayDetails);
    // The comments-only flag also looks at icDtls, so IC flags count only if IC processing has
    // already run on this same object.
    processAuthorizationCommentTitle(authorisationDisplayDetails);
  }

  /**
   * Process IC Details screen
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws InformationalException
   * @throws AppException
   */
  public void processICDetails(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // This program path also runs the IC client selection, but not the comment-title step. For IC
    // flags to be counted by processAuthorizationCommentTitle, this must run before
    // processOPDetails on the same object.
    processICStrategy(applicationCase, intakeProgramApplication,
      authorisationDisplayDetails);
    processICClientSelectionStrategy(applicationCase,
      intakeProgramApplication, authorisationDisplayDetails);
  }

  /**
   * Process outcome plan strategy of program type
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processOPStrategy(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // The strategy comes from the program type; a code that matches none of the four branches
    // leaves opDtls untouched.
    OUTCOMEPLANSTRATEGYEntry opPlanStatergy =
      intakeProgramApplication.getProgramType().getOutcomePlanStrategy();
    if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.CREATENEW.getCode())) {
      // CREATENEW needs no lookup: only the create-new option is flagged.
      authorisationDisplayDetails.opDtls.createNewInd = true;
    } else if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENT.getCode())) {
      // The program application is passed on, so the outcome plan type is read from its program
      // type.
      processExactClientOPStrategy(applicationCase, intakeProgramApplication,
        authorisationDisplayDetails);
    } else if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW.getCode())) {
      processAnyClientOrCreateNewOPStrategy(applicationCase,
        intakeProgramApplication, authorisationDisplayDetails);
    } else if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW.getCode())) {
      processExactClientOrCreateNewOPStrategy(applicationCase,
        intakeProgramApplication, authorisationDisplayDetails);
    }
  }

  /**
   * Process integated case strategy of a program type
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processICStrategy(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // Same four-way dispatch as the outcome plan strategy, but over integrated case codes and into
    // icDtls; a code that matches no branch sets nothing.
    INTEGRATEDCASESTRATEGYEntry icPlanStatergy =
      intakeProgramApplication.getProgramType().getIntegratedCaseStrategy();

    if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.CREATENEW.getCode())) {
      authorisationDisplayDetails.icDtls.createNewInd = true;
    } else if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENT.getCode())) {
      processExactClientICStrategyForPorg(applicationCase,
        intakeProgramApplication, authorisationDisplayDetails);
    } else if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW.getCode())) {
      processAnyClientOrCreateNewICStrategyForPorg(applicationCase,
        intakeProgramApplication, authorisationDisplayDetails);
    } else if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW.getCode())) {
      processExactClientOrCreateNewICStrategyForPorg(applicationCase,
        intakeProgramApplication, authorisationDisplayDetails);
    }
  }

  /**
   * Process exact or create new IC strategy
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processExactClientOrCreateNewICStrategyForPorg(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // The strategy and the integrated case type both come from the program type, and the lookup
    // result goes unchanged into the display rows.
    ProgramType programType = intakeProgramApplication.getProgramType();
    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        programType.getIntegratedCaseStrategy(),
        programType.getIntegratedCaseType());

    // Rows are appended to any already in caseDtls.dtls, in lookup order, before the flags are
    // decided.
    authorisationDisplayDetails.icDtls.caseDtls.dtls
      .addAll(assignCasesDisplayDetails(caseList));

    // An empty result offers only create-new. Otherwise the case list is flagged together with
    // showCreateNewInd and the details indicator.
    if (caseList.isEmpty()) {
      authorisationDisplayDetails.icDtls.createNewInd = true;
    } else {
      authorisationDisplayDetails.icDtls.icCaseListInd = true;
      authorisationDisplayDetails.icDtls.icDetailsInd = true;
      authorisationDisplayDetails.icDtls.showCreateNewInd = true;
    }
  }

  /**
   * Process any client or create new outcome plan strategy
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processAnyClientOrCreateNewOPStrategy(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // The outcome plan admin is resolved exactly as in processExactClientOPStrategy; only the
    // match flag and the flags set afterwards differ.
    List<CaseParticipantRole> appCaseMembers =
      applicationCase.listActiveCaseMembers();

    boolean isOPInstalled =
      Configuration.getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);
    CaseConfiguration outcomePlanAdmin = null;
    if (isOPInstalled) {
      if (null == intakeProgramApplication) {
        outcomePlanAdmin =
          caseConfigurationDAO.readByIDAndCaseType(applicationCase
            .getApplicationCaseAdmin().getOutcomePlanType(),
            CASETYPECODEEntry.OUTCOME_PLAN);
      } else {
        outcomePlanAdmin =
          caseConfigurationDAO.readByIDAndCaseType(
            intakeProgramApplication.getProgramType().getOutcomePlanType(),
            CASETYPECODEEntry.OUTCOME_PLAN);
      }
    }
    OutcomePlanDetails outcomePlanClient = new OutcomePlanDetails();
    outcomePlanClient.setClientList(getConcernRoles(appCaseMembers));
    // false is the only difference in this query from the two exact-client outcome plan routines.
    outcomePlanClient.setExactClientMatch(false);
    outcomePlanClient.setOutcomePlanAdmin(outcomePlanAdmin);
    List<CaseHeader> opDetails =
      outcomePlanningAbstraction
        .getOutcomePlanListByClients(outcomePlanClient);

    // An empty result offers only create-new. Otherwise caseListInd and showCreateNewInd put the
    // rows next to a create-new option, and processOPClientSelectionStrategy later reads
    // showCreateNewInd.
    if (opDetails.isEmpty()) {
      authorisationDisplayDetails.opDtls.createNewInd = true;
    } else {
      authorisationDisplayDetails.opDtls.caseListInd = true;
      authorisationDisplayDetails.opDtls.showCreateNewInd = true;
      authorisationDisplayDetails.opDtls.opDetailsInd = true;
      assignOPCaseDetails(opDetails, authorisationDisplayDetails);
    }
  }

  /**
   * Program-path integrated case counterpart of processExactClientOPStrategy, with the same three
   * outcomes. Here rows are added for every found case, including the single-case outcome.
   */
  private void processExactClientICStrategyForPorg(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    ProgramType programType = intakeProgramApplication.getProgramType();
    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        programType.getIntegratedCaseStrategy(),
        programType.getIntegratedCaseType());

    authorisationDisplayDetails.icDtls.caseDtls.dtls
      .addAll(assignCasesDisplayDetails(caseList));

    if (caseList.size() == 0) {
      authorisationDisplayDetails.icDtls.createNewInd = true;

    } else if (caseList.size() == 1) {
      // A single case is preselected by its ID as a string; for example, 7300 becomes "7300".
      authorisationDisplayDetails.icDtls.icCaseTabList =
        String.valueOf(caseList.get(0).getID());

    } else if (caseList.size() > 1) {
      // With several cases the list is flagged without any create-new flag.
      authorisationDisplayDetails.icDtls.isCaseListOnlyInd = true;
      authorisationDisplayDetails.icDtls.icDetailsInd = true;
    }
  }

  /**
   * Same query as processExactClientOPStrategy, with exact matching true. A non-empty result, even
   * a single plan, is always shown as a list with the create-new option.
   */
  private void processExactClientOrCreateNewOPStrategy(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    List<CaseParticipantRole> appCaseMembers =
      applicationCase.listActiveCaseMembers();

    boolean isOPInstalled =
      Configuration.getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);
    CaseConfiguration outcomePlanAdmin = null;
    if (isOPInstalled) {
      if (null == intakeProgramApplication) {
        outcomePlanAdmin =
          caseConfigurationDAO.readByIDAndCaseType(applicationCase
            .getApplicationCaseAdmin().getOutcomePlanType(),
            CASETYPECODEEntry.OUTCOME_PLAN);
      } else {
        outcomePlanAdmin =
          caseConfigurationDAO.readByIDAndCaseType(
            intakeProgramApplication.getProgramType().getOutcomePlanType(),
            CASETYPECODEEntry.OUTCOME_PLAN);
      }
    }
    OutcomePlanDetails outcomePlanClient = new OutcomePlanDetails();
    outcomePlanClient.setClientList(getConcernRoles(appCaseMembers));
    outcomePlanClient.setExactClientMatch(true);
    outcomePlanClient.setOutcomePlanAdmin(outcomePlanAdmin);
    List<CaseHeader> opDetails =
      outcomePlanningAbstraction
        .getOutcomePlanListByClients(outcomePlanClient);

    if (opDetails.isEmpty()) {
      authorisationDisplayDetails.opDtls.createNewInd = true;
    } else {
      authorisationDisplayDetails.opDtls.caseListInd = true;
      authorisationDisplayDetails.opDtls.opDetailsInd = true;
      authorisationDisplayDetails.opDtls.showCreateNewInd = true;
      assignOPCaseDetails(opDetails, authorisationDisplayDetails);
    }
  }

  /**
   * The strategy code passed to getExistingCases is the only input that sets this query apart from
   * the other program-path IC routines.
   */
  private void processAnyClientOrCreateNewICStrategyForPorg(
    ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    ProgramType programType = intakeProgramApplication.getProgramType();
    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        programType.getIntegratedCaseStrategy(),
        programType.getIntegratedCaseType());

    authorisationDisplayDetails.icDtls.caseDtls.dtls
      .addAll(assignCasesDisplayDetails(caseList));

    // Same flags as processExactClientOrCreateNewICStrategyForPorg: empty gives create-new,
    // otherwise a list plus the create-new option.
    if (caseList.isEmpty()) {
      authorisationDisplayDetails.icDtls.createNewInd = true;
    } else {
      authorisationDisplayDetails.icDtls.icCaseListInd = true;
      authorisationDisplayDetails.icDtls.showCreateNewInd = true;
      authorisationDisplayDetails.icDtls.icDetailsInd = true;
    }
  }

  /**
   * Appends one row per outcome plan to opDtls.caseDtls.dtls, in result order. The creation date
   * here is the case start date, not the registration date used by assignCasesDisplayDetails.
   */
  private void assignOPCaseDetails(List<CaseHeader> opDetails,
    AuthorisationDisplayDetails authorisationDisplayDetails) {

    // Read once before the loop and applied to every row.
    boolean isOPInstalled =
      Configuration.getBooleanProperty(EnvVars.ENV_OUTCOME_PLAN_INSTALLED);

    for (CaseHeader opDetail : opDetails) {
      AuthorisationExistingCasesDetails existingCasesDetails =
        new AuthorisationExistingCasesDetails();
      // The names and the concern role IDs of the plan's active members are each joined with the
      // localised separator.
      existingCasesDetails.caseClients =
        getNamesFromCaseParticipantRoles(opDetail.listActiveCaseMembers());
      existingCasesDetails.caseClientConcernRoles =
        getConcernRoleStringForCaseParticipantRoles(opDetail
          .listActiveCaseMembers());
      existingCasesDetails.caseCreationDate = opDetail.getStartDate();
      existingCasesDetails.caseID = opDetail.getID();
      existingCasesDetails.caseReference = opDetail.getCaseReference();
      // caseOwner is taken straight from the owner org object's name, the same value that
      // getOwnerDetails puts in userFullName.
      existingCasesDetails.caseOwner =
        opDetail.getOwnerOrgObjectLink().getOrgObject().getName();
      CaseOwnerDetails caseOwnerDetails = getOwnerDetails(opDetail);
      existingCasesDetails.caseOwnerUsername = caseOwnerDetails.userName;
      // Owner fields come from getOwnerDetails, so userName is set only for user owners and
      // orgObjectReference only for other owner types.
      existingCasesDetails.orgObjectReference =
        caseOwnerDetails.orgObjectReference;
      // The type code is read from the owner link directly; getOwnerDetails derives the same code
      // from that link.
      existingCasesDetails.orgObjectType =
        opDetail.getOwnerOrgObjectLink().getOrgObjectType().getCode();
      if (isOPInstalled) {
        // The admin case configuration is read only when this flag is set, so with outcome plans
        // off the name keeps its default.
        existingCasesDetails.name =
          opDetail.getAdminCaseConfiguration().getCaseConfigurationName();
      }
      authorisationDisplayDetails.opDtls.caseDtls.dtls.add(existingCasesDetails);
    }
  }

  /**
   * Process client selection strategy of program type
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processICClientSelectionStrategy(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // IC client selection uses the program type's getClientSelectionStrategy, while the outcome
    // plan variant uses getClientSelectionOPStrategy. Codes other than USERSELECTION set nothing.
    CLIENTSELECTIONSTRATEGYEntry icPlanClienttatergy =
      intakeProgramApplication.getProgramType().getClientSelectionStrategy();
    if (icPlanClienttatergy.getCode().equals(
      CLIENTSELECTIONSTRATEGYEntry.USERSELECTION.getCode())) {
      // A new facade instance is created on each call to list the application's selectable
      // clients.
      norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation programAuthorisation =
        ProgramAuthorisationFactory.newInstance();

      ApplicationCaseKey key = new ApplicationCaseKey();
      key.applicationCaseID = applicationCase.getID();
      ListClientSelectionResult clientSelectionResultList =
        programAuthorisation.listClientsForSelection(key);

      List<ParticipantIDAndAgeDetails> participantDetails =
        clientSelectionResultList.nameAndAgeDetailsList.dtls;

      // One client is preselected by participant ID in icClientTabList. Several clients put the
      // full selection result in clientDtls with the list flags. An empty list sets nothing, so
      // the strategy step's flags stay as they were.
      if (participantDetails.size() == 1) {
        authorisationDisplayDetails.icDtls.icClientTabList =
          String.valueOf(participantDetails.get(0).participantID);
      } else if (participantDetails.size() > 1) {
        authorisationDisplayDetails.icDtls.clientDtls =
          clientSelectionResultList;
        // icDetailsInd is set together with clientListInd, so the details flag is on even when the
        // strategy step flagged no IC case list.
        authorisationDisplayDetails.icDtls.icDetailsInd = true;
        authorisationDisplayDetails.icDtls.clientListInd = true;
      }
    }
  }

  /**
   * Process outcome plan client selection strategy of program type
   *
   * @param applicationCase
   * @param intakeProgramApplication
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processOPClientSelectionStrategy(ApplicationCase applicationCase,
    IntakeProgramApplication intakeProgramApplication,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // The strategy is read through getClientSelectionOPStrategy, separately from the IC client
    // selection strategy.
    CLIENTSELECTIONSTRATEGYEntry opPlanClienttatergy =
      intakeProgramApplication.getProgramType()
        .getClientSelectionOPStrategy();
    if (opPlanClienttatergy.getCode().equals(
      CLIENTSELECTIONSTRATEGYEntry.USERSELECTION.getCode())) {
      norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation programAuthorisation =
        ProgramAuthorisationFactory.newInstance();

      ApplicationCaseKey key = new ApplicationCaseKey();
      key.applicationCaseID = applicationCase.getID();
      ListClientSelectionResult clientSelectionResultList =
        programAuthorisation.listClientsForSelection(key);

      List<ParticipantIDAndAgeDetails> participantDetails =
        clientSelectionResultList.nameAndAgeDetailsList.dtls;

      if (participantDetails.size() == 1) {
        authorisationDisplayDetails.opDtls.clientTabList =
          String.valueOf(participantDetails.get(0).participantID);
      } else if (participantDetails.size() > 1) {
        authorisationDisplayDetails.opDtls.clientDtls =
          clientSelectionResultList;

        // Depends on processOPStrategy having run first. When the strategy offered create-new
        // beside a list, the client list gets its with-new flag, otherwise the plain one; either
        // way opDetailsInd is set.
        if (authorisationDisplayDetails.opDtls.showCreateNewInd) {
          authorisationDisplayDetails.opDtls.clientListIndWithNewInd = true;
        } else {
          authorisationDisplayDetails.opDtls.clientListInd = true;
        }
        authorisationDisplayDetails.opDtls.opDetailsInd = true;
      }
    }
  }

  /**
   * Process outcome plan details for an application case.
   *
   * @param applicationCase
   * @param authorisationDisplayDetails
   * @throws InformationalException
   * @throws AppException
   */
  public void processOPDetails(ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // Same order rule as the program-path overload, but the strategies come from the
    // ApplicationCaseAdmin and the routines get a null program application.
    processOPStrategy(applicationCase, authorisationDisplayDetails);
    processOPClientSelectionStrategy(applicationCase,
      authorisationDisplayDetails);
    processAuthorizationCommentTitle(authorisationDisplayDetails);
  }

  /**
   * Process IC Details screen
   *
   * @param applicationCase
   * @param authorisationDisplayDetails
   * @throws InformationalException
   * @throws AppException
   */
  public void processICDetails(ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // Only the IC strategy runs on this path; there is no IC client selection step, so the icDtls
    // client flags stay as they were.
    processICStrategy(applicationCase, authorisationDisplayDetails);
  }

  /**
   * Process outcome plan strategy of the application case administration
   *
   * @param applicationCase
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processOPStrategy(ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // The strategy comes from the application case's admin configuration. Null is passed as the
    // program application, which the outcome plan routines take as the signal to read the outcome
    // plan type from that admin too.
    OUTCOMEPLANSTRATEGYEntry opPlanStatergy =
      applicationCase.getApplicationCaseAdmin().getOutcomePlanStrategy();

    if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.CREATENEW.getCode())) {
      authorisationDisplayDetails.opDtls.createNewInd = true;
    } else if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENT.getCode())) {
      processExactClientOPStrategy(applicationCase, null,
        authorisationDisplayDetails);
    } else if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW.getCode())) {
      processAnyClientOrCreateNewOPStrategy(applicationCase, null,
        authorisationDisplayDetails);
    } else if (opPlanStatergy.getCode().equals(
      OUTCOMEPLANSTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW.getCode())) {
      processExactClientOrCreateNewOPStrategy(applicationCase, null,
        authorisationDisplayDetails);
    }
  }

  /**
   * Process integated case strategy of the application case administration
   *
   * @param applicationCase
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processICStrategy(ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // Admin-path IC dispatch; the routines it calls read the strategy and the integrated case type
    // from ApplicationCaseAdmin instead of a program type.
    INTEGRATEDCASESTRATEGYEntry icPlanStatergy =
      applicationCase.getApplicationCaseAdmin().getIntegratedCaseStrategy();

    if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.CREATENEW.getCode())) {
      authorisationDisplayDetails.icDtls.createNewInd = true;

    } else if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENT.getCode())) {

      processExactClientICStrategy(applicationCase,
        authorisationDisplayDetails);
    } else if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGANYCLIENTORCREATENEW.getCode())) {
      processAnyClientOrCreateNewICStrategy(applicationCase,
        authorisationDisplayDetails);
    } else if (icPlanStatergy.getCode().equals(
      INTEGRATEDCASESTRATEGYEntry.USEEXISTINGEXACTCLIENTORCREATENEW.getCode())) {
      processExactClientOrCreateNewICStrategy(applicationCase,
        authorisationDisplayDetails);
    }
  }

  /**
   * Admin-path twin of processExactClientICStrategyForPorg with the same three outcomes: no cases
   * gives create-new, one case is preselected by ID, more cases give a list only.
   */
  private void processExactClientICStrategy(ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    ApplicationCaseAdmin admin = applicationCase.getApplicationCaseAdmin();
    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        admin.getIntegratedCaseStrategy(), admin.getIntegratedCaseType());

    authorisationDisplayDetails.icDtls.caseDtls.dtls
      .addAll(assignCasesDisplayDetails(caseList));

    if (caseList.size() == 0) {
      authorisationDisplayDetails.icDtls.createNewInd = true;
    } else if (caseList.size() == 1) {
      authorisationDisplayDetails.icDtls.icCaseTabList =
        String.valueOf(caseList.get(0).getID());
    } else if (caseList.size() > 1) {
      authorisationDisplayDetails.icDtls.isCaseListOnlyInd = true;
      authorisationDisplayDetails.icDtls.icDetailsInd = true;
    }
  }

  /**
   * A non-empty result shows the list with a create-new option; an empty result offers only
   * create-new.
   */
  private void processAnyClientOrCreateNewICStrategy(
    ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    ApplicationCaseAdmin admin = applicationCase.getApplicationCaseAdmin();
    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        admin.getIntegratedCaseStrategy(), admin.getIntegratedCaseType());

    authorisationDisplayDetails.icDtls.caseDtls.dtls
      .addAll(assignCasesDisplayDetails(caseList));

    if (caseList.isEmpty()) {
      authorisationDisplayDetails.icDtls.createNewInd = true;
    } else {
      authorisationDisplayDetails.icDtls.icCaseListInd = true;
      authorisationDisplayDetails.icDtls.showCreateNewInd = true;
      authorisationDisplayDetails.icDtls.icDetailsInd = true;
    }
  }

  /**
   * Same flags as the any-client routine; only the strategy code passed to getExistingCases
   * differs.
   */
  private void processExactClientOrCreateNewICStrategy(
    ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    ApplicationCaseAdmin admin = applicationCase.getApplicationCaseAdmin();
    List<CaseHeader> caseList =
      ongoingCaseIdentificationBase.getExistingCases(applicationCase,
        admin.getIntegratedCaseStrategy(), admin.getIntegratedCaseType());

    authorisationDisplayDetails.icDtls.caseDtls.dtls
      .addAll(assignCasesDisplayDetails(caseList));

    if (caseList.isEmpty()) {
      authorisationDisplayDetails.icDtls.createNewInd = true;
    } else {
      authorisationDisplayDetails.icDtls.icCaseListInd = true;
      authorisationDisplayDetails.icDtls.icDetailsInd = true;
      authorisationDisplayDetails.icDtls.showCreateNewInd = true;
    }
  }

  /**
   * Process client selection strategy of the application case administration
   *
   * @param applicationCase
   * @param authorisationDisplayDetails
   * @throws AppException
   * @throws InformationalException
   */
  private void processOPClientSelectionStrategy(
    ApplicationCase applicationCase,
    AuthorisationDisplayDetails authorisationDisplayDetails)
    throws AppException, InformationalException {

    // On the admin path, outcome plan client selection uses the admin's
    // getClientSelectionStrategy.
    CLIENTSELECTIONSTRATEGYEntry opPlanClienttatergy =
      applicationCase.getApplicationCaseAdmin().getClientSelectionStrategy();
    if (opPlanClienttatergy.getCode().equals(
      CLIENTSELECTIONSTRATEGYEntry.USERSELECTION.getCode())) {
      norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation programAuthorisation =
        ProgramAuthorisationFactory.newInstance();

      ApplicationCaseKey key = new ApplicationCaseKey();
      key.applicationCaseID = applicationCase.getID();
      ListClientSelectionResult clientSelectionResultList =
        programAuthorisation.listClientsForSelection(key);

      List<ParticipantIDAndAgeDetails> participantDetails =
        clientSelectionResultList.nameAndAgeDetailsList.dtls;

      if (participantDetails.size() == 1) {
        authorisationDisplayDetails.opDtls.clientTabList =
          String.valueOf(participantDetails.get(0).participantID);
      } else if (participantDetails.size() > 1) {
        authorisationDisplayDetails.opDtls.clientDtls =
          clientSelectionResultList;

        // Reads showCreateNewInd set by the admin-path strategy step, so processOPStrategy must
        // run first, as processOPDetails does.
        if (authorisationDisplayDetails.opDtls.showCreateNewInd) {
          authorisationDisplayDetails.opDtls.clientListIndWithNewInd = true;
        } else {
          authorisationDisplayDetails.opDtls.clientListInd = true;
        }
        authorisationDisplayDetails.opDtls.opDetailsInd = true;
      }
    }
  }

  /**
   * Sets the comments only indicator when neither outcome plan nor
   * integrated case selection lists are shown.
   *
   * @param authorisationDisplayDetails
   */
  public void processAuthorizationCommentTitle(
    AuthorisationDisplayDetails authorisationDisplayDetails) {

    // True when any outcome plan list is shown, whether of cases or of clients.
    boolean isOPClusterEnabled =
      authorisationDisplayDetails.opDtls.caseListInd
        || authorisationDisplayDetails.opDtls.clientListInd
        || authorisationDisplayDetails.opDtls.isCaseListOnlyInd
        || authorisationDisplayDetails.opDtls.clientListIndWithNewInd;

    // IC flags set by an earlier processICDetails call on the same object count here; IC
    // processing run afterwards does not change the result.
    boolean isOIClusterEnabled =
      authorisationDisplayDetails.icDtls.icCaseListInd
        || authorisationDisplayDetails.icDtls.clientListInd
        || authorisationDisplayDetails.icDtls.isCaseListOnlyInd
        || authorisationDisplayDetails.icDtls.clientListIndiWithNewInd;

    boolean isBasicModal = !isOPClusterEnabled && !isOIClusterEnabled;

    // Example: with CREATENEW for both strategies and no multi-client selection, only createNewInd
    // flags are set. None of the eight list flags is true, so isCommentsOnlyInd becomes true; any
    // one list flag makes it false. The result is stored only on opDtls.
    authorisationDisplayDetails.opDtls.isCommentsOnlyInd = isBasicModal;
  }

}

package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.facade.struct.ApplicationCaseAndConcernRoleKey;
import norvora.commonintake.facade.struct.ApplicationClientDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.commonintake.facade.struct.FindClientDetails;
import norvora.commonintake.facade.struct.FindClientKey;
import norvora.commonintake.facade.struct.FindClientList;
import norvora.commonintake.facade.struct.RegisterClientDetails;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.impl.ApplicationCurrentClients;
import norvora.commonintake.message.APPLICATIONCASE;
import norvora.commonintake.message.impl.APPLICATIONCASEExceptionCreator;
import norvora.core.facade.fact.PersonFactory;
import norvora.core.facade.intf.Person;
import norvora.core.facade.struct.PersonSearchDetailsResult;
import norvora.core.facade.struct.PersonSearchKey1;
import norvora.core.fact.PersonRegistrationFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.PersonRegistration;
import norvora.core.sl.fact.ParticipantTabFactory;
import norvora.core.sl.fact.RegisterProspectPersonFactory;
import norvora.core.sl.intf.ParticipantTab;
import norvora.core.sl.intf.RegisterProspectPerson;
import norvora.core.sl.struct.ProspectPersonRegistrationDtls;
import norvora.core.struct.ConcernRoleIDType;
import norvora.core.struct.MaintainConcernRoleKey;
import norvora.core.struct.PersonRegistrationShortDetails;
import norvora.core.struct.PersonSearchDetails;
import norvora.core.struct.RegistrationIDDetails;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participant.impl.Individual;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.participant.prospect.impl.ProspectPersonDAO;
import norvora.personmatch.facade.struct.PersonMatchSearchInputDetails;
import norvora.personmatch.facade.struct.PersonMatchSearchResultDetails;
import norvora.personmatch.facade.struct.PersonMatchSearchResults;
import norvora.personmatch.impl.PersonMatch;
import norvora.personmatch.impl.PersonMatchInputMappingStrategy;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.casemanager.impl.CaseParticipantRoleDAO;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeApplicationConcernRoleLinkDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Client Management Helper implementation class.
 */
class ClientManagementHelperImpl implements ClientManagementHelper {

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  @Inject
  private ConcernRoleDAO concernRoleDAO;

  @Inject
  private PersonMatch personMatch;

  @Inject
  private PersonMatchInputMappingStrategy personMatchInputMappingStrategy;

  @Inject
  private IntakeApplicationConcernRoleLinkDAO intakeAppConcernRoleLinDAO;

  @Inject
  private ProspectPersonDAO prospectPersonDAO;

  @Inject
  private CaseParticipantRoleDAO caseParticipantRoleDAO;
  
  @Inject
  private ApplicationCurrentClients applicationCurrentClients;

  @Override
  public FindClientList searchOrAddClient(FindClientKey key)
      throws AppException, InformationalException {
    FindClientList findClientList = new FindClientList();

    if (!key.searchClientInd) {

      // A zero concernRoleID means no person was picked, so a validation error is raised instead
      // of adding a client.
      if (0L != key.concernRoleID) {

        ConcernRole concernRole = concernRoleDAO.get(
          key.concernRoleID);

        norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO.get(
          key.caseID);

        // Check via the ApplicationCase domain object if the ConcernRole
        // can be added
        applicationCase.addClientToApplication(concernRole);

      } else {

        /*
         * if there is no concernRoleID, no person record has been selected, so
         * inform the user.
         */
        ValidationHelper.addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_FV_PERSON_MUST_BE_SELECTED());
        // This throws for the error just added, so nothing after the validation runs on this path.
        ValidationHelper.failIfErrorsExist();

      }

    } else {

      // client has been requested to be found or searched for
      findClientList = findClient(key);

    }

    // On the add path the list is returned empty; results are only filled when searchClientInd is
    // set.
    return findClientList;
  }

  /**
   * Populates the PersonSearchKey1 struct from the FindClientKey.
   *
   * @param key the find client key
   *
   * @return the person search key struct
   */
  protected PersonSearchKey1 populatePersonSearchKey(FindClientKey key) {

    PersonSearchKey1 personSearchKey1 = new PersonSearchKey1();

    personSearchKey1.personSearchKey.addressDtls.addressLine1 = key.addressLine1;
    personSearchKey1.personSearchKey.addressDtls.addressLine2 = key.addressLine2;
    personSearchKey1.personSearchKey.addressDtls.city = key.city;
    personSearchKey1.personSearchKey.soundsLikeInd = key.soundsLikeInd;
    personSearchKey1.personSearchKey.nicknameInd = key.nicknameInd;
    personSearchKey1.personSearchKey.birthSurname = key.birthSurname;
    personSearchKey1.personSearchKey.forename = key.forename;
    personSearchKey1.personSearchKey.gender = key.gender;
    personSearchKey1.personSearchKey.surname = key.surname;
    personSearchKey1.personSearchKey.referenceNumber = key.referenceNumber;
    personSearchKey1.personSearchKey.dateOfBirth = key.dateOfBirth;

    return personSearchKey1;

  }

  /**
   * Populates the FindClientDetails struct from the PersonSearchDetails struct.
   *
   * @param personSearchDetails the personSearchDetails
   *
   * @return the FindClientDetails struct
   */
  protected FindClientDetails populatePersonSearchResults(
    PersonSearchDetails personSearchDetails) {

    FindClientDetails findClientDetails = new FindClientDetails();

    findClientDetails.formattedAddress = personSearchDetails.formattedAddress;
    findClientDetails.concernRoleName = personSearchDetails.concernRoleName;
    findClientDetails.dateOfBirth = personSearchDetails.dateOfBirth;
    findClientDetails.concernRoleID = personSearchDetails.concernRoleID;
    findClientDetails.personTabDetailsURL = personSearchDetails.personTabDetailsURL;
    findClientDetails.xmlPersonData = personSearchDetails.xmlPersonData;

    return findClientDetails;
  }

  /**
   * Retrieves a localisable string containing the details of the ConcernRole name and reference.
   *
   * @param concernRole the concernRole object
   *
   * @return the localisable string containing details of the concernRole name and reference
   */
  protected LocalisableString getClientNameAndReference(
    ConcernRole concernRole) {

    LocalisableString clientInfo = new LocalisableString(
      APPLICATIONCASE.INF_CLIENT_NAME_AND_REFERENCE);

    clientInfo.arg(concernRole.getName());
    clientInfo.arg(concernRole.getPrimaryAlternateID());

    return clientInfo;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void registerProspectPerson(RegisterClientDetails details)
      throws AppException, InformationalException {

    RegisterProspectPerson registerProspectPerson = RegisterProspectPersonFactory.newInstance();

    ConcernRole prospectPerson = concernRoleDAO.get(
      details.concernRoleID);

    /*
     * Create the input struct for the register prospect person as person
     * business process object.
     */
    MaintainConcernRoleKey key = new MaintainConcernRoleKey();

    key.concernRoleID = details.concernRoleID;

    /*
     * Populate the struct and call the business process object to register the
     * prospect person as person.
     */
    ProspectPersonRegistrationDtls registrationDtls = mapRegistationDetails(
      prospectPerson);

    /*
     * Update previously mapped details
     */
    registrationDtls.firstForename = details.forename;
    // These entered values replace whatever was mapped from the prospect's record, so the mapping
    // must run before them; the registration date is always the current date.
    registrationDtls.surname = details.surname;
    registrationDtls.dateOfBirth = details.dateOfBirth;
    registrationDtls.gender = details.gender;
    registrationDtls.registrationDate = Date.getCurrentDate();

    registerProspectPerson.shortRegisterProspectPersonAsPerson(key,
      registrationDtls);

  }

  /**
   * Populate the struct for the registration of the prospect person using the
   * details from the prospect person.
   *
   * @param prospectPerson the prospect person
   *
   * @return the populated struct
   */
  private ProspectPersonRegistrationDtls mapRegistationDetails(
    ConcernRole prospectPerson) {

    // Each contact field is copied only when the prospect has that record; missing address, phone
    // or email leaves the field at its struct default.
    ProspectPersonRegistrationDtls registrationDtls = new ProspectPersonRegistrationDtls();

    // add address details if possible
    if (null != prospectPerson.getPrimaryAddress()) {
      registrationDtls.addressData = prospectPerson.getPrimaryAddress().getAddressData();
    }

    // add address type if possible
    if (null != prospectPerson.getPrimaryAddress()) {
      // The address type is resolved relative to the prospect, so it is looked up through the
      // concern role rather than read straight from the address.
      registrationDtls.addressType = prospectPerson.getPrimaryAddress().getAddressType(
        prospectPerson).getCode();
    }

    // add phone number if possible
    if (null != prospectPerson.getPrimaryPhoneNumber()) {
      registrationDtls.phoneNumber = prospectPerson.getPrimaryPhoneNumber().getNumber();
    }

    // add phone countryCode if possible
    if (null != prospectPerson.getPrimaryPhoneNumber()) {
      registrationDtls.phoneCountryCode = prospectPerson.getPrimaryPhoneNumber().getCountryCode();
    }

    // add phone areaCode if possible
    if (null != prospectPerson.getPrimaryPhoneNumber()) {
      registrationDtls.phoneAreaCode = prospectPerson.getPrimaryPhoneNumber().getAreaCode();
    }

    // add phone extension if possible
    if (null != prospectPerson.getPrimaryPhoneNumber()) {
      registrationDtls.phoneExtension = prospectPerson.getPrimaryPhoneNumber().getExtension();
    }

    // add contact email address if possible
    if (null != prospectPerson.getEmailAddress()) {
      registrationDtls.contactEmailAddress = prospectPerson.getEmailAddress().getEmail();
    }

    return registrationDtls;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void registerClient(RegisterClientDetails details)
      throws AppException, InformationalException {

    PersonRegistration personRegistration = PersonRegistrationFactory.newInstance();

    PersonRegistrationShortDetails personRegistrationShortDetails = new PersonRegistrationShortDetails();

    personRegistrationShortDetails.dateOfBirth = details.dateOfBirth;
    personRegistrationShortDetails.firstForename = details.forename;
    personRegistrationShortDetails.sex = details.gender;
    personRegistrationShortDetails.surname = details.surname;

    // The person is registered first and then reloaded by the new concern role ID, because the
    // domain object expects a ConcernRole when adding it to the case.
    RegistrationIDDetails registrationIDDetails = personRegistration.shortRegisterPerson(
      personRegistrationShortDetails);

    ConcernRole concernRole = concernRoleDAO.get(
      registrationIDDetails.concernRoleID);

    norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO.get(
      details.caseID);

    // The application case decides whether the new client can be added; a rejection here comes
    // after the person has already been registered.
    applicationCase.addClientToApplication(concernRole);

  }

  /**
   * Maps a CaseParticipantRole domain object to an ApplicationClientDetails
   * struct.
   *
   * @param caseParticipantRole the CaseParticipantRole to be mapped
   * @param applicationCase the ApplicationCase
   *
   * @return struct with the details mapped
   */
  private ApplicationClientDetails mapIndividualDetails(
    CaseParticipantRole caseParticipantRole,
    norvora.commonintake.impl.ApplicationCase applicationCase) {

    ApplicationClientDetails details = new ApplicationClientDetails();

    // The role's version number is carried in the row along with its ID.
    details.cprVersionNo = caseParticipantRole.getVersionNo();

    // The ID is stored on the row.
    details.caseParticipantRoleID = caseParticipantRole.getID();

    Individual concernRoleIndividual = (Individual) caseParticipantRole.getConcernRole();

    details.dateOfBirth = concernRoleIndividual.getDateOfBirth();
    details.name = concernRoleIndividual.getName();
    details.reference = concernRoleIndividual.getPrimaryAlternateID();
    details.caseID = applicationCase.getID();
    details.concernRoleID = concernRoleIndividual.getID();

    return details;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationClientDetailsList listClients(
    norvora.commonintake.impl.ApplicationCase applicationCase)
      throws AppException, InformationalException {

    ApplicationClientDetailsList clientDetailsList = new ApplicationClientDetailsList();

    List<CaseParticipantRole> members = applicationCase.listActiveCaseMembers();

    for (CaseParticipantRole member : members) {

      // Only individuals are listed; other concern role types among the active members are
      // skipped.
      if (member.getConcernRole() instanceof Individual) {

        ApplicationClientDetails details = mapIndividualDetails(member,
          applicationCase);

        Individual concernRoleIndividual = (Individual) member.getConcernRole();

        details.removeClientInd = shouldRemoveClientEnabled(applicationCase,
          member);

        getClientURILinks(details, concernRoleIndividual);

        clientDetailsList.dtls.add(details);

      }

    }

    boolean authorisationInProgressInd = isAuthorisationInProgress(
      applicationCase);

    boolean ifcomponentSelected = isComponentSelected();

    // With a component selected, find and add are set only for an open case that is past CREATED
    // and has no authorization running; otherwise both flags keep their struct defaults.
    if (ifcomponentSelected) {

      if (!applicationCase.getStatus().equals(CASESTATUSEntry.CLOSED)
        && !applicationCase.getLifecycleState().equals(
          APPLICATIONCASESTATUSEntry.CREATED)
        && !authorisationInProgressInd) {
        clientDetailsList.findAndClientDtls.addClientInd = true;

        clientDetailsList.findAndClientDtls.findClientInd = true;
      }

    } else {

      // Without a selected component, searching stays available but adding from this list is
      // always switched off.
      clientDetailsList.findAndClientDtls.findClientInd = true;
      clientDetailsList.findAndClientDtls.addClientInd = false;
    }
    // This runs last so it sees every row and both flags already set, and its changes are not
    // overwritten here.
    applicationCurrentClients.postListClients(applicationCase, clientDetailsList);

    return clientDetailsList;
  }

  /**
   * Returns whether the remove clientInd should be enabled in the client list depending on program and roles.
   *
   * @param applicationCase reference to the application case object
   * @param caseParticipantRole caseParticipantRole
   *
   * @return boolean to determine whether to remove the client.
   */
  protected boolean shouldRemoveClientEnabled(
    norvora.commonintake.impl.ApplicationCase applicationCase,
    CaseParticipantRole caseParticipantRole) {

    List<CaseParticipantRole> roles = applicationCase.listActiveCaseMembers();

    // A true result from removeClientPossible means removal is blocked here: the case is closed,
    // only created, in authorization, or has a single active member.
    if (removeClientPossible(applicationCase)) {

      return false;

    }

    // A primary role on a multi-member case may be removed only while some other role of type
    // MEMBER remains on the case.
    if (roles.size() > 1
      && caseParticipantRole.getType().equals(
        CASEPARTICIPANTROLETYPEEntry.PRIMARY)) {
      boolean memberFound = false;

      for (CaseParticipantRole role : roles) {

        // The IDs are compared as long values because comparing the boxed Long objects with !=
        // would test identity, not value.
        if (role.getID().longValue() != caseParticipantRole.getID().longValue()
          && role.getType().equals(CASEPARTICIPANTROLETYPEEntry.MEMBER)) {

          memberFound = true;

          break;
        }
      }

      if (!memberFound) {
        return false;
      }
    }

    // Once any program on the case is approved, no client can be removed, whatever the roles.
    if (hasAuthorisationHasTakenPlace(applicationCase)) {

      return false;
    }
    return true;

  }

  /**
   * Returns true when the application case is closed, created or in
   * authorization, or has exactly one active member.
   *
   * @param applicationCase reference to the application case object
   *
   * @return boolean to determine whether remove client is possible.
   */
  public boolean removeClientPossible(
    norvora.commonintake.impl.ApplicationCase applicationCase) {

    List<CaseParticipantRole> roles = applicationCase.listActiveCaseMembers();

    if (applicationCase.getStatus().equals(CASESTATUSEntry.CLOSED)
      || applicationCase.getLifecycleState().equals(
        APPLICATIONCASESTATUSEntry.CREATED)
      || applicationCase.getLifecycleState().equals(
        APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS)
      || roles.size() == 1) {

      return true;

    }

    return false;

  }

  /**
   * Checks whether any program on the application case has been approved.
   *
   * @param applicationCase reference to the application case object
   *
   * @return true if an approved program exists
   */
  protected boolean hasAuthorisationHasTakenPlace(
    norvora.commonintake.impl.ApplicationCase applicationCase) {

    for (IntakeProgramApplication program : applicationCase.getPrograms()) {

      if (program.getLifecycleState().equals(
        IntakeProgramApplicationStatusEntry.APPROVED)) {

        return true;

      }

    }

    return false;

  }

  /**
   * Get the client URI links.
   *
   * @param applicationClientDetails the details to populate
   * @param concernRoleIndividual the concern role for the individual
   *
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  protected void getClientURILinks(
    ApplicationClientDetails applicationClientDetails,
    Individual concernRoleIndividual)
      throws AppException, InformationalException {

    // here we get links to the person tab and the context panel
    ParticipantTab participantTabObj = ParticipantTabFactory.newInstance();

    ConcernRoleIDType concernRoleIDType = new ConcernRoleIDType();

    norvora.commonintake.impl.ApplicationCase applicationCase = (applicationClientDetails.caseID == 0) ? null
      : applicationCaseDAO.get(
        applicationClientDetails.caseID);

    concernRoleIDType.concernRoleID = concernRoleIndividual.getID();
    concernRoleIDType.concernRoleType = concernRoleIndividual.getConcernRoleType().getCode();

    // A registered person gets the person home page and its tab panel; any other type is handled
    // as a prospect, with a preview panel keyed by both concern role and case.
    if (concernRoleIDType.concernRoleType.equals(
      CONCERNROLETYPEEntry.PERSON.getCode())) {

      ClientURI clientURI = new ClientURI("Person_resolveHomePage");

      clientURI.appendParam("concernRoleID",
        concernRoleIndividual.getID().toString());
      applicationClientDetails.personTabURI = clientURI.getInternalURI();
      applicationClientDetails.personContextPanelURI = participantTabObj.resolveParticipantTabPageURL(
        concernRoleIDType).pageURL;
      // This flag is only ever set to true here; prospect rows keep the struct default.
      applicationClientDetails.registeredInd = true;

    } else {
      // To get the URI for the prospect person preview panel.
      ClientURI clientURI = new ClientURI(getProspectPersonPreviewPanelURI());

      clientURI.appendParam("concernRoleID",
        String.valueOf(concernRoleIDType.concernRoleID));
      clientURI.appendParam("caseID",
        String.valueOf(applicationClientDetails.caseID));
      applicationClientDetails.personContextPanelURI = clientURI.getInternalURI();

      ClientURI prospectURI = new ClientURI("ProspectPerson_resolveHomePage");

      prospectURI.appendParam("concernRoleID",
        concernRoleIndividual.getID().toString());
      applicationClientDetails.personTabURI = prospectURI.getInternalURI();

      // matching and registering is not offered for closed, created or
      // in-authorization application cases
      if (applicationClientDetails.caseID != 0) {
        if (applicationCase.getStatus().equals(CASESTATUSEntry.CLOSED)
          || applicationCase.getLifecycleState().equals(
            APPLICATIONCASESTATUSEntry.CREATED)
          || applicationCase.getLifecycleState().equals(
            APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS)) {

          applicationClientDetails.findMatchAndRegisterInd = false;

        } else {

          applicationClientDetails.findMatchAndRegisterInd = true;
        }
      }

    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationClientDetailsList listPotentialMatches(
    ApplicationCaseAndConcernRoleKey key)
      throws AppException, InformationalException {

    ApplicationClientDetailsList applicationClientDetailsList = new ApplicationClientDetailsList();

    ProspectPerson prospectPerson = prospectPersonDAO.get(
      key.concernRoleID);

    PersonMatchSearchInputDetails personMatchSearchInputDetails = personMatchInputMappingStrategy.mapProspectPerson(
      prospectPerson);

    PersonMatchSearchResults results = personMatch.searchAndMatch(
      personMatchSearchInputDetails);

    /*
     * if there is not exactly one conclusive match, then add the conclusive
     * and inconclusive matches. nothing is added if there is exactly one
     * conclusive match.
     */
    if (results.conclusiveMatches.size() != 1) {
      for (PersonMatchSearchResultDetails resultDetails : results.conclusiveMatches) {
        applicationClientDetailsList.dtls.add(
          populatePotentialClientDetails(resultDetails));
      }

      for (PersonMatchSearchResultDetails resultDetails : results.inconclusiveMatches) {
        applicationClientDetailsList.dtls.add(
          populatePotentialClientDetails(resultDetails));
      }
    }

    return applicationClientDetailsList;

  }

  /**
   * Populates the ApplicationClientDetails from a PersonMatchSearchResultDetails.
   *
   * @param resultDetails details of a match search result
   *
   * @return populated ApplicationClientDetails
   *
   * @throws AppException error accessing database
   * @throws InformationalException informational messages
   */
  protected ApplicationClientDetails populatePotentialClientDetails(
    PersonMatchSearchResultDetails resultDetails)
      throws AppException, InformationalException {

    ApplicationClientDetails applicationClientDetails = new ApplicationClientDetails();

    // The match result's concern role is reloaded as an Individual so its tab and panel links can
    // be resolved like those of a listed client.
    Individual concernRoleIndividual = (Individual) concernRoleDAO.get(
      resultDetails.concernRoleID);

    applicationClientDetails.reference = resultDetails.primaryAlternateID;
    applicationClientDetails.dateOfBirth = resultDetails.dateOfBirth;
    applicationClientDetails.name = resultDetails.fullName;
    applicationClientDetails.score = resultDetails.score;
    applicationClientDetails.concernRoleID = resultDetails.concernRoleID;

    getClientURILinks(applicationClientDetails, concernRoleIndividual);

    return applicationClientDetails;
  }

  /**
   * Gets the URI for the prospect person context panel from the
   * configuration. If one isn't found, it returns a default one.
   *
   * @return the URI for the prospect person preview panel.
   */
  protected String getProspectPersonPreviewPanelURI() {

    String previewPanelURI = Configuration.getProperty(
      EnvVars.ENV_PROSPECT_PERSON_PREVIEW);

    // Only a null property falls back to the default page; any configured value, whatever it
    // holds, is used as given.
    return (previewPanelURI != null) ? previewPanelURI
      : "CommonIntake_applicationProspectPersonPreview";

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ApplicationClientDetailsList listPreviousClients(
    norvora.commonintake.impl.ApplicationCase applicationCase)
      throws AppException, InformationalException {

    ApplicationClientDetailsList applicationClientDetailsList = new ApplicationClientDetailsList();

    List<CaseParticipantRole> caseParticipantRoleList = caseParticipantRoleDAO.listAllByCase(
      applicationCase);

    for (CaseParticipantRole caseParticipantRole : caseParticipantRoleList) {

      // Only member roles whose record status is CANCELLED count as previous clients, and of those
      // only individuals.
      if (caseParticipantRole.isMember()
        && caseParticipantRole.getLifecycleState().equals(
          RECORDSTATUSEntry.CANCELLED)) {

        // only individuals are listed
        if (caseParticipantRole.getConcernRole() instanceof Individual) {

          ApplicationClientDetails details = mapIndividualDetails(
            caseParticipantRole, applicationCase);

          // Both dates come from the role's own date range, so the removal date is the end set on
          // that role.
          details.dateAdded = caseParticipantRole.getDateRange().start();
          details.dateRemoved = caseParticipantRole.getDateRange().end();

          Individual concernRoleIndividual = (Individual) caseParticipantRole.getConcernRole();

          getClientURILinks(details, concernRoleIndividual);

          applicationClientDetailsList.dtls.add(details);

        }
      }

    }

    return applicationClientDetailsList;

  }

  @Override
  public FindClientList searchOrMatchClient(FindClientKey key)
      throws AppException, InformationalException {

    FindClientList findClientList = new FindClientList();

    if (!key.searchClientInd) {

      // As in searchOrAddClient, zero means no person was picked and validation fails before any
      // lookup.
      if (0L != key.concernRoleID) {

        norvora.commonintake.impl.ApplicationCase applicationCase = applicationCaseDAO.get(
          key.caseID);

        ConcernRole origionalConcernRole = concernRoleDAO.get(
          key.concernRoleID);
        // The duplicate must be a prospect person; it is matched to the selected concern role
        // through the application case.
        ProspectPerson duplicateConcernRole = prospectPersonDAO.get(
          key.duplicateConcernRoleID);

        applicationCase.matchClient(origionalConcernRole,
          duplicateConcernRole);

      } else {

        /*
         * if there is no concernRoleID, no person record has been selected, so
         * inform the user.
         */
        ValidationHelper.addValidationError(
          APPLICATIONCASEExceptionCreator.ERR_FV_PERSON_MUST_BE_SELECTED());
        ValidationHelper.failIfErrorsExist();

      }

    } else {

      // client has been requested to be found or searched for
      findClientList = findClient(key);

    }

    return findClientList;

  }

  /**
   * Search the client.
   *
   * @param key The find client key which includes search details
   *
   * @return results
   *
   * @throws AppException error accessing database
   * @throws InformationalException informational messages
   */
  protected FindClientList findClient(FindClientKey key)
      throws AppException, InformationalException {

    FindClientList findClientList = new FindClientList();

    Person personObj = PersonFactory.newInstance();

    PersonSearchKey1 personSearchKey1 = populatePersonSearchKey(key);

    /*
     * Search for person, excluding prospect persons.
     */
    PersonSearchDetailsResult personSearchDetailsResult = personObj.searchPersonWithoutProspectForPopup(
      personSearchKey1);

    // Informational messages from the person search are passed through with the results, so
    // warnings reach the caller even when no rows are found.
    findClientList.informationalDtls = personSearchDetailsResult.informationalMsgDtls;

    // loop through each result and map each entry to the result struct.
    for (PersonSearchDetails personSearchDetails : personSearchDetailsResult.personSearchResult.dtlsList) {

      // map the result struct to the individual search details entry
      FindClientDetails findClientDetails = populatePersonSearchResults(
        personSearchDetails);

      // add the search result to the result list
      findClientList.dtls.addRef(findClientDetails);

    }

    return findClientList;

  }

  /**
   * Check whether authorization is in progress for the application.
   *
   * @param application the Application case
   *
   * @return the boolean value
   */
  protected boolean isAuthorisationInProgress(
    norvora.commonintake.impl.ApplicationCase application) {

    List<IntakeProgramApplication> programs = application.getPrograms();

    boolean authorisationInProgressInd = false;

    // The case-level state is checked first; program states are only examined when the case itself
    // is not in authorization, and the first matching program ends the scan.
    if (APPLICATIONCASESTATUSEntry.AUTHORIZATIONINPROGRESS.equals(
      application.getLifecycleState())) {

      authorisationInProgressInd = true;

      return authorisationInProgressInd;

    } else {

      for (IntakeProgramApplication program : programs) {

        if (IntakeProgramApplicationStatusEntry.AUTHORIZATIONINPROGRESS.equals(
          program.getLifecycleState())) {

          authorisationInProgressInd = true;

          return authorisationInProgressInd;

        }

      }
    }

    return authorisationInProgressInd;
  }

  @Override
  public boolean isComponentSelected() {
    String componentName = new String();
    componentName = Configuration.getProperty(EnvVars.ENV_CLIENT_SELECTION_COMPONENT_NAME);

    if (StringUtil.isNullOrEmpty(componentName)) {

      // With the property unset or empty, the property key constant itself becomes the name
      // compared below, so an unconfigured system counts as having a component selected.
      componentName = EnvVars.ENV_CLIENT_SELECTION_COMPONENT_NAME;

    }

    // Only a component name equal to kComponentName turns selection off; any other name, including
    // the fallback above, makes this return true.
    if (componentName.equals(CommonIntakeConst.kComponentName)) {

      return false;

    }
    return true;
  }
}

package norvora.commonintake.facade.intf;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.ApplicationCaseAndConcernRoleKey;
import norvora.commonintake.facade.struct.ApplicationCaseAndVersionNoKey;
import norvora.commonintake.facade.struct.ApplicationCaseContextPanelDetails;
import norvora.commonintake.facade.struct.ApplicationCaseCreateDetails;
import norvora.commonintake.facade.struct.ApplicationCaseDetailsList;
import norvora.commonintake.facade.struct.ApplicationCaseHomeDetails;
import norvora.commonintake.facade.struct.ApplicationCaseHomepageURI;
import norvora.commonintake.facade.struct.ApplicationCaseMessages;
import norvora.commonintake.facade.struct.ApplicationCaseProgramDateAddedDetails;
import norvora.commonintake.facade.struct.ApplicationCaseProgramDetails;
import norvora.commonintake.facade.struct.ApplicationCaseReadDetails;
import norvora.commonintake.facade.struct.ApplicationCaseReadDetailsForCreate;
import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteria;
import norvora.commonintake.facade.struct.ApplicationCaseSearchCriteriaDisplayDetails;
import norvora.commonintake.facade.struct.ApplicationClientDetailsList;
import norvora.commonintake.facade.struct.ApplicationRelatedCaseList;
import norvora.commonintake.facade.struct.CaseParticipantRoleAndVersionNo;
import norvora.commonintake.facade.struct.FindClientKey;
import norvora.commonintake.facade.struct.FindClientList;
import norvora.commonintake.facade.struct.IntakeProgramKey;
import norvora.commonintake.facade.struct.MyApplicationsList;
import norvora.commonintake.facade.struct.MyProgramsDueFilterCriteria;
import norvora.commonintake.facade.struct.MyProgramsDueList;
import norvora.commonintake.facade.struct.ProgramDetailsList;
import norvora.commonintake.facade.struct.ProgramTypeDetailsList;
import norvora.commonintake.facade.struct.ProspectConcernRoleID;
import norvora.commonintake.facade.struct.ReferralApplicationCaseReadDetails;
import norvora.commonintake.facade.struct.ReferralCaseDetails;
import norvora.commonintake.facade.struct.ReferralCaseSearchCriteria;
import norvora.commonintake.facade.struct.RegisterClientDetails;
import norvora.core.facade.pdt.struct.InformationalMessageList;
import norvora.core.facade.struct.ListEventDetails1;
import norvora.core.facade.struct.ListEventKey;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 *
 * Interface for managing Application Case objects in the Workspace
 *
 */

@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCase {

  /**
   * 
   * Obtain list of all active Case instances the logged in user has read access 
   * to where case types are Application, application API defined, but 
   * application case not yet created may not be returned
   * 
   * @return Application Case details list
   * @throws AppException 
   *             Generic exception
   * @throws InformationalException 
   *             Generic exception
   */
  ApplicationCaseDetailsList listApplicationCaseByOwner()
  throws AppException, InformationalException;

  /**
   * 
   * Obtain Application Case context panel details.
   * 
   * @param keyStruct
   *          ApplicationCase Key object
   * @return ApplicationCase context panel details.
   * @throws AppException 
   *             Generic exception
   * @throws InformationalException 
   *             Generic exception
   */

  ApplicationCaseContextPanelDetails readContextPanelDetails(
    CaseHeaderKey keyStruct) throws AppException, InformationalException;
  
  /**
   * 
   * Get program types list for addition or edition
   *
   * @return Application configuration
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */

  ApplicationCaseReadDetailsForCreate readDetailsForCreate()
    throws AppException, InformationalException;

  /**
   * 
   * Create application case for a concern role
   * 
   * @param applicationCaseCreateDetails
   *          Application case configuration
   * @return application case key
   * @throws AppException
   *                    generic exception
   * @throws InformationalException
   *                    generic exception
   */
  ApplicationCaseKey createApplicationCaseForConcernRole(
    ApplicationCaseCreateDetails applicationCaseCreateDetails)
    throws AppException, InformationalException;

  /**
   * Retrieve details of the application client details
   *
   * @param applicationCaseKey
   *          application case to list client for
   * @return Application Clients Details list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */


  ApplicationClientDetailsList listClients(
    ApplicationCaseKey applicationCaseKey) throws AppException,
      InformationalException;

  /**
   * Search for and then display client summary details
   *
   * @param findClientKey
   *          Primary and secondary names and birth date of the client and id
   *          of the application case
   * @return Details of the primary and secondary person matches
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  FindClientList searchOrAddClient(FindClientKey findClientKey)
    throws AppException, InformationalException;

  /**
   * Register client basic details
   *
   * @param registerClientDetails
   *          Basic info for client registration
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void registerClient(RegisterClientDetails registerClientDetails)
    throws AppException, InformationalException;

  /**
   *
   * Retrieve details of potential matches for an application client
   *
   * @param applicationCaseAndConcernRoleKey ID of application case and
   * concern role
   *
   * @return Application Clients Details list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationClientDetailsList listPotentialMatches(
    ApplicationCaseAndConcernRoleKey applicationCaseAndConcernRoleKey)
    throws AppException, InformationalException;

  /**
   *  Retrieve details of all programs
   *
   *  @param applicationCaseKey
   *          Obtain all the program details for selected application case
   *
   *  @throws AppException
   *           Generic exception
   *
   *  @throws InformationalException
   *           Generic exception
   *
   *  @return Program details list
   */
  ProgramDetailsList listPrograms(ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * 
   * Obtain list of all active Case instances for the selected concern role 
   * where case types are Application, application API defined, but 
   * application case not yet created may not be returned
   * 
   * @param concernRoleKey Concern role key
   * @return Application Case details list
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   */
  ApplicationCaseDetailsList listApplicationCaseByConcernRole(
    ConcernRoleKey concernRoleKey)
    throws AppException, InformationalException;
  
  /**
   * 
   * Reads application case details for home page
   * 
   * @param applicationCaseKey Application Case key
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception.
   * @return Application case home page details
   */
  ApplicationCaseHomeDetails viewApplicationHomeDetails(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * Retrieve Application client case details
   *
   * @param applicationCaseKey
   *          application case to list client for
   * @return Application Related Cases list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationRelatedCaseList listClientCases(
    ApplicationCaseKey applicationCaseKey) throws AppException,
      InformationalException;

  /**
   *
   * Obtain ApplicationCaseDetails from application Case Key.
   *
   * @param applicationCaseKey
   *          application case
   * @return Application Case details
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationCaseReadDetails readApplicationDetails(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   *
   * Update application case details.
   *
   * @param applicationCaseReadDetails
   *          application case modified details
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void modifyApplicationDetails(
    ApplicationCaseReadDetails applicationCaseReadDetails)
    throws AppException, InformationalException;

  /**
   *
   * Mark application case and programs as ready for determination
   *
   * @param applicationCaseKey
   *          application case key
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void setApplicationReadyForDetermination(
    ApplicationCaseAndVersionNoKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   *
   * Add new program to application case.
   *
   * @param addProgramDetails
   *          Program to add details
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void addProgram(ApplicationCaseProgramDetails addProgramDetails)
    throws AppException, InformationalException;

  /**
   * Used to retrieve all programs configured for a
   * application case
   *
   * @param applicationCaseKey
   *          Application Case key
   * @return return program type details.
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ProgramTypeDetailsList listProgramsConfiguredForApplication(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * 
   * Modify Program Applied Date
   * 
   * @param caseProgramToModify
   *          Program details to update.
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void modifyProgramDateAdded(
    ApplicationCaseProgramDetails caseProgramToModify)
    throws AppException, InformationalException;

  /**
   * Read the date added details of an application case program.
   * 
   * @param intakeProgramApplicationKey
   *          Program Applied key.
   * @return ApplicationCaseProgramDateAddedDetails Displayed
   *         details for view page.
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationCaseProgramDateAddedDetails readProgramDateAddedDetails(
    IntakeProgramApplicationKey intakeProgramApplicationKey)
    throws AppException, InformationalException;

  /**
   *
   * Search Application Cases
   *
   *
   * @param applicationCaseSearchCriteria Case Search criteria
   * @return MyApplications list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  MyApplicationsList search(
    ApplicationCaseSearchCriteria applicationCaseSearchCriteria)
    throws AppException, InformationalException;

  /**
   * Obtain the latest search criteria of the user who is
   * currently logged in
   *
   * @return Search Criteria details for use in display
   * in page
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationCaseSearchCriteriaDisplayDetails getSearchCriteria()
    throws AppException, InformationalException;

  /**
   *
   * Listing applications of the user who is logged in and
   * whose cases have the type of Application Case.
   *
   *
   * @return MyApplications list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  MyApplicationsList listMyApplications()
    throws AppException, InformationalException;

  /**
   * Remove client from application case
   * 
   * @param keyStruct
   *          Case participant role and version number of the client
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void removeClient(CaseParticipantRoleAndVersionNo keyStruct)
    throws AppException, InformationalException;

  /**
   * Retrieve details of previously added clients
   * for an application in the user's organization unit
   *
   * @param applicationCaseKey
   *          Application case key
   * @return Application Clients Details list
   * @throws AppException generic exception
   * @throws InformationalException generic exception
   */
  ApplicationClientDetailsList listPreviousClients(
    ApplicationCaseKey applicationCaseKey) throws AppException,
      InformationalException;

  /**
   * Search or match clients
   *
   * @param findClientKey the clients to search for and the ID of the case
   * @return Details of the primary and secondary person matches
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   */
  FindClientList searchOrMatchClient(FindClientKey findClientKey) throws AppException,
    InformationalException;

  /**
   * Obtain meeting details
   *
   * @param keyStruct the ID of the case for which meeting details are required
   * @return Details of the meetings
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   */
  ListEventDetails1 listMeetings(ListEventKey keyStruct) throws AppException,
    InformationalException;

  /**
   * Register prospect person
   *
   * @param registerClientDetails
   *          Basic info for client registration
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void registerProspectPerson(RegisterClientDetails registerClientDetails)
    throws AppException, InformationalException;

  /**
   * 
   * Read prospect details.
   *
   * @param prospectConcernRoleID prospect person concern role id
   * @return prospect details
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   *           
   */
  RegisterClientDetails readProspectPersonDetails(ProspectConcernRoleID prospectConcernRoleID)
    throws AppException, InformationalException;

 /**
   *
   * retrieves links to Application Case Home Page.
   *
   * @param applicationCaseKey
   *          application case id
   * @return link for homepage
   * @throws AppException
   *        Generic exception
   * @throws InformationalException
   *        Generic exception
   */
  ApplicationCaseHomepageURI getHomepage(
    norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;
  
  /**
   *
   * assign Application Case to current user
   *
   * @param applicationCaseKey
   *          key of the application case
   *        User needs to have WRITE access
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void assignToCurrentUser(
    norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  
  /**
   * get MyProgramsDue
   * 
   * @return a list of MyProgramsDue
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  MyProgramsDueList listMyProgramsDue()
    throws AppException, InformationalException;

  /**
   * Store criteria used for filtering MyProgramDue list
   * 
   * @param myFilter
   *          Filter criteria for MyProgramsDue list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void storeMyProgramsDueFilterCriteria(MyProgramsDueFilterCriteria myFilter)
    throws AppException, InformationalException;

  /**
   * Fetch criteria for filtering MyProgramsDue list
   * 
   * @return MyProgramsDueFilterCriteria struct having criteria for
   *         filtering MyProgramsDue list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  MyProgramsDueFilterCriteria getMyProgramsDueFilterCriteria()
    throws AppException, InformationalException;

  /**
   * Obtain referral application details
   *
   * @param applicationCaseKey completed application case
   * @return Application Case details
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ReferralApplicationCaseReadDetails readReferralApplicationDetails(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * 
   * Create referral application case for a concern role
   * 
   * @param applicationCaseCreateDetails
   *          Application case configuration
   * @return application case key
   * @throws AppException
   *                    generic exception
   * @throws InformationalException
   *                    generic exception
   */
  ApplicationCaseKey createReferralApplicationCaseForConcernRole(
    ApplicationCaseCreateDetails applicationCaseCreateDetails)
    throws AppException, InformationalException;

  
  /**
   * 
   * Get referral program types list for addition or edition
   *
   * @return Application configuration
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */

  ApplicationCaseReadDetailsForCreate
    readReferralCreateDetails()
      throws AppException, InformationalException;

  /**
   * 
   * Obtain list of referral Case instances for the selected concern role 
   * 
   * @param concernRoleKey Concern role key
   * @return Application Case details list
   * @throws AppException Generic exception
   * @throws InformationalException Generic exception
   */
  ApplicationCaseDetailsList
    listReferralCaseByConcernRole(ConcernRoleKey concernRoleKey)
      throws AppException, InformationalException;

  /**
   * Search Criteria details for triage
   *
   * @return Search Criteria details for use in display
   * in page
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ApplicationCaseSearchCriteriaDisplayDetails getReferralSearchCriteria()
    throws AppException, InformationalException;

  /**
   *
   * Search for referral Cases
   *
   *
   * @param referralCaseSearchCriteria Case Search criteria
   * @return MyApplications list
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  MyApplicationsList
    searchReferral(ReferralCaseSearchCriteria referralCaseSearchCriteria)
      throws AppException, InformationalException;

  /**
   *
   * Listing referrals of the user who is logged in and
   * whose cases have the type of Application Case.
   *
   *
   * @return MyApplications list
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  MyApplicationsList listMyReferrals()
    throws AppException, InformationalException;

  /**
   * 
   * Obtain ReferralCaseDetails from application Case Key.
   * 
   * @param applicationCaseKey
   *          application case id
   * @return ReferralCaseDetails struct
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  ReferralCaseDetails readCaseDetails(ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * 
   * Resubmit application for triage
   * 
   * @param applicationCaseKey
   *          application case id
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  void resubmitApplication(
    norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;
  
  /**
  *
  * Check the evidence validations
  *
  * @param applicationCaseKey
  *           Application Case key
  * @throws AppException
  *           Generic exception
  * @throws InformationalException
  *           Generic exception
 * @return Informational Message List
  */
 InformationalMessageList validateEvidence (
   norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey)
   throws AppException, InformationalException;

 
  /**
   * Check for pending cases of the application case
   *
   * @param applicationCaseKey
   *          Application Case key
   * @return ApplicationCaseMessages
   * @throws AppException
   * @throws InformationalException
   */
  ApplicationCaseMessages checkAnyPendingCases(
    norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;

  /**
   * Check for pending cases of the application case for the given program
   *
   * @param applicationCaseKey
   *          Application Case key
   * @param programKey
   *          Program key
   * @return ApplicationCaseMessages
   * @throws AppException
   * @throws InformationalException
   */
  ApplicationCaseMessages checkAnyPendingCasesByProgram(norvora.commonintake.facade.struct.ApplicationCaseKey applicationCaseKey, IntakeProgramKey programKey) throws AppException, InformationalException;
}

package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.LANGUAGEEntry;
import norvora.commonintake.codetable.impl.APPCASECLOSUREREASONEntry;
import norvora.commonintake.codetable.impl.APPCASEREOPENREASONEntry;
import norvora.commonintake.codetable.impl.APPLICATIONCASESTATUSEntry;
import norvora.commonintake.codetable.impl.CIPREFERREDCONTACTEntry;
import norvora.commonintake.codetable.impl.CIRREFERRALREASONEntry;
import norvora.commonintake.codetable.impl.METHODOFAPPLICATIONEntry;
import norvora.commonintake.codetable.impl.REFERRALSOURCEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.prospect.impl.ProspectPerson;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.casemanager.impl.CaseParticipantRole;
import norvora.piwrapper.user.impl.User;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.helper.Lifecycle;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.workspaceservices.codetable.impl.IntakeProgramApplicationStatusEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Platform API for applicationCase.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ApplicationCaseImpl.class)
public interface ApplicationCase extends CaseHeader,
    Lifecycle<APPLICATIONCASESTATUSEntry>, OptimisticLockModifiable {
  /**
   * Returns the ApplicationCaseAdmin
   */
  public ApplicationCaseAdmin getApplicationCaseAdmin();

  /**
   * Returns the applicationCase's submittedDateTime
   */
  public DateTime getSubmittedDateTime();

  /**
   * Returns the applicationCase's applicationDate
   */
  public Date getApplicationDate();

  /**
   * Returns the applicationCase's applicationReference
   */
  public String getApplicationReference();

  /**
   * Returns the user who created the case
   */
  public User getCreatedBy();

  /**
   * Returns the applicationCase's methodOfApplication
   */
  public METHODOFAPPLICATIONEntry getMethodOfApplication();

  /**
   * Sets the applicationCase's applicationCaseAdmin
   */
  public void setApplicationCaseAdmin(ApplicationCaseAdmin applicationCaseAdmin);

  /**
   * Sets the applicationCase's submittedDateTime
   */
  public void setSubmittedDateTime(DateTime submittedDateTime);

  /**
   * Sets the applicationCase's applicationDate
   */
  public void setApplicationDate(Date applicationDate);

  /**
   * Sets the applicationCase's applicationReference
   */
  public void setApplicationReference(String applicationReference);

  /**
   * Sets the interpreter ind flag. Indicates if there is a requirement for an
   * interpreter
   */
  public void setInterpreterInd(boolean interpreterInd);

  /**
   * Sets the special assistance ind flag. Indicates if there is a requirement
   * for special assistance.
   *
   * @param specialAssistanceInd
   */
  public void setSpecialAssistanceInd(boolean specialAssistanceInd);

  /**
   * Sets the special assistance details
   *
   * @param specialAssistance
   */
  public void setSpecialAssistance(String specialAssistance);

  /**
   * Sets the interpreter language for applicationCase
   */
  public void setInterpreterLanguage(LANGUAGEEntry interpreterLanguage);

  /**
   * Checks the status of interpreter Indicator
   */
  public boolean getInterpreterInd();

  /**
   * Checks the status of special assistance indicator
   */
  public boolean getSpecialAssistanceInd();

  /**
   * Get special assistance details required
   */
  public String getSpecialAssistance();

  /**
   * Checks the type of interpreter language required
   */
  public LANGUAGEEntry getInterpreterLanguage();

  /**
   * Sets the method of application for case
   */
  public void setMethodOfApplication(
    METHODOFAPPLICATIONEntry methodOfApplication);

  /**
   *
   * Sets the preferred contact method of the ApplicationCase
   *
   * @param preferredContact code table value to indicate the method of
   * preferred contact
   */
  public void setPreferredContact(CIPREFERREDCONTACTEntry preferredContact);

  /**
   *
   * Gets the preferred contact method of the ApplicationCase
   *
   * @return The preferred contact method
   */
  public CIPREFERREDCONTACTEntry getPreferredContact();

  /**
   *
   * Gets the referral source of the ApplicationCase
   *
   * @return The referral source of the ApplicationCase
   */
  public REFERRALSOURCEEntry getReferralSource();

  /**
   *
   * Gets the referral source description of the ApplicationCase
   *
   * @return The referral source description of the ApplicationCase
   */
  public String getReferralSourceDescription();

  /**
   *
   * Gets the referral reason of the ApplicationCase
   *
   * @return The referral reason of the ApplicationCase
   */
  public CIRREFERRALREASONEntry getReferralReason();

  /**
   *
   * Gets the referred by for the ApplicationCase
   *
   * @return The referred by for the ApplicationCase
   */
  public String getReferredBy();

  /**
   *
   * Gets the comments for the ApplicationCase
   *
   * @return The comments for the ApplicationCase
   */
  public String getComments();

  /**
   *
   * Sets the referral source of the ApplicationCase
   *
   * @param referralSource The referral source of the ApplicationCase
   */
  public void setReferralSource(REFERRALSOURCEEntry referralSource);

  /**
   *
   * Sets the referral source description of the ApplicationCase
   *
   * @param referralSourceDescription The referral source description of the
   * ApplicationCase
   */
  public void setReferralSourceDescription(String referralSourceDescription);

  /**
   *
   * Sets the referral reason of the ApplicationCase
   *
   * @param referralReason The referral reason of the ApplicationCase
   */
  public void setReferralReason(CIRREFERRALREASONEntry referralReason);

  /**
   *
   * Sets the referred by of the ApplicationCase
   *
   * @param referredBy The referred by of the ApplicationCase
   */
  public void setReferredBy(String referredBy);

  /**
   *
   * Sets the comments of the ApplicationCase
   *
   * @param comments The comments of the ApplicationCase
   */
  public void setComments(String comments);

  /**
   * @throws InformationalException
   * @throws AppException
   */
  public void insert(List<ConcernRole> concernRoleObjs,
    boolean isCalledFromJavaFacade) throws AppException,
    InformationalException;

  /**
   * Adds a client to the application logic
   * @throws AppException
   * @throws InformationalException
   *
   */
  public void addClientToApplication(ConcernRole clientRole)
    throws InformationalException, AppException;

  /**
   * @throws AppException
   * @throws InformationalException
   */
  public void removeClient(CaseParticipantRole removeParticipantRoleObj,
    int removalFlag) throws AppException, InformationalException;

  /**
   * Changes the application case status to ready for determination
   */
  public void readyForDetermination(int straightThroughProcessingFlag)
    throws InformationalException, AppException;

  /**
   * closureFlag is an int, not a boolean, and its accepted values are interpreted by
   * ApplicationCaseImpl, the Guice default binding. Pass the values that class expects rather than
   * assuming 0 and 1. The reason is a code-table entry and the comment is free text.
   */
  public void close(APPCASECLOSUREREASONEntry closureReason,
    String closureComment, int closureFlag) throws InformationalException,
    AppException;

  /**
   * performPostReopenProcessing is an int switch rather than a boolean, and ApplicationCaseImpl
   * gives it meaning. The reopen reason is a code-table entry, separate from the program-level
   * reopen reasons listed by the ApplicationCaseProgram facade.
   */
  public void reopen(APPCASEREOPENREASONEntry reopenReason,
    String reopenReasonComments, int performPostReopenProcessing)
    throws InformationalException, AppException;

  /**
   * Get all the program applications under this case.
   */
  public List<IntakeProgramApplication> getPrograms();


  /**
   * The second argument is a ProspectPerson object despite the parameter name prospectPersonKey. A
   * caller must load the ProspectPerson first; an identifier cannot be passed here.
   */
  public void matchClient(ConcernRole clientRole, ProspectPerson prospectPersonKey)
    throws InformationalException, AppException;

  /**
   * Invoked when a case worker selects the action to resolve an issue.
   * The user can continue resolving the issue in the resolution page
   * configured in the Case Type.
   *
   * @throws InformationalException
   * @throws AppException
   */
  public void initiateResolution() throws AppException, InformationalException;

  /**
   * Invoked after a user completes resolution. This should trigger the
   * evidence eligibility assessment and prepare the evidence for determination
   *
   * @throws InformationalException
   * @throws AppException 
   */
  public void completeResolution() throws AppException, InformationalException;

  /**
   * After rejected externally, mark the case as Correction In Progress
   * so the client can see that the application requires changes and
   * resubmit the application.
   * @throws AppException 
   * @throws InformationalException 
   */
  public void changeStatusForResubmit()
    throws AppException, InformationalException;

  /**
   * Takes the same inputs as insert, a list of ConcernRole and a boolean marking a call from the
   * Java facade. Callers need to keep the two flags consistent with where the call actually comes
   * from.
   */
  public void createCaseForIntake(List<ConcernRole> concernRoles,
    boolean isJavaFacade) throws AppException, InformationalException;

  /**
   * Updates the status of the applicationCase to Authorisation in Progress
   * if applicable, so that the case appears in the In Review to do list
   * @throws AppException 
   * @throws InformationalException 
   */
  public void setApplicationToAuthorisationInProgress()
    throws AppException, InformationalException;

  /**
   * Updates the status of the applicationCase to Authorisation failed
   * @throws AppException 
   * @throws InformationalException 
   */
  public void setApplicationToAuthorisationFailed()
    throws AppException, InformationalException;

  /**
   * Returns a status value. resetApplicationCaseStatus is the separate call that returns nothing,
   * so compute the status here when the value itself is needed.
   */
  public APPLICATIONCASESTATUSEntry determineApplicationCaseStatus()
    throws AppException, InformationalException;

  /**
   * Returns statuses only, not IntakeProgramApplication objects. Use getPrograms when the program
   * applications themselves are required.
   */
  public List<IntakeProgramApplicationStatusEntry> fetchProgramStatus()
    throws AppException, InformationalException;

  /**
   * Takes no input and returns nothing. Any change it makes can only be seen through the case's
   * APPLICATIONCASESTATUSEntry lifecycle state.
   */
  public void resetApplicationCaseStatus()
    throws AppException, InformationalException;

}

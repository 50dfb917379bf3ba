package norvora.commonintake.facade.intf;

import norvora.commonintake.entity.struct.ApplicationFormKey;
import norvora.commonintake.facade.struct.ApplicationFormDetailsList;
import norvora.commonintake.facade.struct.ApplicationFormIntakeApplications;
import norvora.commonintake.facade.struct.ApplicationFormIntakeScriptKey;
import norvora.commonintake.facade.struct.ApplicationFormPrograms;
import norvora.commonintake.facade.struct.ApplicationFormVersionedKey;
import norvora.commonintake.facade.struct.CreateApplicationFormKey;
import norvora.commonintake.facade.struct.FinishInternalIntakeScriptResult;
import norvora.core.struct.ConcernRoleKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.workspaceservices.intake.struct.IntakeApplicationTypeKey;
import norvora.workspaceservices.intake.struct.ProgramTypeKey;

/**
 * This service provides BPO to handle internal user operations on application forms.
 * 
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationForm {

  /**
   * Creates an application form
   * 
   * @param creationDetails
   *          Details needed to create the application form
   * @return the application form intake script key
   * @throws AppException
   *           Generic application exception
   * @throws InformationalException
   *           Generic informational exception
   */
  public ApplicationFormIntakeScriptKey createApplicationForm(
    CreateApplicationFormKey creationDetails) throws AppException,
    InformationalException;

  /**
   * Consumes the key type returned by createApplicationForm and resumeApplicationForm. A caller
   * can therefore pass back exactly what either of those returned, whether the script was started
   * fresh or resumed. The script key is the only link between creating or resuming a form and
   * finishing its internal intake script. The result is a separate struct rather than another key.
   */
  public FinishInternalIntakeScriptResult finishInternalIntakeScript(
    ApplicationFormIntakeScriptKey key) throws AppException,
    InformationalException;

  /**
   * Takes and returns an IntakeApplicationTypeKey, so its output can feed straight into
   * listProgramsForIntakeApplication, which takes the same key type. The choices offered to the
   * user come from listInternalIntakeApplications or listInternalIntakeApplicationsByProgramType.
   * Both return ApplicationFormIntakeApplications and differ only in whether a ProgramTypeKey from
   * the wizard narrows them.
   */
  public IntakeApplicationTypeKey selectInternalIntakeApplication(
    IntakeApplicationTypeKey key) throws AppException,
    InformationalException;

  /**
   * Lists application forms for a concern role.
   * 
   * @param concernRoleKey
   *          The key for the concern role
   * @return A list of application forms for the concern role
   *         <ul>
   *         <li>ApplicationFormDetails</li>
   *         <ul>
   *         <li>applicationReference - A string unique identifier for the
   *         application form</li>
   *         <li>intakeApplications - A comma seperated string describing the
   *         intake applications included on the application form</li>
   *         </ul>
   * 
   * @throws AppException
   *           Generic application exception
   * @throws InformationalException
   *           Generic informational exception
   */
  public ApplicationFormDetailsList listApplicationFormsForConcernRole(
    ConcernRoleKey concernRoleKey) throws AppException,
    InformationalException;

  /**
   * Submits an application form. Requires versioning as the processDate is a
   * date. Requires an E2E submit script.
   * 
   * @param applicationFormKey
   *          Versioned key for the application form to be submitted
   * @throws AppException
   * @throws InformationalException
   */
  public void submitApplicationForm(
    ApplicationFormVersionedKey applicationFormKey) throws AppException,
    InformationalException;

  /**
   * Cancels an application form
   * 
   * @param applicationFormKey
   *          Versioned key for the application form to be cancelled
   * @throws AppException
   * @throws InformationalException
   */
  public void cancelApplicationForm(
    ApplicationFormVersionedKey applicationFormKey) throws AppException,
    InformationalException;

  /**
   * Retrieves the key to resume the E2E intake script
   * 
   * @param applicationFormKey
   *          Key for the application form
   * @return The key to be used to start the intake script
   * @throws AppException
   * @throws InformationalException
   */
  public ApplicationFormIntakeScriptKey resumeApplicationForm(
    ApplicationFormKey applicationFormKey) throws AppException,
    InformationalException;

  /**
   * Lists the possible intake applications as a result of the justice wizard
   * 
   * @param programTypeKey
   *          The key for the program type answered on the wizard
   * @return A list of intake applications relevant to the program type supplied
   *         by the justice wizard
   * @throws AppException
   * @throws InformationalException
   */
  public ApplicationFormIntakeApplications listInternalIntakeApplicationsByProgramType(
    ProgramTypeKey programTypeKey) throws AppException,
    InformationalException;

  /**
   * List the programs available for an intake application
   * 
   * @param intakeApplicationTypeKey
   *          Intake Application to query
   * @param programTypeKey
   *          The key for the program type chosen in the justice wizard
   * @return A list of programs relevant to the intake application based on the
   *         client
   * @throws AppException
   * @throws InformationalException
   */
  public ApplicationFormPrograms listProgramsForIntakeApplication(
    IntakeApplicationTypeKey intakeApplicationTypeKey,
    ProgramTypeKey programTypeKey, ConcernRoleKey concernRoleKey)
    throws AppException, InformationalException;

  /**
   * Lists all intake forms except ex parte applications
   * 
   * @return A list of intake application types
   * @throws AppException
   * @throws InformationalException
   */
  public ApplicationFormIntakeApplications listInternalIntakeApplications()
    throws AppException, InformationalException;

  /**
   * Lists all application forms in the approval in progress(AIP) state.
   * @return ApplicationFormDetailsList object.
   *        
   * @throws AppException
   * @throws InformationalException
   */
  public ApplicationFormDetailsList listMyInprogressApplicationsForm() throws AppException,
  InformationalException;
}

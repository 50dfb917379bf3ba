package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.APPEALOBJECTTYPEEntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.AppealCreateWizardProperties;
import norvora.commonintake.facade.struct.AppealProgramDetails;
import norvora.commonintake.facade.struct.AppealProgramDetailsList;
import norvora.commonintake.facade.struct.FormattedAppealObjectList;
import norvora.commonintake.facade.struct.SelectedProgramsToAppeal;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.commonintake.message.impl.APPLICATIONCASEAPPEALExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.workspaceservices.codetable.IntakeProgramApplicationStatus;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * The facade for managing programs within application cases.
 * <p>
 * The facade methods and services in general, should not operate on the state of the {@link norvora.commonintake.impl.ApplicationCase} class.
 */
@AccessLevel(AccessLevelType.INTERNAL)
abstract public class ApplicationCaseAppeal extends
    norvora.commonintake.facade.base.ApplicationCaseAppeal {
  
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;
  
  /**
   * Constructor.
   * 
   * The Guice injector is obtained here in order to ensure that
   * dependency injection is performed on the various families of 
   * classes that are accessible from this one.
   */
  protected ApplicationCaseAppeal() {
    GuiceWrapper.getInjector().injectMembers(this);
    
  } // constructor
  
  /**
   * Takes in a tab separated list of program IDs.
   * Returns a list separated by a | of "ID, type".
   * <p>
   * Appeals (at the time of writing) only support Program objects; so
   * the type at this time is always Program.
   */
  @Override
  public FormattedAppealObjectList getAppealObjectList(
    SelectedProgramsToAppeal key)
    throws
      AppException,
      InformationalException {
    
    // If there are no selected programs (ie the ID string is empty), throw exception.
    if (key.selectedPrograms.isEmpty()) {
      // The error is only queued here. The split and the loop below still run on an empty string,
      // which yields one empty item. The failIfErrorsExist call then throws before anything is
      // returned.
      ValidationHelper.addValidationError(
        APPLICATIONCASEAPPEALExceptionCreator.ERR_FV_PROGRAM_MUST_BE_SELECTED());
    } // given string was empty -> thus no selected program(s)
    
    FormattedAppealObjectList formattedAppealObjectList = new
      FormattedAppealObjectList();
    
    // Input "101\t102" becomes "101,P|102,P", where P is the code of the PROGRAM appeal object
    // type.
    String[] separatedProgramlist = key.selectedPrograms.split("\t");
    
    for (String listItem:separatedProgramlist) {
      // The "|" separator goes only between items, so there is never a leading or trailing "|".
      if (formattedAppealObjectList.appealObjectList.length() != 0) {
        formattedAppealObjectList.appealObjectList =
          formattedAppealObjectList.appealObjectList + '|';
      }
      formattedAppealObjectList.appealObjectList =
        formattedAppealObjectList.appealObjectList + listItem +	","
        + APPEALOBJECTTYPEEntry.PROGRAM.getCode();
    }
    // Any error queued above, or earlier in the same transaction, is thrown here instead of
    // returning.
    ValidationHelper.failIfErrorsExist();
    
    return formattedAppealObjectList;
  } // getAppealObjectList()
  
  /**
   * Returns the appeal wizard properties
   */
  @Override
  public AppealCreateWizardProperties getAppealWizardProperties(
  ) throws AppException, InformationalException {
    
    AppealCreateWizardProperties wizardProperties = new
      AppealCreateWizardProperties();
    
    wizardProperties.wizardMenu = "ApplicationCaseAppeal.properties";
    
    return wizardProperties;
  } // getAppealWizardProperties()
  
  @Override
  public AppealProgramDetailsList listProgramsToAppeal(
    ApplicationCaseKey key)
    throws
      AppException,
      InformationalException {
    AppealProgramDetailsList detailsList = new AppealProgramDetailsList();
    
    norvora.commonintake.impl.ApplicationCase applicationCase =
      applicationCaseDAO.get(key.applicationCaseID);
    boolean isAllProgramsAppealableInd =
      applicationCase.getApplicationCaseAdmin().isAllProgramsAppealable();
    
    detailsList.appealableDetails.allProgramsAreAppealableInd =
      isAllProgramsAppealableInd;
    
    // Each program is added at most once because the two conditions below exclude each other.
    // Denied programs are always listed. Other programs are listed only when the admin allows all
    // programs to be appealed, and withdrawn programs never are.
    for (IntakeProgramApplication program:applicationCase.getPrograms()) {
      if (program.getLifecycleState().getCode().equals(
        IntakeProgramApplicationStatus.DENIED)) {
        AppealProgramDetails appealProgramDetails = new AppealProgramDetails();
        appealProgramDetails.disposedDate = new
          Date(program.getDisposedDateTime());
        appealProgramDetails.name = program.getProgramType().name().getValue();
        appealProgramDetails.programID = program.getID();
        appealProgramDetails.submittedDate = new
          Date(program.getSubmittedDateTime());
        appealProgramDetails.status = program.getLifecycleState().getCode();
        detailsList.dtls.addRef(appealProgramDetails);
      }
      // This branch applies only to programs that are neither denied nor withdrawn, and only when
      // all programs are appealable.
      if (isAllProgramsAppealableInd && !program.getLifecycleState().getCode().equals(
        IntakeProgramApplicationStatus.DENIED) && !program.getLifecycleState().getCode().equals(
          IntakeProgramApplicationStatus.WITHDRAWN)) {
        AppealProgramDetails appealProgramDetails = new AppealProgramDetails();
        appealProgramDetails.disposedDate = new
          Date(program.getDisposedDateTime());
        appealProgramDetails.name = program.getProgramType().name().getValue();
        appealProgramDetails.programID = program.getID();
        appealProgramDetails.submittedDate = new
          Date(program.getSubmittedDateTime());
        appealProgramDetails.status = program.getLifecycleState().getCode();
        detailsList.dtls.addRef(appealProgramDetails);
      }
    }
    
    return detailsList;
  }
}

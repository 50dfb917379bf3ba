package norvora.commonintake.impl;

import com.google.inject.Inject;

import norvora.codetable.APPROVALREQUESTSTATUS;
import norvora.codetable.WORKINGHOURSTYPE;
import norvora.codetable.impl.MILESTONESTATUSCODEEntry;
import norvora.codetable.impl.TIMERWARNINGCOLOUREntry;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.facade.struct.EnactTimerWorkflowDetails;
import norvora.commonintake.facade.struct.TimerExtensionDetails;
import norvora.commonintake.message.impl.APPLICATIONCASETIMERSExceptionCreator;
import norvora.core.fact.MaintainWorkingPatternFactory;
import norvora.core.impl.EnvVars;
import norvora.core.intf.MaintainWorkingPattern;
import norvora.core.sl.entity.struct.MilestoneDeliveryKey;
import norvora.core.sl.fact.MilestoneDeliveryFactory;
import norvora.core.sl.struct.MilestoneDeliveryDtls;
import norvora.core.sl.struct.ReadMilestoneDeliveryDetails;
import norvora.core.struct.WorkingPatternOwnerDateTimeTypeKey;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.piwrapper.impl.ClientURI;
import norvora.piwrapper.milestoneconfiguration.impl.MilestoneConfiguration;
import norvora.piwrapper.milestonedelivery.impl.MilestoneDelivery;
import norvora.piwrapper.organization.impl.Organisation;
import norvora.piwrapper.organization.impl.OrganisationDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.DateConversionException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.Locale;
import norvora.util.resources.ProgramLocale;
import norvora.util.resources.Trace;
import norvora.util.timer.TimerTask;
import norvora.util.transaction.TimerInfo;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.type.StringHelper;
import norvora.util.workflow.impl.EnactmentService;
import norvora.workspaceservices.codetable.impl.TIMERSTARTONEntry;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out timer expiry and warning dates in calendar days or, when the program type uses
 * business days, in working days from the organisation's default working pattern. It also creates,
 * updates and stops the milestone delivery timers for intake programs and schedules their
 * workflows.
 */
class ApplicationTimerHelperImpl implements ApplicationTimerHelper {
  
  @Inject
  private OrganisationDAO organisationDAO;
  
  @Inject
  private CICoreAbstraction coreAbstraction;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Date getTimerExpiryDateOnTimerCreation(ProgramType programType, Date actualTimerStartDate, int duration)
    throws AppException, InformationalException {
    
    // Start Date/Duration modification, depending on Non Working Days
    Date timerStartDate = actualTimerStartDate;

    // As when adding duration, whatever day the timer starts on counts as day one of the timer 
    int numDurationDaysConfigured = duration - 1;
    Date expiryDate;
    // We need to determine the end date (expiry date), 
    // and consider the warning on the correct day to act upon.
    // From this we need to determine the expiry date of the timer.
    if (isUseBusinessDaysIndSelected(programType)) {
      
      // Only this organisation's DEFAULTCODE working pattern decides which days are non-working.
      // The first count covers start+1 through start+numDurationDaysConfigured.
      Organisation organisation = organisationDAO.get();
      
      //initial check on The number of Non-Working Days in the calender period of the start date 
      // plus the Timer Duration Period
      int numNonWorkingDays = getNumNonWorkingDaysInSpecifiedTimerDurationPeriod(organisation,
                                                                   numDurationDaysConfigured,
                                                                    timerStartDate);
      // Initialize a varible to determine if two consecutive timer duration periods have the same number of 
      // non-working days in them
      boolean noExtraNonWorkingDaysFound = false;
      //initialize a variable to be used to store the number of non-working days added on to
      //the duration period of the timer
      int daysToAddToTimerDurationPeriod = 0;
          
      //Initialize the variable for storing the previous duration period 
      // non working days to use with loop checking for non-working days
      int daysToAdd = numNonWorkingDays; 
      // Initialize a variable to keep track of the number of non working
      // days found in each duration period used in the loop below
      int newExtraNonWorkingDays = 0; 
      
      // All of the code below is used to adjust the timer duration period so that if the days added on 
      // to the end of the duration period contain any non working days, more days are added on to the timer
      // duration period so the full number of designted working days fall within in the duration.
      while (!noExtraNonWorkingDaysFound) {
        // Each pass counts the non-working days in the batch just past the current end, starting
        // the day after start + numDurationDaysConfigured + days already added. A batch of zero
        // days counts 0, so the loop ends as soon as a batch holds no non-working day.
        newExtraNonWorkingDays = getNumNonWorkingDaysInSpecifiedTimerDurationPeriod(organisation,
        //check whether or not the days we just added on to the duration period contain and non-working days
                                                    daysToAdd,
                                                    timerStartDate.addDays(numDurationDaysConfigured
                                                                                + daysToAddToTimerDurationPeriod));
        // Increase the total number of days added to the timer duration period 
        // to include all the days checked in the previous loop /duration period for non-working days.
        daysToAddToTimerDurationPeriod = daysToAddToTimerDurationPeriod + daysToAdd;
        // and set the days to add variable to the number days that we have just checked if they are non-working days
        // so that if they themselves contained any non-working days 
        // we can check further days on the next loop to ensure that the correct number of working days
        // have been allowed for with the timer duration period
        daysToAdd = newExtraNonWorkingDays;
        // Add the newly found number of non-working days added on to the duration period when they were checked
        // for with the overall number of non-working days actually in the period already
        numNonWorkingDays = numNonWorkingDays + newExtraNonWorkingDays;
        
        //If no non-working days were found when checking the last period added on to the overall duration period
        // we can exit this loop as we are done with calculating the timer period length
        if (newExtraNonWorkingDays == 0) {
          noExtraNonWorkingDaysFound = true;
          break;
        }
      }
      
      // extend the time of the Milestone by the number of non Working Days within the Milestone
      int duationDaysAndNonWorkingDays = numDurationDaysConfigured + numNonWorkingDays;
      // Example with weekends non-working: start Thursday, duration 5. numDurationDaysConfigured
      // is 4, and Fri to Mon holds 2 non-working days. The next 2 days, Tue and Wed, hold none, so
      // expiry is Thursday plus 6, a Wednesday, covering Thu, Fri, Mon, Tue and Wed. The start day
      // itself is never checked, so it counts as day one even on a non-working day.
      expiryDate = timerStartDate.addDays(duationDaysAndNonWorkingDays);
      
    } else {
      // Calendar-day example: start Monday, duration 5 gives Monday plus 4, a Friday. Duration 1
      // expires on the start day itself.
      expiryDate = timerStartDate.addDays(numDurationDaysConfigured);
    }
    return expiryDate;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Date getTimerWarningDate(ProgramType programType, Date expiryDate) throws AppException, InformationalException {

    int numWarningDaysConfigured = programType.getNumWarningDays();
    
    // As when subtracting warningDays, the day of the expiry date counts 1 against warningDays
    int numWarningDaysConfiguredLessOneDay = numWarningDaysConfigured - 1;
    
    if (isUseBusinessDaysIndSelected(programType)) {
      
      Organisation organisation = organisationDAO.get();
      
      // calulate the number of Non-Working WorkingDays in the initial Timer warning period i.e. 
      // the end of timer period and the timer duration warning period
      int numNonWorkingDays = 0;
      // Counts non-working days from expiry-1 back to expiry-(numWarningDays-1). The expiry day
      // itself is not checked.
      numNonWorkingDays = getNumNonWorkingDaysInSpecifiedTimerWarningPeriod(organisation,
                                                                 numWarningDaysConfiguredLessOneDay,
                                                                 expiryDate);
      // Initialize a varible to determine if two consecutive timer warning periods have the same number of 
      // non-working days in them
      boolean noExtraNonWorkingDaysFound = false;
      // initialize new variable to store the number of the days subtracted from the orignal
      // expiry date
      int daysToSubtractFrom = 0;
      //Initialize the variable for storing the previous warning period 
      // non working days to use with loop checking for non-working days
      int daysToSubtract = numNonWorkingDays;
      int newExtraNonWorkingDays = 0;
      
      
      // All of the code below is used to adjust the timer warning period so that if the days added on 
      // to the end of the warning period contain any non working days, more days are added on to the timer
      // warning period so the full number of designted working days fall within the is warning period .
      while (!noExtraNonWorkingDaysFound) {
        
        // check to see if the days added on on to the length of the warning period contain any non-working days
        newExtraNonWorkingDays = getNumNonWorkingDaysInSpecifiedTimerWarningPeriod(organisation,
                                                                        daysToSubtract,
                                                                        expiryDate.addDays(-(numWarningDaysConfiguredLessOneDay+daysToSubtractFrom)));
       
        //increase the number of days subtracted from the original expiry date by the number of days that have just been checked
        daysToSubtractFrom = daysToSubtractFrom + daysToSubtract;
        // and set the days to add variable to the number days that we have just checked if they are non-working days
        // so that if they themselves contained any non-working days 
        // we can check further days on the next loop to ensure that the correct number of working days
        // have been allowed for with the timer warning period
        daysToSubtract = newExtraNonWorkingDays;
        
        // increase the number of non-working days found in the original warning duration
        // with the number found in the new period added on  
        numNonWorkingDays = numNonWorkingDays + newExtraNonWorkingDays;
        
        //If no non-working days were found when checking the last period added on to the overall warning period
        // we can exit this loop as we are done with calculating the timer warning period length
        if (newExtraNonWorkingDays == 0) {
          noExtraNonWorkingDaysFound = true;
          break;
        }
      }
      
      // Example with weekends non-working: expiry Monday, 3 warning days. Sun and Sat give 2
      // non-working days, and the later check (Fri, Thu) finds none, so the warning is Monday
      // minus 2 minus 2, a Thursday. That leaves Thu, Fri and Mon inside the warning period.
      Date warningDate = expiryDate.addDays(-numWarningDaysConfiguredLessOneDay).addDays(-numNonWorkingDays);
      
      
      // Here we check if the actual warning date falls on a working day based on the working pattern.
      // if this warning date falls on a non-working day as defined in the working pattern
      // the warning date should be moved to the previous working day date
      // Check if the calculated warning date is a valid working pattern date date.
      MaintainWorkingPattern maintainWorkingPattern = MaintainWorkingPatternFactory.newInstance();
      WorkingPatternOwnerDateTimeTypeKey workingPatternOwnerDateTimeTypeKey = new WorkingPatternOwnerDateTimeTypeKey();
      workingPatternOwnerDateTimeTypeKey.organisationID = organisation
          .getID();
      workingPatternOwnerDateTimeTypeKey.workingHoursType = WORKINGHOURSTYPE.DEFAULTCODE;
      // Only the date part of warningDate is used, so the check covers that whole day under the
      // default working hours type.
      workingPatternOwnerDateTimeTypeKey.dateTime = warningDate.getDateTime();
      try {
        // The count above does not check the resulting date itself, so a date landing on a closed
        // day is moved back to the nearest earlier open day.
        if (maintainWorkingPattern
            .isWorkingPatternOwnerOpen(workingPatternOwnerDateTimeTypeKey)) {
          return warningDate;
        } else {
          // calculated warning date is not a working pattern day
          // Get the previous warning working date day from the calculated timer warning
          // as the timer warning date as we are designating that a warning should be issued that the timer is due
          
          return getPreviousWorkingDate(workingPatternOwnerDateTimeTypeKey, organisation);
        }
        // if no valid working pattern exists fall back to the warning date
        // calculated in calendar days
      } catch (AppException e) {
        // Reached when the working pattern check throws, either here or during the backward
        // search. The date then drops every non-working adjustment and is counted in calendar days
        // only.
        return expiryDate.addDays(-numWarningDaysConfiguredLessOneDay);
      }
    } else {
      
      // Calendar-day example: expiry Friday, 3 warning days gives Wednesday. With 0 warning days
      // the result is the day after expiry.
      return expiryDate.addDays(-numWarningDaysConfiguredLessOneDay);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void createTimerForProgramApplication(IntakeProgramApplication program, ApplicationCase applicationCase)
    throws AppException, InformationalException {
    
    MilestoneDeliveryDtls milestoneDeliveryDtls = new MilestoneDeliveryDtls();
    
    // instantiate milestone delivery factory for create operations
    MilestoneDeliveryFactory.newInstance();
    
    // obtain Milestone Configuration object from program type
    MilestoneConfiguration milestoneConfiguration = program.getProgramType().getTimerConfiguration();
    
    // A program type with no timer configuration gets no timer and no workflows.
    if (milestoneConfiguration != null) {
      ProgramType programType = program.getProgramType();

      // populate milestone delivery details structure
      milestoneDeliveryDtls.dtls.milestoneConfigurationID = milestoneConfiguration.getID();
      milestoneDeliveryDtls.dtls.caseID = applicationCase.getID();
      milestoneDeliveryDtls.dtls.ownerUserName = TransactionInfo.getProgramUser();
      milestoneDeliveryDtls.dtls.status = MILESTONESTATUSCODEEntry.INPROGRESS.toString();
      milestoneDeliveryDtls.dtls.createdBySystem = true;
      // Determine if the timer is to start on the Application Date on the Case or the Program Addition date 
      if (programType.getTimerStartOn().equals(TIMERSTARTONEntry.PROGRAMADDITIONDATE)) {
        milestoneDeliveryDtls.dtls.actualStartDate = program.getDateProgramAdded();
      } else {
        // Any timer start setting other than PROGRAMADDITIONDATE starts the timer on the
        // application date.
        milestoneDeliveryDtls.dtls.actualStartDate = applicationCase.getApplicationDate();
      }
      // Expiry must be computed before the warning date, because the warning date is counted back
      // from the expiry.
      milestoneDeliveryDtls.dtls.expectedStartDate = milestoneDeliveryDtls.dtls.actualStartDate;
      // determine the expiry date of this new timer based on the configured duration and actual start date
      milestoneDeliveryDtls.dtls.expectedEndDate = getTimerExpiryDateOnTimerCreation(programType,
          milestoneDeliveryDtls.dtls.actualStartDate, milestoneConfiguration.getDuration());
      // determine the timer warning date for this new timer based on the configured warning days and the expiry
      // date
      milestoneDeliveryDtls.dtls.warningDate = getTimerWarningDate(programType,
          milestoneDeliveryDtls.dtls.expectedEndDate);

      // use core abstraction helper to create timer
      MilestoneDelivery milestoneDelivery = coreAbstraction.createMilestoneDelivery(milestoneDeliveryDtls);
      // associate timer to program application
      program.associateWithTimer(milestoneDelivery);
      // Runs after the timer is created and associated, because the scheduled workflows read its
      // case, dates and lifecycle state.
      startTaskTimerToEnactWorkflows(programType, milestoneDelivery);
    }
  }
  
  /**
   * Method get the number of non working days in the time period i.e. that it is a period 
   * of * "n" is number of Days and that exact time period lies from the
   * date ( startDate + 1(day) to startDate +"n"days )
   * and check the number of non-working days for us in this period 
   */
  protected int getNumNonWorkingDaysInSpecifiedTimerDurationPeriod(Organisation organisation, int numberAddedDays,
          Date startDate) throws InformationalException {

      // Passing kZeroDate as the expiry date selects forward counting from startDate.
      return getNumberOfNonWorkingDays(organisation,numberAddedDays,Date.kZeroDate,startDate);
  }
  
  /**
   * Gets the number of non working days in the period of "n" days counted
   * backwards from the day before the expiry date.
   */
  protected int getNumNonWorkingDaysInSpecifiedTimerWarningPeriod(Organisation organisation, int numberofDays,
          Date expiryDate) throws InformationalException {

      // Passing kZeroDate as the start date selects backward counting from expiryDate.
      return getNumberOfNonWorkingDays(organisation,numberofDays,expiryDate,Date.kZeroDate);
  }
  
  /**
   * method is used to calculate the number of non-working days within a 
   * specified number of days after a start date or before an end date.
   */

  protected int getNumberOfNonWorkingDays(Organisation organisation, int numberOfDays,
       Date expiryDate, Date startDate)
    throws InformationalException {

      MaintainWorkingPattern maintainWorkingPattern = MaintainWorkingPatternFactory.newInstance();

      WorkingPatternOwnerDateTimeTypeKey wpKey = new WorkingPatternOwnerDateTimeTypeKey();
      wpKey.organisationID = organisation.getID();
      wpKey.workingHoursType = WORKINGHOURSTYPE.DEFAULTCODE;
      // Date.kZeroDate marks the anchor that is not in use. When startDate is set it wins, and
      // days after it are checked. Otherwise days before expiryDate are checked. The anchor date
      // itself is never checked.
      Date dateInPeriodToCheckFor = Date.kZeroDate;
      boolean dateIsAWorkingDayInd = false;
      boolean noValidWorkPatternExistForTimerDatesInd = false;

      int numNonWorkingDays = 0;
      // loop through all the days in the timer period i.e. if the timer is due 5 days from the current date then 
      // the period runs from (the current date + 1 day to the current date + 5 days). 
      // and check each day to determine if it is Non-Working Day
      for (int i = 1; i <= numberOfDays; i++) {
        // if the start date is present we will start in the period from the  date
        // specified by the duration period
        if (!startDate.isZero()) {
          dateInPeriodToCheckFor = startDate.addDays(i);
          // else if the expiry date is specified we will start from the expiry date and then work
          // out the appropriate warning period duration
        }  else if (!expiryDate.isZero()) {
          dateInPeriodToCheckFor = expiryDate.addDays(-i);
        }

        wpKey.dateTime = dateInPeriodToCheckFor.getDateTime();
        
        try {
          // check if the day required is in fact a working day or not
          dateIsAWorkingDayInd = maintainWorkingPattern
            .isWorkingPatternOwnerOpen(wpKey);
        } catch (AppException e) {
          // no valid working pattern exists for this day, stop checking
          noValidWorkPatternExistForTimerDatesInd = true;
          // One day without a working pattern discards the whole batch, including non-working days
          // already counted, and returns 0. The caller then treats that batch as plain calendar
          // days.
          break;
        }

        if (!dateIsAWorkingDayInd) {
          numNonWorkingDays++;
        }
      }

      // if no valid working pattern exists, no non working days are counted
      // so the period is calculated in calendar days
      if (noValidWorkPatternExistForTimerDatesInd) {
        return 0;
      }
      return numNonWorkingDays;
  	
  }
  
  /**
   * Method to check if Timer Warning days have been configured for Timer on Programs configuration .
   * 
   * @param programType
   *          - is program type to be configured .
   * 
   * @return true if warning days have been configured Timer else false.
   * 
   * @throws AppException
   *           if there is error processing
   */
  protected boolean isTimerWarningDaysConfigured(ProgramType programType)
    throws AppException, InformationalException {
    boolean warningDaysConfiguredInd = false;
    // Zero or negative warning days count as not configured.
    if (programType.getNumWarningDays() > 0) {
      warningDaysConfiguredInd = true;
    }
    return warningDaysConfiguredInd;

  }
  
  /**
   * Method to check if Use Business Days Indicator is selected for Timer on Programs configuration .
   * 
   * @param programType
   *          - is program type to be configured .
   * 
   * @return true if use Business Days is selected for Timer else false.
   * 
   * @throws AppException
   *           if there is error processing
   */
  protected boolean isUseBusinessDaysIndSelected(ProgramType programType) throws AppException, InformationalException {
    return programType.getUseBusinessDaysInd();
   
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getTimerWarningIcon(Date warningDate, Date expiryDate, ProgramType programType)
    throws AppException, InformationalException {
    
    Date todaysDate = Date.getCurrentDate();
    
    if (isTimerWarningDaysConfigured(programType)) {
      // before and after are strict comparisons. With warning days, ORANGE runs from the warning
      // date through the expiry date inclusive, and RED starts the day after expiry.
      if (todaysDate.before(warningDate)) {
        return (TIMERWARNINGCOLOUREntry.GREEN.toString());
      } else if (todaysDate.after(expiryDate)) {
        return (TIMERWARNINGCOLOUREntry.RED.toString());
      } else {
        return (TIMERWARNINGCOLOUREntry.ORANGE.toString());
      }
    }
    
    // With no warning days configured the icon is never ORANGE. It is GREEN up to and including
    // the expiry date.
    if (todaysDate.after(expiryDate)) {
      return (TIMERWARNINGCOLOUREntry.RED.toString());
    }
  
    return (TIMERWARNINGCOLOUREntry.GREEN.toString());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ClientURI determineExtensionPagePanel(TimerExtensionDetails timerExtensionDetails)
    throws AppException, InformationalException {
  
    // Every status other than APPROVED, not only a rejection, leads to the rejected details panel.
    if (timerExtensionDetails.status.equals(APPROVALREQUESTSTATUS.APPROVED)) {
      
      return (getExtensionApprovedDetailsURI(timerExtensionDetails.milestoneWaiverRequestID));
    }
  
    return (getExtensionRejectedDetailsURI(timerExtensionDetails.milestoneWaiverRequestID));
  }
  
  /**
   * Obtains the URI for use in redirection in the event that the timer extension has been approved. The URI is retrieved
   * from configuration, falling back to the default defined in EnvVars.
   *
   * @param milestoneWaiverRequestID 
   *        Milestone waiver request record identifier
   * 
   * @return Timer extension details panel URI for an approved extension request
   */
  protected ClientURI getExtensionApprovedDetailsURI(long milestoneWaiverRequestID) {
    
    String link = Configuration.getProperty(EnvVars.ENV_TIMER_EXTENTION_APPROVAL_DETAILS_PANEL_URI);
    
    // An empty or missing property makes the EnvVars default page the link.
    if (StringHelper.isEmpty(link)) {
      link = EnvVars.ENV_TIMER_EXTENTION_APPROVAL_DETAILS_PANEL_URI_DEFAULT;
    }    
    
    ClientURI clientURI = new ClientURI(link);
    
    clientURI.appendParam("milestoneWaiverRequestID", Long.toString(milestoneWaiverRequestID));

    return (clientURI);
  }
  
  /**
   * Obtains the URI for use in redirection in the event that the timer extension has been rejected. The URI is retrieved
   * from configuration, falling back to the default defined in EnvVars.
   *
   * @param milestoneWaiverRequestID 
   *        Milestone waiver request record identifier
   * 
   * @return Timer extension details panel URI for a rejected extension request
   */
  protected ClientURI getExtensionRejectedDetailsURI(long milestoneWaiverRequestID) {
    
    String link = Configuration.getProperty(EnvVars.ENV_TIMER_EXTENTION_REJECTION_DETAILS_PANEL_URI);
    
    if (StringHelper.isEmpty(link)) {
      link = EnvVars.ENV_TIMER_EXTENTION_REJECTION_DETAILS_PANEL_URI_DEFAULT;
    }   
    
    ClientURI clientURI = new ClientURI(link);
    
    clientURI.appendParam("milestoneWaiverRequestID", Long.toString(milestoneWaiverRequestID));

    return (clientURI);    
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void stopTimerForIntakeProgram(IntakeProgramApplication program)
    throws InformationalException, AppException {
    
    // instantiate milestone delivery factory for read operations
    norvora.core.sl.intf.MilestoneDelivery milestoneDeliveryObj = MilestoneDeliveryFactory.newInstance();
    
    MilestoneDelivery milestoneDelivery = program.readActiveTimer();
    // A program without an active timer is left unchanged.
    if (milestoneDelivery != null) {
      MilestoneDeliveryKey milestoneDeliveryKey = new MilestoneDeliveryKey();
      milestoneDeliveryKey.milestoneDeliveryID = milestoneDelivery.getID();
      ReadMilestoneDeliveryDetails milestoneDeliveryDtls = milestoneDeliveryObj.read(milestoneDeliveryKey);
      MilestoneDeliveryDtls modifyMilestoneDeliveryDtls = new MilestoneDeliveryDtls();

      // For timers that are in progress and are yet to start set their Actual start date to current date and set the Actual End date to current date.
      Date actualStartDate = milestoneDelivery.getActualStartDate();
      // A timer that has not started yet gets today as its start date, so its actual start is
      // never after the actual end date set to today below.
      if (actualStartDate.after(Date.getCurrentDate())) {
        modifyMilestoneDeliveryDtls.dtls.actualStartDate = Date.getCurrentDate();
      } else {
        modifyMilestoneDeliveryDtls.dtls.actualStartDate = actualStartDate;
      }

      // Set the Milestone delivery dtls with Details read from already created milestone delivery and status set to COMPLETED.
      modifyMilestoneDeliveryDtls.dtls.actualEndDate = Date.getCurrentDate();
      modifyMilestoneDeliveryDtls.dtls.caseID = milestoneDeliveryDtls.readDetails.caseID;
      modifyMilestoneDeliveryDtls.dtls.milestoneDeliveryID = milestoneDelivery.getID();
      // The remaining fields are copied from the current timer, so only the actual dates and the
      // status change.
      modifyMilestoneDeliveryDtls.dtls.comments = milestoneDelivery.getComments();
      modifyMilestoneDeliveryDtls.dtls.expectedStartDate = milestoneDelivery.getExpectedStartDate();
      modifyMilestoneDeliveryDtls.dtls.expectedEndDate = milestoneDelivery.getExpectedEndDate();
      modifyMilestoneDeliveryDtls.dtls.milestoneConfigurationID =
        milestoneDelivery.getMilestoneConfiguration().getID();
      modifyMilestoneDeliveryDtls.dtls.ownerUserName = milestoneDelivery.getOwner().getUsername();
      // when Intake Program is stopped set Milestone Delivery Status to COMPLETED.
      modifyMilestoneDeliveryDtls.dtls.status = MILESTONESTATUSCODEEntry.COMPLETED.getCode();
      modifyMilestoneDeliveryDtls.dtls.warningDate = milestoneDelivery.getWarningDate(); 
      modifyMilestoneDeliveryDtls.dtls.versionNo = milestoneDelivery.getVersionNo();
      // modify the Milestone Delivery Timer using core abstraction layer
      coreAbstraction.modifyMilestoneDelivery(modifyMilestoneDeliveryDtls);
   
    }
   
  }
  
  /**
   * Enacts the timer start workflow, or schedules it for the start date, and schedules the
   * warning reached workflow for the warning date and the deadline not achieved workflow
   * for the expiry date.
   * 
   * @param programType
   *          - is program type of particular program.
   * @param milestoneDelivery
   *          - TimerInstance.
   *        
   * @throws AppException
   * @throws InformationalException
   *  
   */
  protected void startTaskTimerToEnactWorkflows(ProgramType programType, MilestoneDelivery milestoneDelivery)
    throws AppException, InformationalException {
 	  String worflowStartTime = Configuration.getProperty(EnvVars.ENV_TIMER_WORKFLOW_START_TIME);
 	  
 	  //if not defined in configuration.properties fall back to midnight
 	  if(StringHelper.isEmpty(worflowStartTime)){
 		 // As for a start time that cannot be converted, midnight is used as the "HH:mm" start
 		 // time when the property is empty.
 		 worflowStartTime = "00:00"; 
 	  }
    Date programStartDate = milestoneDelivery.getActualStartDate();
    // check if the start workflow is to be enacted or started immediately.
    if (programStartDate.after(TransactionInfo.getSystemDate())
        && !StringHelper.isEmpty(programType.getTimerStartWorkflow())) {
      // if start date of the program is in the future then start task timer to enact Start workflow on Start date of 
      // program  
      EnactTimerWorkflowDetails enactTimerWorkflowDetails = new EnactTimerWorkflowDetails();
      enactTimerWorkflowDetails.caseID = milestoneDelivery.getCase().getID();
      enactTimerWorkflowDetails.workflowName =
        programType.getTimerStartWorkflow();
      
      // start timer task to enact start workflow on start date of program. 
      TimerTask timerTask = new TimerTask();
      timerTask.argument = enactTimerWorkflowDetails;
      // The target is named by a string, so renaming that facade operation breaks the timer task
      // without a compile error.
      timerTask.methodName = "norvora.commonintake.facade.intf.ApplicationCaseTimer.enactTimerWorkflow";
      Date actualStartDate = milestoneDelivery.getActualStartDate();
      
      DateTime taskDateTime = calculateWorkFlowDateTime(actualStartDate, worflowStartTime);
      // The task fires at the configured start time on the timer's actual start date.
      TimerInfo.startTask(taskDateTime, timerTask);
    } else if (!StringHelper.isEmpty(programType.getTimerStartWorkflow())) {
      EnactTimerWorkflowDetails enactTimerWorkflowDetails = new EnactTimerWorkflowDetails();
      enactTimerWorkflowDetails.caseID = milestoneDelivery.getCase().getID();
      enactTimerWorkflowDetails.workflowName =
        programType.getTimerStartWorkflow();
      enactTimerWorkflow(enactTimerWorkflowDetails);
    }
    // if programType.getWarningReachedWorkflow is not empty then start task timer
    // to enact warning workflow on warning Date of Timer
    if (!StringHelper.isEmpty(programType.getWarningReachedWorkflow())) {
      EnactTimerWorkflowDetails enactTimerWorkflowDetails = new EnactTimerWorkflowDetails();
      enactTimerWorkflowDetails.caseID = milestoneDelivery.getCase().getID();
      enactTimerWorkflowDetails.workflowName = programType.getWarningReachedWorkflow();
      TimerTask timerTask = new TimerTask();
      timerTask.argument = enactTimerWorkflowDetails;
      // Unlike the other tasks, this task's date is scheduled from the recomputed warning date,
      // not from a date held on the timer.
      timerTask.methodName = "norvora.commonintake.facade.intf.ApplicationCaseTimer.enactTimerWorkflow";
      // The warning date is worked out again from the expected end date rather than read from the
      // stored timer. It therefore follows the current program type settings.
      Date warningDate = getTimerWarningDate(programType, milestoneDelivery.getExpectedEndDate());
      
      DateTime taskDateTime = calculateWorkFlowDateTime(warningDate, worflowStartTime);
      // The task fires at the configured start time on the warning date.
      TimerInfo.startTask(taskDateTime, timerTask);
    }
    // if deadlineNotAchievedWorkflow is not empty then start task timer to enact Deadline not achieved workflow
    // on expiry date of Timer only when timer status is 'INPROGRESS'
    if (!StringHelper.isEmpty(programType.getDeadlineNotAchievedWorkflow())
        && milestoneDelivery.getLifecycleState().equals(MILESTONESTATUSCODEEntry.INPROGRESS)) {
      EnactTimerWorkflowDetails enactTimerWorkflowDetails = new EnactTimerWorkflowDetails();
      enactTimerWorkflowDetails.caseID = milestoneDelivery.getCase().getID();
      enactTimerWorkflowDetails.workflowName = programType.getDeadlineNotAchievedWorkflow();
      TimerTask timerTask = new TimerTask();
      timerTask.argument = enactTimerWorkflowDetails;
      Date expiryDate = milestoneDelivery.getExpectedEndDate();
      // The task fires at the configured start time on the expected end date.
      DateTime taskDateTime = calculateWorkFlowDateTime(expiryDate, worflowStartTime);
      timerTask.methodName = "norvora.commonintake.facade.intf.ApplicationCaseTimer.enactTimerWorkflow";
      TimerInfo.startTask(taskDateTime, timerTask);
    }
  }
  
  
  private void enactTimerWorkflow(EnactTimerWorkflowDetails enactTimerWorkflowDetails)
    throws AppException, InformationalException {
    // An empty workflow name starts nothing. The application case key is the only enactment data
    // the workflow receives, built from the timer's case ID.
    if (!StringHelper.isEmpty(enactTimerWorkflowDetails.workflowName)) {
      ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();
      applicationCaseKey.applicationCaseID = enactTimerWorkflowDetails.caseID;
      List<DeepCloneable> enactmentStructs = new ArrayList<>();
      enactmentStructs.add(applicationCaseKey);
      // START workflow
      EnactmentService.startProcess(enactTimerWorkflowDetails.workflowName, enactmentStructs);
    }
  }
  
  /**
   * Combines the given date with the configured workflow start time (HH:mm),
   * falling back to midnight if the time cannot be converted.
   */
  protected DateTime calculateWorkFlowDateTime(Date worflowEnactDate, String worflowStartTime){
	
	  Date date = worflowEnactDate;
	  
	  // Generate string representation of the date
	  String dateStr = 
	    Locale.getFormattedDate(date, "yyyyMMdd");
	  
	 
	  // Expects "HH:mm". Example: "09:30" is appended as "T093000" to the yyyyMMdd date.
	  String[] split = worflowStartTime.split(":");
	  DateTime datetime = null;
	  try{
	  // Seconds are always "00". The hour and minute strings are joined exactly as configured.
	  datetime = DateTime.getDateTime(dateStr+"T"+split[0]+split[1]+"00");
	  } catch (DateConversionException exc){
		  //set DateTime for mid-night time and trace a message about incorrect wokflow start time
		  datetime = DateTime.getDateTime(dateStr+"T"+"00"+"00"+"00");
		  if (Trace.atLeast(Trace.kTraceOn)) {
			    
		        Trace.kTopLevelLogger.info(APPLICATIONCASETIMERSExceptionCreator.
					ERR_TIMER_WORKFLOW_CONFIGURED_START_TIME_INCORRRECT().getMessage(ProgramLocale.getDefaultServerLocale()));
		  }
	  }
	  return datetime;
  }
  
  /**
   * Get previous valid working date day from key
   *
   * @param key
   *          WorkingPattern Key
   * @return Date of previous working day
   */
  private Date getPreviousWorkingDate(
      WorkingPatternOwnerDateTimeTypeKey key, Organisation organisation)
    throws AppException, InformationalException {

    MaintainWorkingPattern maintainWorkingPattern = MaintainWorkingPatternFactory.newInstance();

    // Only previousDayKey, copied from the given key, drives the search.
    WorkingPatternOwnerDateTimeTypeKey workingPatternOwnerDateTimeTypeKey = new WorkingPatternOwnerDateTimeTypeKey();

    workingPatternOwnerDateTimeTypeKey.organisationID = organisation.getID();
    workingPatternOwnerDateTimeTypeKey.workingHoursType = WORKINGHOURSTYPE.DEFAULTCODE;

    Date previousWorkingDate = Date.kZeroDate;
    // Create a copy of original warning date key and iteratively search backwards for a
    // working date starting with previous day
    WorkingPatternOwnerDateTimeTypeKey previousDayKey = new WorkingPatternOwnerDateTimeTypeKey();
    // Works on a copy so the caller's key keeps the original warning date.
    previousDayKey.assign(key);

    do {
      // The search starts the day before the given date and runs until an open day is found. An
      // AppException from the check ends it and is passed to the caller.
      Date nextDay = new Date(previousDayKey.dateTime).addDays(-1);
      previousDayKey.dateTime = nextDay.getDateTime();
    } while (!maintainWorkingPattern
      .isWorkingPatternOwnerOpen(previousDayKey));

    previousWorkingDate =  new Date(previousDayKey.dateTime);

    return (previousWorkingDate);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public int calulateNumberBusinessDaysInCalendarPeriod(Date startDate, int calendarDays)
    throws InformationalException {
    
    Organisation organisation = organisationDAO.get();
    
    MaintainWorkingPattern maintainWorkingPattern = MaintainWorkingPatternFactory.newInstance();

    WorkingPatternOwnerDateTimeTypeKey workingPatternOwnerDateTimeTypeKey = new WorkingPatternOwnerDateTimeTypeKey();

    workingPatternOwnerDateTimeTypeKey.organisationID = organisation.getID();
    workingPatternOwnerDateTimeTypeKey.workingHoursType = WORKINGHOURSTYPE.DEFAULTCODE;
    boolean dateIsAWorkingDayInd = false;
    int numBusinessDays = 0;
    // Unlike the non-working day counts, this starts at offset 0, so startDate itself is counted.
    // Example: start Monday, 7 calendar days with weekends closed gives 5.
    for (int i = 0; i < calendarDays; i++) {
      Date dateInDurationPeriodToCheckFor = startDate.addDays(i); 
      DateTime dateTimeInDurationPeriodToCheckFor = dateInDurationPeriodToCheckFor.getDateTime();
      workingPatternOwnerDateTimeTypeKey.dateTime = dateTimeInDurationPeriodToCheckFor;
      
      try {
        // check if the day required is in fact a working day or not
        dateIsAWorkingDayInd = maintainWorkingPattern
          .isWorkingPatternOwnerOpen(workingPatternOwnerDateTimeTypeKey);
      } catch (AppException e) {
        // no valid working pattern exists, so every calendar day counts as a business day
        return calendarDays;
      }

      if (dateIsAWorkingDayInd) {
        numBusinessDays++;
      }
    }

    return numBusinessDays;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void updateTimerForProgramApplication(IntakeProgramApplication program, ApplicationCase applicationCase)
    throws AppException, InformationalException {
    
    // obtain the program type
    ProgramType programType = program.getProgramType();
    // instantiate milestone delivery factory for read operations
    norvora.core.sl.intf.MilestoneDelivery milestoneDeliveryObj = MilestoneDeliveryFactory.newInstance();
    MilestoneDelivery milestoneDelivery = program.readActiveTimer();
    // A program without an active timer is left unchanged.
    if (milestoneDelivery != null) {
      MilestoneDeliveryKey milestoneDeliveryKey = new MilestoneDeliveryKey();
      milestoneDeliveryKey.milestoneDeliveryID = milestoneDelivery.getID();
      ReadMilestoneDeliveryDetails milestoneDeliveryDtls = milestoneDeliveryObj.read(milestoneDeliveryKey);
      MilestoneDeliveryDtls modifyMilestoneDeliveryDtls = new MilestoneDeliveryDtls();
      
      // populate milestone delivery details structure
      modifyMilestoneDeliveryDtls.dtls.caseID = milestoneDeliveryDtls.readDetails.caseID;
      modifyMilestoneDeliveryDtls.dtls.milestoneDeliveryID = milestoneDelivery.getID();
      modifyMilestoneDeliveryDtls.dtls.milestoneConfigurationID =
        milestoneDelivery.getMilestoneConfiguration().getID();
      modifyMilestoneDeliveryDtls.dtls.ownerUserName = milestoneDelivery.getOwner().getUsername();
      // Status and expected start date are kept. The actual start, expiry and warning dates are
      // recomputed from the current program type settings and dates. No workflow tasks are
      // scheduled here.
      modifyMilestoneDeliveryDtls.dtls.status = milestoneDelivery.getLifecycleState().getCode();
      modifyMilestoneDeliveryDtls.dtls.versionNo = milestoneDelivery.getVersionNo();
      // Determine if the timer is to start on the Application Date on the Case or the Program Addition date
      if (programType.getTimerStartOn().equals(TIMERSTARTONEntry.PROGRAMADDITIONDATE)) {
        modifyMilestoneDeliveryDtls.dtls.actualStartDate = program.getDateProgramAdded();
      } else {
        modifyMilestoneDeliveryDtls.dtls.actualStartDate = applicationCase.getApplicationDate();
      }
      modifyMilestoneDeliveryDtls.dtls.expectedStartDate = milestoneDelivery.getExpectedStartDate();
      // determine the expiry date of the timer based on the configured duration and actual start date
      modifyMilestoneDeliveryDtls.dtls.expectedEndDate = getTimerExpiryDateOnTimerCreation(programType,
          modifyMilestoneDeliveryDtls.dtls.actualStartDate, milestoneDelivery.getMilestoneConfiguration().getDuration());
      // determine the timer warning date for the timer based on the configured warning days and the expiry
      // date
      modifyMilestoneDeliveryDtls.dtls.warningDate = getTimerWarningDate(programType,
          modifyMilestoneDeliveryDtls.dtls.expectedEndDate);

      // use core abstraction helper to modify timer
      coreAbstraction.modifyMilestoneDelivery(modifyMilestoneDeliveryDtls);
      
    }

  }

}

package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.facade.struct.TimerExtensionDetails;
import norvora.piwrapper.impl.ClientURI;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

/**
 * Guice binds this interface to ApplicationTimerHelperImpl unless another binding is supplied.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ApplicationTimerHelperImpl.class)
public interface ApplicationTimerHelper {

  /**
   * Creates a timer for this program application
   *
   * @param intakeProgramApplication
   * @param applicationCase
   * @throws AppException
   * @throws InformationalException
   */
  public void createTimerForProgramApplication(
    final IntakeProgramApplication intakeProgramApplication,
    final ApplicationCase applicationCase) throws
    AppException, InformationalException;

  /**
   * Gets the timer warning icon for the specified dates.
   *
   *
   * @param timerDate
   * @param timerExpiryDate
   * @param programType
   * @return timerWarningIcon
   * @throws AppException
   * @throws InformationalException
   */
  public String getTimerWarningIcon(final Date timerDate,
    final Date timerExpiryDate, final ProgramType programType)
    throws
      AppException, InformationalException;

  /**
   * This method determines the timer extension panel.
   *
   * @param dtls
   * @return the URI of the timer extension page
   */
  public ClientURI determineExtensionPagePanel(
    TimerExtensionDetails dtls) throws AppException, InformationalException;

  public void
    stopTimerForIntakeProgram(
      final IntakeProgramApplication intakeProgramApplication)
      throws InformationalException, AppException;

  /**
   * The program type comes before the expiry date here, the reverse of the parameter order in
   * getTimerWarningIcon.
   */
  public Date getTimerWarningDate(final ProgramType programType,
    final Date timerExpiryDate)
    throws AppException, InformationalException;

  /**
   * programTypeObj comes first, followed by the start date and the duration as a plain int.
   */
  public Date getTimerExpiryDateOnTimerCreation(ProgramType programTypeObj,
    Date startDate, int timerDuration)
    throws AppException, InformationalException;

  /**
   * Implementations must keep this exact method name. Unlike the other methods, it declares only
   * InformationalException.
   */
  public int calulateNumberBusinessDaysInCalendarPeriod(final Date startDate,
    final int numberOfBusDays)
    throws InformationalException;

  /**
   * Updates the timer for this program application.
   *
   * @param intakeProgramApplication
   * @param applicationCase
   * @throws AppException
   * @throws InformationalException
   */
  public void updateTimerForProgramApplication(
    final IntakeProgramApplication intakeProgramApplication,
    final ApplicationCase applicationCase)
    throws AppException,
      InformationalException;

}

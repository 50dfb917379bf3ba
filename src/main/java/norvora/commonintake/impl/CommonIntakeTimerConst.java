package norvora.commonintake.impl;

/**
 * constant values for case Timer objects
 */
abstract class CommonIntakeTimerConst {

  /** Milestone Waiver Request ID */
  public static final String kMilestoneWaiverRequestID = "milestoneWaiverRequestID";

  /** Enact timer workflow method */
  public static final String enactTimerWorkFlowMethod = "norvora.commonintake.facade.intf.ApplicationCaseTimer.enactTimerWorkflow";

  /** ISO date time separator */
  public static final String isoDateTime = "T";

  /** ISO date time default hour value */
  public static final String isoDateTimeZeroHours = "00";

  /** ISO date time default minutes value */
  public static final String isoDateTimeZeroMinutes = "00";

  /** ISO date time default seconds value */
  public static final String isoDateTimeZeroSeconds = "00";

  /** constant colon */
  public static final String kSemiColon = ":";

}

package norvora.commonintake.authorisation.impl;

/**
 *
 * Constants class for the Intake component
 */
public final class CommonIntakeAuthorisationConst {


  /** The authorisation callback schema. */
  public static final String kAuthorisationCallbackSchema = new String(
    "AuthorisationCallbackData");

  /** The straight through authorisation schema. */
  public static final String kStraightThroughAuthorisationSchema = new String(
    "StraightThroughAuthorisation");

  /** The evidence broker passthrough data name. */
  public static final String kEBPassthroughID = "EBPassthroughID";

  /** The straight through authorisation evidence broker passthrough data
   name. */
  public static final String kCaseParticipantRoles = new String(
    "caseParticipantRoles");

  /** The straight through authorisation evidence broker passthrough data
      name. */
   public static final String kOPCaseParticipantRoles = new String(
      "opCaseParticipantRoles");

  /** The straight through authorisation evidence broker passthrough data
      name. */
   public static final String kStraightThrough = new String(
      "isStraightThru");

  /** The application case authorisation evidence broker passthrough data
   name. */
  public static final String kApplicationCase = "applicationCase";

  /** The program list authorisation evidence broker passthrough data name. */
  public static final String kProgramList = "programList";

}

package norvora.commonintake.impl;

/**
 * Constants for common intake
 *
 */
abstract class CommonIntakeConst {

  /**
   * Size of a byte array - particulary useful for streams
   */
  public final static int kByteArraySize = 1024;

  /**
   *
   * The String constant for the case ID attribute.
   */
  public static final String kCaseIDAttribute = "caseID";

  /**
   *
   * The String constant for the program results attribute.
   */
  public static final String kProgramResultsAttribute = "programResults";

  /**
  *
  * The String constant for the program details list attribute.
  */
  public static final String kProgramDetailsListAttribute = "programDetailsList";

  /**
  *
  * The String constant for the programID attribute.
  */
  public static final String kProgramIDAttribute = "programID";

  /**
  *
  * The String constant for the display result attribute.
  */
  public static final String kDisplayResultAttribute = "displayResult";

  /**
  *
  * The String constant for the entitlement attribute.
  */
  public static final String kEntitlementAttribute = "entitlement";

  /**
  *
  * The String constant for the decision attribute.
  */
  public static final String kDecisionAttribute = "decision";

  /**
   * Ruleset name of the application case check eligibility rule set
   */
  public static final String kApplicationCaseCheckEligibilityRuleSet = "ApplicationCaseCheckEligibilityRulesInterface";

  /**
   * Class name of application case check eligibility rule class.
   */
  public static final String kApplicationCaseCheckEligibilityRuleClass = "ApplicationCaseCheckEligibility";

  /**
   * Maximum length of the main home page URL.
   *
   */
  public static final int kMaxLengthHomePage = 100;

}

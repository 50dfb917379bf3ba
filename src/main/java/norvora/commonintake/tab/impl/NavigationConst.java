package norvora.commonintake.tab.impl;

/**
 * Helper class used for defining menu item identifiers. These constants are
 * used in the APPLICATIONCASE and INTAKEPROGRAMAPPLICATION Navigation menu.
 *
 */
public class NavigationConst {

  /** The menu item to perform Case Ready for Determination operation **/
  public static final String kReadyForDetermination = "ReadyForDetermination";

  /** The menu item to view the Case Edit details page. **/
  public static final String kEdit = "Edit";

  /** The menu item to view the Programs to attempt Case Authorisation. **/
  public static final String kAuthorise = "Authorise";

  /** The menu item to resubmit the Case. **/
  public static final String kResubmit = "Resubmit";

  /** The menu item to add a client to a Case. **/
  public static final String kAddClient = "AddClient";

  /** The menu item to find a Client to add to a Case. **/
  public static final String kFindClient = "FindClient";

  /** The menu item for Case Appeal. **/
  public static final String kCaseAppeal = "CaseAppeal";

  /** The menu item to add program to a Case. **/
  public static final String kAddProgram = "AddProgram";

  /** The menu item to check eligibility to the programs added for the case. **/
  public static final String kCheckEligibility = "CheckEligibility";

  /** The menu item to check eligibility using the user choice strategy. **/
  public static final String kCheckEligibilityUserChoice =
    "CheckEligibilityUserChoice";

  /** The Application case Application form tab. **/
  public static final String kApplicationForm = "ApplicationForm";

  /** The Application case details tab. **/
  public static final String kApplicationCase = "ApplicationCase";

  /** The Screening details tab. **/
  public static final String kScreening = "Screening";

  /** The Triage details tab.  **/
  public static final String kTriage = "Triage";

  /** The Referral Application case details tab. **/
  public static final String kReferralApplicationCase =
    "ReferralApplicationCase";

}

package norvora.commonintake.nav.impl;

/**
 * This class will declare the constants for navigation loading tabs.
 * These constant represents the identifier of a tab in a
 * navigation bar.
 *
 */
public abstract class NavLoaderConst {

  //NavLoaderConst for the different navigation bar
  public static final String kCaseID = "caseID";
  public static final String kTriages = "Triages";
  public static final String kApplications = "Applications";

  //CaseEvidence Navigation Bar
  public static final String kEvidenceDashboard = "EvidenceDashboard";

  //ApplicationCase Navigation Bar
  public static final String kEvidenceIssues = "EvidenceIssues";
  /**
   * Each value must equal a tab identifier exactly, because the loaders match them against the
   * requested IDs by string equality.
   */
  public static final String kPCR = "PCR";
  public static final String kEligibilityChecks = "EligibilityChecks";
  public static final String kPrograms = "Programs";
  public static final String kTimers = "Timers";
  /**
   * The value is plural, "Verifications", unlike the constant's name, so refer to the constant
   * rather than retyping it.
   */
  public static final String kVerification = "Verifications";
  public static final String kClientsFolder = "ClientsFolder";
  public static final String kAuthorizationFolder = "AuthorizationFolder";
  public static final String kScreenings = "Screenings";
  public static final String kReferral = "Referral";





}

package norvora.commonintake.facade.impl;

/**
 * Constants used by the application case facades.
 *
 */
abstract class ApplicationHelperConst {

  /**
   * Used by page descriptor to create a link back to this application case.
   */
  public static final String kApplicationCaseID = "caseID=";

  /**
   * Used by navigation to return to the application through page parameters.
   */
  public final static String kCaseID = "caseID";

  /**
   * Constant used to refer to the context panel corresponding to the
   * application.
   */
  public final static String kApplicationCaseContextPanel =
    "CommonIntake_applicationCaseHomeContextPanel";

  /**
   * Constant used to refer to the tooltip link to the PCR
   */
  public final static String kPCRTooltipLink =
    "CommonIntake_listCasePCRPage.do";

  /**
   * Constant used to refer to the page identifier
   */
  public final static String kPage = "Page.do";

  /**
   * Constant used to refer to the context panel corresponding to the
   * referral application case type.
   */
  public final static String kReferralApplicationCaseContextPanel =
    "CommonIntake_applicationCaseHomeContextPanel";

}

/*
 * Holds the string constants used by the application case context panel code in this package.
 * These are style class names, domain names, image resource bundle locations with image keys, and
 * the page names that panel links point at. The class is abstract and package-private, so callers
 * in this package read the values statically and never create an instance directly.
 */
package norvora.commonintake.facade.impl;

/**
 * ApplicationCase context panel constants
 *
 */
abstract class ContextPanelConst {

  /**
   * Names the style for the container that stacks three images on the application case panel.
   */
  public final static String kStyleThreeImagesStackContainerApplicationCase =
    "stackCon-threeimages-applicationcase";
  
  public final static String kStyleApplicationCaseTabDetails =
    "applicationcase-tab-details";
  
  public final static String kStyleApplicationCaseDetails =
    "applicationcase-details";
  
  public final static String kStyleName =
    "name";

  public final static String kStyleReferenceNumber =
    "reference";

  /**
   * Gives the domain name used to look up preferred contact method values.
   */
  public final static String kDomainPreferredContactMethod =
    "APPLICATION_CASE_PREFERRED_CONTACT";

  public final static String kDomainApplicationCaseStatusCode =
    "APPLICATION_CASE_STATUS";

  /**
   * Holds two space-separated style names in one value, so one element gets both styles.
   */
  public final static String kStyleLinkPersonName =
    "link person-name";

  public final static String kStyleContainerPanelApplication =
    "container-panel-applicationcase";

  /**
   * Combines three space-separated style names; the medium variant below differs only in its
   * middle name.
   */
  public final static String kStyleContentPanelDetailApplicationCaseContentPanelBlueFooter =
    "content-panel-detail applicationcase-content-panel applicationcase-content-panel-blue-footer";

  public final static String kStyleContentPanelDetailApplicationCaseContentPanelMediumBlueFooter =
    "content-panel-detail applicationcase-content-panel-medium applicationcase-content-panel-blue-footer";

  public final static String kStyleApplicationPrograms =
    "application-case-programs";

  public final static String kStyleApplicationProgramsList =
    "application-case-programs-list";

  public final static String kStyleApplicationCaseRightPanel =
    "content-panel-detail applicationcase-right-panel";

  public final static String kStyleApplicationStatusPanel =
    "application-case-outer-status";
  
  public final static String kStyleApplicationStatus =
    "application-case-status";
  
  public final static String kStyleVerificationIcon =
    "icon-verifications";
  
  public final static String kStyleIssueIcon =
    "icon-issues";
  
  /**
   * Gives the image name for the outstanding verifications icon.
   */
  public static final String kVerificationsOutstandingIconImageName = 
  "IconVerification";
  
  /**
   * Gives the dotted resource location where images are looked up.
   */
  public final static String kImageResourceLocation =
      "norvora.widget.render.infrastructure.i18n.Image";
    
  public final static String kApplicationRightPanelTableLinks =
    "application-right-panel-table-links";

  public final static String kIssuesImage = "Issues.Image";

  public static final String kIssuesResourceLocation =
    "norvora.widget.render.infrastructure.i18n.ApplicationContextPanelImage";

  /**
   * Marked deprecated, so any use draws a compiler warning; kApplicationCaseEvidenceIssuePage1
   * holds a CommonIntake page name for the issues list.
   */
  @Deprecated
  public static final String kApplicationCaseEvidenceIssuePage =
    "Evidence_listIssuesForCasePage.do";
  @Deprecated
  public static final String kApplicationCaseEvidenceVerificationPage =
    "Evidence_listVerificationsForCasePage.do";

  /**
   * Differs from the deprecated issue page only in its CommonIntake prefix.
   */
  public static final String kApplicationCaseEvidenceIssuePage1 =
      "CommonIntake_listIssuesForCasePage.do";
  
  public final static String kApplicationCaseOutstandingVerificationPage =
    "CommonIntake_listVerificationsForCasePage.do";

  /**
   * Names a resolve page, separate from the plain verifications list page above.
   */
  public final static String kApplicationCaseOutstandingVerificationPage1 =
      "CommonIntake_resolveListVerificationsForCasePage.do";
  
  /**
   * Gives the name of the request parameter that carries the case ID on tooltip links.
   */
  public final static String kPCRToolTipLinkParameter = "caseID";
 
  public final static String kCaseOwnerPanel= "case-owner-panel";
  public final static String kCaseOwnerIcon= "case-owner-icon";
  public final static String kCaseOwner= "case-owner";
  public final static String kIconCaseOwner = "IconIntakeWorker";  
  
  public static final String kIntakeRendererImages = "intake.i18n.Image";  
  
}

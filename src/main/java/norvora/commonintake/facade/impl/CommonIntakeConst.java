package norvora.commonintake.facade.impl;

/**
 * Provides Constants for use by the CommonIntake component.
 *
 */
abstract class CommonIntakeConst {

  /** Provides a String that represents the ApplicationCase ID Attribute for use within a URI */
  public static final String kApplicationCaseID = "caseID=";

  /** Standard byte array size. */
  public static final int kByteArraySize = 1024;

  /** Defines the due num days parameter used by MyProgramsDue. */
  public static final String kMyProgramsDueNumDays = "MyProgramsDueNumDays";

  /** Defines the Authorisation result parameter. */
  public static final String kAuthorisationResult = "AuthorisationResult";

  /** Defines the OverdueInd parameter used by MyProgramsDue. */
  public static final String kMyProgramsDueOverdueInd = "MyProgramsDueOverdueInd";

  /** Defines the name of the component */
  public static final String kComponentName = "HCR";

}

/*
 * Carries a caseID along with caseType, application case reference, program name and enacting
 * user, all held as strings.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationNotificationDetails implements DeepCloneable {

  public String applicationCaseReference = "";

  public long caseID = 0L;

  public String caseType = "";

  public String enactingUser = "";

  public String programName = "";
}

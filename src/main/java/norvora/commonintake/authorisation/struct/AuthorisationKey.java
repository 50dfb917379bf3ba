/*
 * Names a caseID, a programID and an enactedBy string in one struct.
 */
package norvora.commonintake.authorisation.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationKey implements DeepCloneable {

  public long caseID = 0L;

  public String enactedBy = "";

  public long programID = 0L;
}

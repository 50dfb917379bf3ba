/*
 * Owner of a case: an org object reference and type, plus the user name and the user's full name.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseOwnerDetails implements DeepCloneable {

  public long orgObjectReference = 0L;

  public String orgObjectType = "";

  public String userFullName = "";

  public String userName = "";
}

/*
 * Input for creating a form. programTypeIDs holds the program type IDs as one string rather than a
 * list.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class CreateApplicationFormKey implements DeepCloneable {

  public long concernRoleID = 0L;

  public long intakeApplicationTypeID = 0L;

  public String programTypeIDs = "";
}

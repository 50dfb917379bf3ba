/*
 * Key holding one application case admin ID, 0L by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminKey implements DeepCloneable {

  public long applicationCaseAdminID = 0L;
}

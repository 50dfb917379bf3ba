/*
 * Key holding only the ID of an application case configuration record.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminKey implements DeepCloneable {

  public long applicationCaseAdminID = 0L;
}

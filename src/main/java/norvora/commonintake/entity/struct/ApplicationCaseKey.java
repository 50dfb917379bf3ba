/*
 * Key holding only the ID of an application case record.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseKey implements DeepCloneable {

  public long applicationCaseID = 0L;
}

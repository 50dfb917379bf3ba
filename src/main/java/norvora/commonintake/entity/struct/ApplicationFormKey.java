/*
 * Key holding only the ID of an application form record.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationFormKey implements DeepCloneable {

  public long applicationFormID = 0L;
}

/*
 * Key that selects application forms by their intake application ID.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationFormIntakeApplicationKey implements DeepCloneable {

  public long intakeApplicationID = 0L;
}

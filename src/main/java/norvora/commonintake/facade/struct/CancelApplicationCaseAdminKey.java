/*
 * Configuration ID and version number for cancelling one configuration.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class CancelApplicationCaseAdminKey implements DeepCloneable {

  public long applicationCaseAdminID = 0L;

  public int versionNo = 0;
}

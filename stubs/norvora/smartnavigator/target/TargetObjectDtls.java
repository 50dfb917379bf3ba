// Stands in for the platform's TargetObjectDtls: one object that a smart navigator search found.
package norvora.smartnavigator.target;

import norvora.util.type.DeepCloneable;

public class TargetObjectDtls implements DeepCloneable {

  /** The ID of the case or application found. */
  public long objectID = 0L;

  public String reference = "";

  public String description = "";

  /** The key of the search target that the object was found for. */
  public String searchTarget = "";
}

// Stands in for the platform's struct SearchPersonDtls: the person that the smart navigator searches within.
package norvora.smartnavigator.facade.struct;

import norvora.util.type.DeepCloneable;

public class SearchPersonDtls implements DeepCloneable {

  /** The person's concern role. */
  public long concernRoleID = 0L;
}

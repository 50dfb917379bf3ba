// Stands in for the platform's struct ECWIPDtls: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ECWIPDtls implements DeepCloneable {

  public ECWIPNewAndUpdateDtlsList newAndUpdateList = new ECWIPNewAndUpdateDtlsList();

  public ECWIPRemoveDtlsList removeList = new ECWIPRemoveDtlsList();
}

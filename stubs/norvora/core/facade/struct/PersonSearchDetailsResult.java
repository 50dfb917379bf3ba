// Stands in for the platform's struct PersonSearchDetailsResult: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class PersonSearchDetailsResult implements DeepCloneable {

  public String informationalMsgDtls = "";

  // FIXME struct?

  public String personSearchResult = "";
}

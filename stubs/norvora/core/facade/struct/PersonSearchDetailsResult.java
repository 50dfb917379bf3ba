// Stands in for the platform's struct PersonSearchDetailsResult: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.core.struct.InformationalMsgDtlsList;
import norvora.core.struct.PersonSearchDetailsList;
import norvora.util.type.DeepCloneable;

public class PersonSearchDetailsResult implements DeepCloneable {

  public InformationalMsgDtlsList informationalMsgDtls = new InformationalMsgDtlsList();

  public PersonSearchDetailsList personSearchResult = new PersonSearchDetailsList();
}

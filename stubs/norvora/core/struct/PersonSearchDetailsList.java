// Stands in for the platform's struct PersonSearchDetailsList: the persons that a person search found.
package norvora.core.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class PersonSearchDetailsList implements DeepCloneable {

  public NorvoraValueList<PersonSearchDetails> dtlsList = new NorvoraValueList<>(PersonSearchDetails.class);
}

// Stands in for the platform's struct PersonMatchSearchResults: its fields, as the module reads and sets them.
package norvora.personmatch.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class PersonMatchSearchResults implements DeepCloneable {

  public NorvoraValueList<PersonMatchSearchResultDetails> conclusiveMatches = new NorvoraValueList<>(PersonMatchSearchResultDetails.class);

  public NorvoraValueList<PersonMatchSearchResultDetails> inconclusiveMatches = new NorvoraValueList<>(PersonMatchSearchResultDetails.class);
}

// Stands in for the platform's struct PersonMatchSearchInputDetails: its fields, as the module reads and sets them.
package norvora.personmatch.facade.struct;

import norvora.util.type.DeepCloneable;

public class PersonMatchSearchInputDetails implements DeepCloneable {
}

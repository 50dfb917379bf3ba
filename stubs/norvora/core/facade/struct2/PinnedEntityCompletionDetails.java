// Stands in for the platform's struct PinnedEntityCompletionDetails: its fields, as the module reads and sets them.
package norvora.core.facade.struct2;

import norvora.util.type.DeepCloneable;

public class PinnedEntityCompletionDetails implements DeepCloneable {
}

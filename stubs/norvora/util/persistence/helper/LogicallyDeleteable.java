// Stands in for the platform's LogicallyDeleteable: an entity removed by marking its record status cancelled.
package norvora.util.persistence.helper;

import norvora.util.exception.InformationalException;

public interface LogicallyDeleteable {

  void cancel(int versionNo) throws InformationalException;
}

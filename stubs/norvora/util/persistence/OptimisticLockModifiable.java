// Stands in for the platform's OptimisticLockModifiable: an entity modified with the version number read, refused when the row changed since.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

public interface OptimisticLockModifiable extends OptimisticLockable {

  void modify(Integer versionNo) throws InformationalException;
}

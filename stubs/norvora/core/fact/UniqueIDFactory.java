// Stands in for the platform's UniqueIDFactory: unique numbers from the key server table of the data access.
package norvora.core.fact;

import norvora.core.intf.UniqueID;
import norvora.core.struct.UniqueIDKeySet;
import norvora.util.dataaccess.DataAccessFactory;

public final class UniqueIDFactory {

  /** The key set of getNextID. */
  private static final String kDefaultKeySet = "DEFAULT";

  private UniqueIDFactory() {
  }

  public static UniqueID newInstance() {
    return new UniqueID() {

      @Override
      public long getNextID() {
        return DataAccessFactory.getNextID(kDefaultKeySet);
      }

      @Override
      public long getNextIDFromKeySet(final UniqueIDKeySet keySet) {
        return DataAccessFactory.getNextID(keySet.keySetName);
      }
    };
  }
}

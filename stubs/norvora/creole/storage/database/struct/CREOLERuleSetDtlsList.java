// Stands in for the platform's struct CREOLERuleSetDtlsList: rows of table CREOLERuleSet, stored rule sets.
package norvora.creole.storage.database.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class CREOLERuleSetDtlsList implements DeepCloneable {

  public NorvoraValueList<CREOLERuleSetDtls> dtls = new NorvoraValueList<>(CREOLERuleSetDtls.class);
}

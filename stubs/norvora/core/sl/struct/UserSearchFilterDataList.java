// Stands in for the platform's struct UserSearchFilterDataList: the filter entries, type and value, of a user's saved search.
package norvora.core.sl.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class UserSearchFilterDataList implements DeepCloneable {

  public NorvoraValueList<UserSearchFilterData> dtlsList = new NorvoraValueList<>(UserSearchFilterData.class);
}

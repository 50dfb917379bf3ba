/*
 * Key holding a single record status string, empty by default.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByStatusKey implements DeepCloneable {

  public String recordStatus = "";
}

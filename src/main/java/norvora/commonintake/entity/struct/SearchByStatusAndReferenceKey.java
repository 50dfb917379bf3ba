/*
 * Key combining a record status string with a reference string.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByStatusAndReferenceKey implements DeepCloneable {

  public String recordStatus = "";

  public String reference = "";
}

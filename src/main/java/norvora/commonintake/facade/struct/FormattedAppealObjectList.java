/*
 * Holds an appeal object list formatted into one string.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class FormattedAppealObjectList implements DeepCloneable {

  public String appealObjectList = "";
}

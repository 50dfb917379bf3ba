/*
 * Holds nothing but one comments string.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class Comments implements DeepCloneable {

  public String comments = "";
}

/*
 * Holds one string, configIdentifierCaseType, empty by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class PCRConfiguration implements DeepCloneable {

  public String configIdentifierCaseType = "";
}

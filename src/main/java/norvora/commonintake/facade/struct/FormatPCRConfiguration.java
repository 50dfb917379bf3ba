/*
 * Case type and config identifier strings, both empty by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class FormatPCRConfiguration implements DeepCloneable {

  public String caseType = "";

  public String configIdentifier = "";
}

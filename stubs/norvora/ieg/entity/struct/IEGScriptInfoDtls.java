// Stands in for the platform's struct IEGScriptInfoDtls: the columns of table IEGScriptInfo, a version of an intake script.
package norvora.ieg.entity.struct;

import norvora.util.type.DeepCloneable;

public class IEGScriptInfoDtls implements DeepCloneable {

  public String scriptID = "";

  public String scriptVersion = "";

  public String type = "";

  /** A code of table IEGScriptStatus. */
  public String status = "";
}

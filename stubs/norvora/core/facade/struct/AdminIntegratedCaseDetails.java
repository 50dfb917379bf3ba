// Stands in for the platform's struct AdminIntegratedCaseDetails: one integrated case type that may be chosen, its configuration ID, type code and name.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class AdminIntegratedCaseDetails implements DeepCloneable {

  public long adminIntegratedCaseID = 0L;

  public String integratedCaseType = "";

  public String name = "";
}

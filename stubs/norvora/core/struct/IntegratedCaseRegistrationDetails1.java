// Stands in for the platform's struct IntegratedCaseRegistrationDetails1: its fields, as the module reads and sets them.
package norvora.core.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class IntegratedCaseRegistrationDetails1 implements DeepCloneable {

  public String caseClientList = "";

  public String integratedCaseType = "";

  public long primaryClientID = 0L;

  public String priorityCode = "";

  public Date startDate = Date.kZeroDate;
}

// Stands in for the platform's struct CaseConfigurationDtls: the columns of table CaseConfiguration, configurations of the platform's case types.
package norvora.core.sl.entity.struct;

import norvora.util.type.DeepCloneable;

public class CaseConfigurationDtls implements DeepCloneable {

  public long caseConfigurationID = 0L;

  public String caseTypeCode = "";

  public String integratedCaseType = "";

  public String name = "";

  public String ownershipStrategyName = "";

  public String recordStatus = "";

  public int versionNo = 0;
}

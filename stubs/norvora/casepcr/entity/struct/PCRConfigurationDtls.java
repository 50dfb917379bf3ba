// Stands in for the platform's struct PCRConfigurationDtls: the columns of table PCRConfiguration, how the reviews of the cases of a case configuration are run (administration seed data).
package norvora.casepcr.entity.struct;

import norvora.util.type.DeepCloneable;

public class PCRConfigurationDtls implements DeepCloneable {

  public long pcrConfigurationID = 0L;

  public long caseConfigurationID = 0L;

  /** Whether users may enter a review by hand. */
  public boolean runManually = false;

  /** The codes of table CasePCRRunPoints at which an assessment runs, separated by commas. */
  public String runPoints = "";
}

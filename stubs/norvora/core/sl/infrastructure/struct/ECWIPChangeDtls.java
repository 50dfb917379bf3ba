// Stands in for the platform's struct ECWIPChangeDtls: its fields, as the module reads and sets them.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class ECWIPChangeDtls implements DeepCloneable {

  public String correctionSetID = "";

  public long evidenceDescriptorID = 0L;

  public long evidenceID = 0L;

  public String evidenceType = "";

  public boolean newOrUpdatedInd = false;

  public long participantID = 0L;

  public long successionID = 0L;
}

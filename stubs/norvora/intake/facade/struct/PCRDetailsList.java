// Stands in for the platform's struct PCRDetailsList: its fields, as the module reads and sets them.
package norvora.intake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class PCRDetailsList implements DeepCloneable {

  public long caseID = 0L;

  public NorvoraValueList<PCRDetails> dtls = new NorvoraValueList<>(PCRDetails.class);

  public boolean enterPCRInd = false;

  public boolean manualAssessInd = false;

  public String report = "";
}

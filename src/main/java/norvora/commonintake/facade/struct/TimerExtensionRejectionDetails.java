package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class TimerExtensionRejectionDetails implements DeepCloneable {

  public String dateRejected = "";

  public boolean isEnableCluster = false;

  public String rejectedBy = "";

  public String rejectionComments = "";
}

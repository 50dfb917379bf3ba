package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ModifyProgramReopenDetails implements DeepCloneable {

  public Date reopenDate = Date.kZeroDate;
}

package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AppealProgramDetailsList implements DeepCloneable {

  // FIXME struct?

  public String appealableDetails = "";

  public NorvoraValueList<AppealProgramDetails> dtls = new NorvoraValueList<>(AppealProgramDetails.class);
}

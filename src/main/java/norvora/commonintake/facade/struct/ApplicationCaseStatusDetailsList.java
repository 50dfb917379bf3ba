package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

/** The application case statuses offered as search criteria. */
public class ApplicationCaseStatusDetailsList implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseStatusDetails> dtls = new NorvoraValueList<>(ApplicationCaseStatusDetails.class);
}

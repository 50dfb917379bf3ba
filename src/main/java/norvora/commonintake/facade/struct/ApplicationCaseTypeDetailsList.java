package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

/** The application case types offered as search criteria. */
public class ApplicationCaseTypeDetailsList implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseTypeDetails> dtls = new NorvoraValueList<>(ApplicationCaseTypeDetails.class);
}

/*
 * Form rows plus two link indicators, both false by default. The row list is created empty at
 * construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationFormDetailsList implements DeepCloneable {

  public boolean displayNewCaseLinkInd = false;

  public boolean displayNewLinkInd = false;

  public NorvoraValueList<ApplicationFormDetails> dtls = new NorvoraValueList<>(ApplicationFormDetails.class);
}

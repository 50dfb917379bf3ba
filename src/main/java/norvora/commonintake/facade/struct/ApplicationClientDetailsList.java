/*
 * Client rows of an application together with the find and add client flags. Both fields are
 * created at construction, so neither starts null.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationClientDetailsList implements DeepCloneable {

  public NorvoraValueList<ApplicationClientDetails> dtls = new NorvoraValueList<>(ApplicationClientDetails.class);

  public FindAndClientDetails findAndClientDtls = new FindAndClientDetails();
}

/*
 * Carries OPCltWMAuthorInstDataLinkDtls rows in dtls. The element class is passed explicitly
 * because Java erases the type argument at run time.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class OPCltWMAuthorInstDataLinkDtlsList implements DeepCloneable {

  public NorvoraValueList<OPCltWMAuthorInstDataLinkDtls> dtls = new NorvoraValueList<>(OPCltWMAuthorInstDataLinkDtls.class);
}

/*
 * Carries PDCltWMAuthorInstDataLinkDtls rows in dtls, a list that each instance creates and gives
 * the element class explicitly.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class PDCltWMAuthorInstDataLinkDtlsList implements DeepCloneable {

  public NorvoraValueList<PDCltWMAuthorInstDataLinkDtls> dtls = new NorvoraValueList<>(PDCltWMAuthorInstDataLinkDtls.class);
}

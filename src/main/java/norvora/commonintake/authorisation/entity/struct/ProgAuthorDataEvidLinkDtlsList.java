/*
 * Carries ProgAuthorDataEvidLinkDtls rows in dtls, a list object that each new instance creates
 * afresh.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgAuthorDataEvidLinkDtlsList implements DeepCloneable {

  public NorvoraValueList<ProgAuthorDataEvidLinkDtls> dtls = new NorvoraValueList<>(ProgAuthorDataEvidLinkDtls.class);
}

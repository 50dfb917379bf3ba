/*
 * Carries AuthorisationEvidenceDetails rows in dtls, a list object that each new instance creates
 * for itself.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AuthorisationEvidenceDetailsList implements DeepCloneable {

  public NorvoraValueList<AuthorisationEvidenceDetails> dtls = new NorvoraValueList<>(AuthorisationEvidenceDetails.class);
}

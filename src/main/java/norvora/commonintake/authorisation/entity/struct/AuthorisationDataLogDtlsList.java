/*
 * Carries AuthorisationDataLogDtls rows in dtls, a list object that each new instance creates for
 * itself.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AuthorisationDataLogDtlsList implements DeepCloneable {

  public NorvoraValueList<AuthorisationDataLogDtls> dtls = new NorvoraValueList<>(AuthorisationDataLogDtls.class);
}

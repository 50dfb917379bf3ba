/*
 * Holds only authorisationLogID, the field of the same name in AuthorisationDataLogDtls.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationDataLogKey implements DeepCloneable {

  public long authorisationLogID = 0L;
}

/*
 * Holds AuthorisationExistingCasesDetails rows in dtls plus displayClientsListInd, a single flag
 * for the whole list rather than one per case.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AuthorisationExistingCasesList implements DeepCloneable {

  public boolean displayClientsListInd = false;

  public NorvoraValueList<AuthorisationExistingCasesDetails> dtls = new NorvoraValueList<>(AuthorisationExistingCasesDetails.class);
}

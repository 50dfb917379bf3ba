/*
 * Wraps a single authoriseURI string as a struct of its own.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class AuthorisationURI implements DeepCloneable {

  public String authoriseURI = "";
}

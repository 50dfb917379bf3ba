/*
 * Wrapper around a typed value list of application case records, created empty for that class.
 */
package norvora.commonintake.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseDtlsList implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseDtls> dtls = new NorvoraValueList<>(ApplicationCaseDtls.class);
}

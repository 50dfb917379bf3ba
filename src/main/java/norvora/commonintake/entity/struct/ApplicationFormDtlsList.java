/*
 * Wrapper around a typed value list of application form records, created empty for that class.
 */
package norvora.commonintake.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationFormDtlsList implements DeepCloneable {

  public NorvoraValueList<ApplicationFormDtls> dtls = new NorvoraValueList<>(ApplicationFormDtls.class);
}

/*
 * Wrapper around a typed value list of application case configuration records, created empty and
 * bound to that record class.
 */
package norvora.commonintake.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminDtlsList implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseAdminDtls> dtls = new NorvoraValueList<>(ApplicationCaseAdminDtls.class);
}

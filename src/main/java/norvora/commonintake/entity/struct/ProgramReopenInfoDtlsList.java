/*
 * Wrapper around a typed value list of program reopen records, created empty for that class.
 */
package norvora.commonintake.entity.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramReopenInfoDtlsList implements DeepCloneable {

  public NorvoraValueList<ProgramReopenInfoDtls> dtls = new NorvoraValueList<>(ProgramReopenInfoDtls.class);
}

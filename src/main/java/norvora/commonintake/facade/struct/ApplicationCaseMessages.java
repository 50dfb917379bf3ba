/*
 * Informational messages for an application case, with its ID, an intake program application case
 * ID and a flag for any pending program.
 */
package norvora.commonintake.facade.struct;

import norvora.core.struct.InformationalMsgDtlsList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseMessages implements DeepCloneable {

  public long applicationCaseID = 0L;

  public InformationalMsgDtlsList informationalDtls = new InformationalMsgDtlsList();

  public long intakeProgramApplicationCaseID = 0L;

  public boolean isAnyProgramPending = false;
}

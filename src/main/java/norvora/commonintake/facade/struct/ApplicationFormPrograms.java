/*
 * Programs offered on an application form, with the selected program as a string, informational
 * messages and two flags, enableNextInd and singleProgramConfiguredInd. Both flags start false.
 * The program list and the message holder are created at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.citizenworkspace.facade.struct.IntakeProgramDetails;
import norvora.core.struct.InformationalMsgDtlsList;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationFormPrograms implements DeepCloneable {

  public NorvoraValueList<IntakeProgramDetails> dtls = new NorvoraValueList<>(IntakeProgramDetails.class);

  public boolean enableNextInd = false;

  public InformationalMsgDtlsList informationalDtls = new InformationalMsgDtlsList();

  public String selectedProgram = "";

  public boolean singleProgramConfiguredInd = false;
}

package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationFormPrograms implements DeepCloneable {

  public NorvoraValueList<ApplicationFormProg> dtls = new NorvoraValueList<>(ApplicationFormProg.class);

  public boolean enableNextInd = false;

  // FIXME struct?

  public String informationalDtls = "";

  public String selectedProgram = "";

  public boolean singleProgramConfiguredInd = false;
}

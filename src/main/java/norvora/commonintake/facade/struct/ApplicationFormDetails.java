package norvora.commonintake.facade.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ApplicationFormDetails implements DeepCloneable {

  public boolean deleteInd = false;

  public DateTime fromDateTime = DateTime.kZeroDateTime;

  public String programsList = "";

  public boolean resumeInd = false;

  public String selectedProgram = "";

  public boolean submitInd = false;

  public boolean submitOnCompletionInd = false;

  public String submitURI = "";
}

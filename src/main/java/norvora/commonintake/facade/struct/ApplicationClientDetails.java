package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationClientDetails implements DeepCloneable {

  public long caseID = 0L;

  public long caseParticipantRoleID = 0L;

  public long concernRoleID = 0L;

  public int cprVersionNo = 0;

  public String dateAdded = "";

  public String dateOfBirth = "";

  public String dateRemoved = "";

  public boolean findMatchAndRegisterInd = false;

  public String name = "";

  public String personContextPanelURI = "";

  public String personTabURI = "";

  public String reference = "";

  public boolean registeredInd = false;

  public boolean removeClientInd = false;

  public String score = "";
}

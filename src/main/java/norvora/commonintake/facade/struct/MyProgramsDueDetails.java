package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

/** A program of one of the current user's application cases, with the date its timer runs out. */
public class MyProgramsDueDetails implements DeepCloneable {

  public String caseClients = "";

  public long caseID = 0L;

  public String caseReference = "";

  public Date dueDate = Date.kZeroDate;

  public String programName = "";
}

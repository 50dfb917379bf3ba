// Stands in for the platform's struct IntakeApplicationTypeDtls: its fields, as the module reads and sets them.
package norvora.workspaceservices.intake.struct;

import norvora.util.type.DeepCloneable;

public class IntakeApplicationTypeDtls implements DeepCloneable {

  public long intakeApplicationTypeID = 0L;

  public long nameTextID = 0L;

  public long descriptionTextID = 0L;

  public String applicationChannel = "";

  public String intakeSchemaName = "";

  public String intakeScriptID = "";

  public String submissionScriptID = "";

  public boolean submitOnCompletionInd = false;

  public String recordStatus = "";

  public int versionNo = 0;
}

/*
 * One application form row. It holds the form and intake application IDs, the client, who entered
 * it, the programs, status, schema, submission script and submit URI, and a version number.
 * deleteInd, resumeInd, submitInd and submitOnCompletionInd all start false, the IDs start at 0L,
 * and fromDateTime starts as DateTime.kZeroDateTime.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ApplicationFormDetails implements DeepCloneable {

  public long applicationFormID = 0L;

  public String applicationReference = "";

  public String clientName = "";

  public long concernRoleID = 0L;

  public boolean deleteInd = false;

  public String enteredByName = "";

  public String enteredByUsername = "";

  public DateTime fromDateTime = DateTime.kZeroDateTime;

  public long iegExecutionID = 0L;

  public long intakeApplicationID = 0L;

  public String intakeApplicationType = "";

  public String programsList = "";

  public boolean resumeInd = false;

  public long rootEntityID = 0L;

  public String schemaName = "";

  public String selectedProgram = "";

  public String status = "";

  public String submissionScriptID = "";

  public boolean submitInd = false;

  public boolean submitOnCompletionInd = false;

  public String submitURI = "";

  public int versionNo = 0;
}

// Stands in for the platform's struct ParticipantAndCaseDetails: its fields, as the module reads and sets them.
package norvora.workspaceservices.workflow.struct;

import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

public class ParticipantAndCaseDetails implements DeepCloneable {

  public long caseID = 0L;

  public String caseRef = "";

  public String primaryParticipantName = "";

  public DateTime submissionDateTime = DateTime.kZeroDateTime;
}

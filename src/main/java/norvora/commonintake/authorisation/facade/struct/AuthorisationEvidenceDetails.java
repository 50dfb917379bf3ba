/*
 * Describes one evidence item on an application case by descriptor ID, evidence ID and type, with
 * a summary string and a nested core EvidenceSummaryDetails.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.core.sl.infrastructure.struct.EvidenceSummaryDetails;
import norvora.util.type.DeepCloneable;

public class AuthorisationEvidenceDetails implements DeepCloneable {

  public long applicationCaseID = 0L;

  public long evidenceDescriptorID = 0L;

  public long evidenceID = 0L;

  public String evidenceType = "";

  public String summaryDescription = "";

  public EvidenceSummaryDetails summaryDtls = new EvidenceSummaryDetails();
}

// Stands in for the platform's CasePCR: one assessment of a case's review, over its CasePCR row.
package norvora.casepcr.calculations.impl;

import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.codetable.impl.CASEPRIORITYEntry;
import norvora.util.type.CodeTableItemIdentifier;
import norvora.util.type.DateTime;

public final class CasePCR {

  private final CasePCRDtls dtls;

  CasePCR(final CasePCRDtls dtls) {
    this.dtls = dtls;
  }

  public long getID() {
    return dtls.casePCRID;
  }

  /** An entry of code table CaseComplexity; null when the assessment gave none. */
  public CodeTableItemIdentifier getComplexityClassification() {
    return dtls.complexityClassification.isEmpty() ? null
      : new CodeTableItemIdentifier("CaseComplexity", dtls.complexityClassification);
  }

  public CASEPRIORITYEntry getPriorityClassification() {
    return dtls.priorityClassification.isEmpty() ? null
      : CASEPRIORITYEntry.get(dtls.priorityClassification);
  }

  /** An entry of code table CaseRisk; null when the assessment gave none. */
  public CodeTableItemIdentifier getRiskClassification() {
    return dtls.riskClassification.isEmpty() ? null
      : new CodeTableItemIdentifier("CaseRisk", dtls.riskClassification);
  }

  public DateTime getExecutionDateTime() {
    return dtls.executionDateTime;
  }

  public boolean getCREOLEExecutionInd() {
    return dtls.creoleExecutionInd;
  }

  public String getUserName() {
    return dtls.userName;
  }
}

// Stands in for the platform's VerificationApplicationFactory: hands out the VerificationApplication that reads table Verification.
package norvora.verification.facade.infrastructure.fact;

import norvora.core.struct.CaseKey;
import norvora.verification.entity.struct.VerificationDtls;
import norvora.verification.facade.infrastructure.intf.VerificationApplication;
import norvora.verification.facade.infrastructure.struct.CaseEvidenceVerificationDisplayDetails;
import norvora.verification.facade.infrastructure.struct.CaseEvidenceVerificationDisplayDetailsList;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class VerificationApplicationFactory implements VerificationApplication {

  private VerificationApplicationFactory() {
  }

  public static VerificationApplication newInstance() {
    return new VerificationApplicationFactory();
  }

  /** The case's verifications that are not yet verified, in the order they were stored. */
  @Override
  public CaseEvidenceVerificationDisplayDetailsList
    listOutstandingVerificationDetailsForCaseEvidence(final CaseKey key) {
    final VerificationDtls search = new VerificationDtls();
    search.caseID = key.caseID;
    final CaseEvidenceVerificationDisplayDetailsList list =
      new CaseEvidenceVerificationDisplayDetailsList();
    for (final VerificationDtls row : new TableAdapter<>(VerificationDtls.class, "Verification",
      null).search("caseID = :caseID AND dateVerified IS NULL", search)) {
      final CaseEvidenceVerificationDisplayDetails details =
        new CaseEvidenceVerificationDisplayDetails();
      details.verificationID = row.verificationID;
      list.dtls.add(details);
    }
    return list;
  }
}

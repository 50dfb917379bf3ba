// Stands in for the platform's CasePCRDAO: reads the review assessments of a case (table CasePCR).
package norvora.casepcr.calculations.impl;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.workspaceservices.intake.impl.TableAdapter;

@Singleton
public class CasePCRDAO {

  /** The case's assessments, oldest first. */
  public List<CasePCR> searchBy(final CaseHeader caseHeader) {
    final CasePCRDtls key = new CasePCRDtls();
    key.caseID = caseHeader.getID();
    final List<CasePCR> assessments = new ArrayList<>();
    for (final CasePCRDtls row
      : new TableAdapter<>(CasePCRDtls.class, "CasePCR", null).search("caseID = :caseID", key)) {
      assessments.add(new CasePCR(row));
    }
    return assessments;
  }
}

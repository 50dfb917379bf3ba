// Stands in for the platform's CasePCRChartImpl: the default chart of a case's review assessments, one XML element an assessment with its time, run point and classifications.
package norvora.casepcr.calculations.impl;

import norvora.casepcr.entity.struct.CasePCRDtls;
import norvora.casepcr.entity.struct.PCRKey;
import norvora.casepcr.facade.struct.PCRResultsChartDetails;
import norvora.workspaceservices.intake.impl.TableAdapter;

public class CasePCRChartImpl implements CasePCRChart {

  @Override
  public PCRResultsChartDetails getPCRResultsChart(final PCRKey key) {
    final StringBuilder chart = new StringBuilder("<CHART>");
    for (final CasePCRDtls row
      : new TableAdapter<>(CasePCRDtls.class, "CasePCR", null).search("caseID = :caseID", key)) {
      chart.append("<ASSESSMENT DATETIME=\"").append(row.executionDateTime)
        .append("\" RUNPOINT=\"").append(row.runPoint)
        .append("\" COMPLEXITY=\"").append(row.complexityClassification)
        .append("\" PRIORITY=\"").append(row.priorityClassification)
        .append("\" RISK=\"").append(row.riskClassification).append("\"/>");
    }
    final PCRResultsChartDetails details = new PCRResultsChartDetails();
    details.report = chart.append("</CHART>").toString();
    return details;
  }
}

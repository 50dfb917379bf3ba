// Stands in for the platform's CasePCRChart: draws the chart of a case's review assessments, bound by integrated case type.
package norvora.casepcr.calculations.impl;

import norvora.casepcr.entity.struct.PCRKey;
import norvora.casepcr.facade.struct.PCRResultsChartDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface CasePCRChart {

  PCRResultsChartDetails getPCRResultsChart(PCRKey key) throws AppException, InformationalException;
}

// Stands in for the platform's struct PCRResultsChartDetails: the chart of a case's review assessments.
package norvora.casepcr.facade.struct;

import norvora.util.type.DeepCloneable;

public class PCRResultsChartDetails implements DeepCloneable {

  /** The chart as XML. */
  public String report = "";
}

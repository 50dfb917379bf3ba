// Stands in for the platform's PCRConfiguration: how the reviews of the cases of a case configuration are run, over its PCRConfiguration row.
package norvora.casepcr.impl;

import java.util.Arrays;

import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.casepcr.entity.struct.PCRConfigurationDtls;

public final class PCRConfiguration {

  private final PCRConfigurationDtls dtls;

  PCRConfiguration(final PCRConfigurationDtls dtls) {
    this.dtls = dtls;
  }

  public boolean getRunManually() {
    return dtls.runManually;
  }

  /** Whether an assessment runs at the run point. */
  public boolean isPCRRunPoint(final CASEPCRRUNPOINTSEntry runPoint) {
    return Arrays.asList(dtls.runPoints.split("\\s*,\\s*")).contains(runPoint.getCode());
  }
}

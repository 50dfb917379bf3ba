// Stands in for the platform's AdviceContext: a context in which the advisor gives advice, over its AdviceContext row.
package norvora.advisor.impl;

import norvora.advisor.entity.struct.AdviceContextDtls;

public final class AdviceContext {

  private final AdviceContextDtls dtls;

  AdviceContext(final AdviceContextDtls dtls) {
    this.dtls = dtls;
  }

  public long getID() {
    return dtls.adviceContextID;
  }
}

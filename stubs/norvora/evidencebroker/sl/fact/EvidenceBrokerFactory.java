// Stands in for the platform's EvidenceBrokerFactory: the evidence broker's switch for sharing evidence in the current call, kept in its facade scope.
package norvora.evidencebroker.sl.fact;

import norvora.util.transaction.TransactionInfo;

public final class EvidenceBrokerFactory {

  private static final String kSharingStopped = "EvidenceBrokerSharingStopped";

  private EvidenceBrokerFactory() {
  }

  public static EvidenceBrokerFactory newInstance() {
    return new EvidenceBrokerFactory();
  }

  /** Evidence changed from now on in this call is not shared with other cases. */
  public void stopSharing() {
    TransactionInfo.setFacadeScopeObject(kSharingStopped, Boolean.TRUE);
  }

  /** Evidence changed from now on in this call is shared again. */
  public void restartSharing() {
    TransactionInfo.setFacadeScopeObject(kSharingStopped, Boolean.FALSE);
  }

  /** Whether sharing is stopped in this call, as the broker checks before it shares. */
  public boolean isSharingStopped() {
    return Boolean.TRUE.equals(TransactionInfo.getFacadeScopeObject(kSharingStopped));
  }
}

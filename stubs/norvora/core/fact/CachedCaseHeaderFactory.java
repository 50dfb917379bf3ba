// Stands in for the platform's CachedCaseHeaderFactory: CaseHeader reads and modifies that keep no copy, so every read sees the stored row.
package norvora.core.fact;

import norvora.core.intf.CachedCaseHeader;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class CachedCaseHeaderFactory {

  private CachedCaseHeaderFactory() {
  }

  public static CachedCaseHeader newInstance() {
    return new CachedCaseHeader() {

      @Override
      public CaseHeaderDtls read(final CaseHeaderKey key)
        throws AppException, InformationalException {
        return CaseHeaderFactory.newInstance().read(key);
      }

      @Override
      public void modify(final CaseHeaderKey key, final CaseHeaderDtls details)
        throws AppException, InformationalException {
        CaseHeaderFactory.newInstance().modify(key, details);
      }

      /** Nothing is held between calls, so there is nothing to clear. */
      @Override
      public void clearCache() {
      }
    };
  }
}

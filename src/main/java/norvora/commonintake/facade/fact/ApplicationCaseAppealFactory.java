/*
 * Provides the ApplicationCaseAppeal facade through newInstance. ProcessFactory.getInstance is
 * tried first with the interface class, and only a null answer causes a new factory object to be
 * handed to ProcessFactory.useInstance.
 */
package norvora.commonintake.facade.fact;

import norvora.commonintake.facade.impl.ApplicationCaseAppeal;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Factory class for ApplicationCaseAppeal
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public final class ApplicationCaseAppealFactory extends
  ApplicationCaseAppeal {

  /**
   * Default Constructor
   */
  private ApplicationCaseAppealFactory() {
    // Private, so no code outside newInstance can create this fallback object.
    super();
  }

  /**
   * Retrieves the default implementation for <code>ApplicationCaseAppeal</code>.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static norvora.commonintake.facade.intf.ApplicationCaseAppeal newInstance() {
    norvora.commonintake.facade.intf.ApplicationCaseAppeal result;

    result = (norvora.commonintake.facade.intf.ApplicationCaseAppeal) ProcessFactory.getInstance(norvora.commonintake.facade.intf.ApplicationCaseAppeal.class);

    // A non-null lookup result is returned unchanged, and the fallback path runs only for null.
    if (result == null) {
      result = (norvora.commonintake.facade.intf.ApplicationCaseAppeal) ProcessFactory.useInstance(new ApplicationCaseAppealFactory());
    }
    return result;
  }
}

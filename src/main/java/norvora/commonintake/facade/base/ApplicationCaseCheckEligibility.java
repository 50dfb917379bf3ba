package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Represents the Application Case Check Eligibility type.
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationCaseCheckEligibility implements
  norvora.commonintake.facade.intf.ApplicationCaseCheckEligibility {

}

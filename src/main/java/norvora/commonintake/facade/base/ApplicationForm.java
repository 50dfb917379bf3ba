package norvora.commonintake.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Retrieve text form for online application form.
 */

@AccessLevel(AccessLevelType.EXTERNAL)

public abstract class ApplicationForm implements
  norvora.commonintake.facade.intf.ApplicationForm {

}

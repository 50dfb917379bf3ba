/*
 * Holds one string field for the appeal creation wizard menu, empty by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class AppealCreateWizardProperties implements DeepCloneable {

  public String wizardMenu = "";
}

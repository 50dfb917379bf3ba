/*
 * Carries the selected programs as one string, which stays empty until a caller sets it.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class SelectedProgramsToAppeal implements DeepCloneable {

  public String selectedPrograms = "";
}

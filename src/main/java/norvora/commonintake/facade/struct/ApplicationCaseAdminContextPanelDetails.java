/*
 * Carries one name string for an application case admin context panel, empty by default.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminContextPanelDetails implements DeepCloneable {

  public String name = "";
}

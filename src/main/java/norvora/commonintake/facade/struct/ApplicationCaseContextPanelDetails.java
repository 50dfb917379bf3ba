/*
 * Holds a name plus xmlPanelData, an XML string for the context panel; both start empty.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseContextPanelDetails implements DeepCloneable {

  public String name = "";

  public String xmlPanelData = "";
}

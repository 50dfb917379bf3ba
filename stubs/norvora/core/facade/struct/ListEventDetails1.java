// Stands in for the platform's struct ListEventDetails1: its fields, as the module reads and sets them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class ListEventDetails1 implements DeepCloneable {

  public String contextDescription = "";

  public EventDetails1List eventDetailsList = new EventDetails1List();

  public boolean isAppealsInstalledInd = false;

  public boolean isCPMInstalledInd = false;
}

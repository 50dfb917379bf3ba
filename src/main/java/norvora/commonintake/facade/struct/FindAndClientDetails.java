package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

/** Whether the page of an application's clients offers to find a client and to add one. */
public class FindAndClientDetails implements DeepCloneable {

  public boolean findClientInd = false;

  public boolean addClientInd = false;
}

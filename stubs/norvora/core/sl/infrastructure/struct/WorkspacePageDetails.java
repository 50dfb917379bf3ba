// Stands in for the platform's struct WorkspacePageDetails: the workspace page of an evidence type.
package norvora.core.sl.infrastructure.struct;

import norvora.util.type.DeepCloneable;

public class WorkspacePageDetails implements DeepCloneable {

  public PageName pageName = new PageName();
}

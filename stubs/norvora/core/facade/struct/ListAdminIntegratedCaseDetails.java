// Stands in for the platform's struct ListAdminIntegratedCaseDetails: the active integrated case types, as the organization facade lists them.
package norvora.core.facade.struct;

import norvora.util.type.DeepCloneable;

public class ListAdminIntegratedCaseDetails implements DeepCloneable {

  public AdminIntegratedCaseDetailsList listAdminIntegratedCaseDetails = new AdminIntegratedCaseDetailsList();
}

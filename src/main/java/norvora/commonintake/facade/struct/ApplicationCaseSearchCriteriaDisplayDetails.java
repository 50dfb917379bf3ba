/*
 * Groups the status list and the type list offered as search criteria; both holders are created at
 * construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseSearchCriteriaDisplayDetails implements DeepCloneable {

  public ApplicationCaseStatusDetailsList statusDtls = new ApplicationCaseStatusDetailsList();

  public ApplicationCaseTypeDetailsList typeDtls = new ApplicationCaseTypeDetailsList();
}

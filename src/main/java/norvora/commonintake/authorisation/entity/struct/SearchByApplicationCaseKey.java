/*
 * Carries one applicationCaseID, a field that several records in this package share.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByApplicationCaseKey implements DeepCloneable {

  public long applicationCaseID = 0L;
}

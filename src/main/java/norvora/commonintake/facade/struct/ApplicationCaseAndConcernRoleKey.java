/*
 * Key naming a case and a concern role together; both IDs default to 0L.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseAndConcernRoleKey implements DeepCloneable {

  public long caseID = 0L;

  public long concernRoleID = 0L;
}

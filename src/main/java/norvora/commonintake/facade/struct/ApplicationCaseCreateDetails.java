/*
 * Input for creating an application case: the entity details, created up front, and a concern role
 * ID that defaults to 0L.
 */
package norvora.commonintake.facade.struct;

import norvora.commonintake.entity.struct.ApplicationCaseDtls;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseCreateDetails implements DeepCloneable {

  public long concernRoleID = 0L;

  public ApplicationCaseDtls dtls = new ApplicationCaseDtls();
}

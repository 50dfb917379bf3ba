/*
 * Key combining a concern role ID with a case type code and a status string.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByParticipantRoleCaseTypeAndStatusKey implements DeepCloneable {

  public String caseTypeCode = "";

  public long concernRoleID = 0L;

  public String status = "";
}

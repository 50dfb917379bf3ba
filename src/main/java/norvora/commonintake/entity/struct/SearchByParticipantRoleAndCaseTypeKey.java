/*
 * Key combining a concern role ID with a case type code string.
 */
package norvora.commonintake.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByParticipantRoleAndCaseTypeKey implements DeepCloneable {

  public String caseTypeCode = "";

  public long concernRoleID = 0L;
}

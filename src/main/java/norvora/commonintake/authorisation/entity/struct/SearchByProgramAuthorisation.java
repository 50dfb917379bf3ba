/*
 * Carries one programAuthorisationDataID, the field shared by the authorisation data record and
 * its evidence links.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByProgramAuthorisation implements DeepCloneable {

  public long programAuthorisationDataID = 0L;
}

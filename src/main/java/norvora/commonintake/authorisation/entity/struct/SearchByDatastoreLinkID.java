/*
 * Carries one datastorelinkID, spelled as in AuthorisationDataLogDtls, which is the only record
 * here that holds it.
 */
package norvora.commonintake.authorisation.entity.struct;

import norvora.util.type.DeepCloneable;

public class SearchByDatastoreLinkID implements DeepCloneable {

  public long datastorelinkID = 0L;
}

/*
 * Holds one programAuthorisationDataID. The entity struct package has a class with this same
 * simple name.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramAuthorisationDataKey implements DeepCloneable {

  public long programAuthorisationDataID = 0L;
}

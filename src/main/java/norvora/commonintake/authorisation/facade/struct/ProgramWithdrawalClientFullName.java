/*
 * Holds one clientNameAge string and serves as the element type of fullNameDtls in the client and
 * request method list.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalClientFullName implements DeepCloneable {

  public String clientNameAge = "";
}

/*
 * Carries ProgramWithdrawalListDetails rows in dtls, a list object that each new instance creates
 * for itself.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalList implements DeepCloneable {

  public NorvoraValueList<ProgramWithdrawalListDetails> dtls = new NorvoraValueList<>(ProgramWithdrawalListDetails.class);
}

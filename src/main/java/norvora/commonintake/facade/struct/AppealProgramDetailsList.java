/*
 * Pairs an AppealableDetails holder with a typed list of AppealProgramDetails. Both fields are
 * created up front, so neither starts null.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class AppealProgramDetailsList implements DeepCloneable {

  public AppealableDetails appealableDetails = new AppealableDetails();

  public NorvoraValueList<AppealProgramDetails> dtls = new NorvoraValueList<>(AppealProgramDetails.class);
}

/*
 * One application case in a list: its ID, reference, clients and an application date that stays
 * Date.kZeroDate until set.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class MyApplications implements DeepCloneable {

  public Date applicationDate = Date.kZeroDate;

  public String caseClients = "";

  public long caseID = 0L;

  public String caseReference = "";
}

/*
 * Bundles a core ListItemsInCodeTable, client name-and-age strings wrapped in
 * ProgramWithdrawalClientFullName, and the programName. Each instance creates its own nested list
 * objects.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalClientsAndRequestMethodList implements DeepCloneable {

  public ListItemsInCodeTable codetableDtls = new ListItemsInCodeTable();

  public NorvoraValueList<ProgramWithdrawalClientFullName> fullNameDtls = new NorvoraValueList<>(ProgramWithdrawalClientFullName.class);

  public String programName = "";
}

package norvora.commonintake.authorisation.facade.struct;

import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.util.type.DeepCloneable;

public class ProgramWithdrawalClientsAndRequestMethodList implements DeepCloneable {

  public ListItemsInCodeTable codetableDtls = new ListItemsInCodeTable();

  public String fullNameDtls = "";

  public String programName = "";
}

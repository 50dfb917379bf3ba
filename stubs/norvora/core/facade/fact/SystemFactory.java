// Stands in for the platform's SystemFactory (facade): lists the codes of a code table with their descriptions in the user's locale.
package norvora.core.facade.fact;

import norvora.core.facade.intf.System;
import norvora.core.facade.struct.CodeTableItemDetails;
import norvora.core.facade.struct.CodeTableName;
import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;

import java.util.Map;

public final class SystemFactory {

  private SystemFactory() {
  }

  public static System newInstance() {
    return new Impl();
  }

  private static final class Impl implements System {

    @Override
    public ListItemsInCodeTable listAllItemsInCodeTableForProgramLocale(final CodeTableName key) {
      final ListItemsInCodeTable result = new ListItemsInCodeTable();
      for (final Map.Entry<String, String> item : CodeTable.getAllEnabledItems(key.name,
        TransactionInfo.getProgramLocale()).entrySet()) {
        final CodeTableItemDetails details = new CodeTableItemDetails();
        details.code = item.getKey();
        details.description = item.getValue();
        result.codeTableItemDetails.add(details);
      }
      return result;
    }
  }
}

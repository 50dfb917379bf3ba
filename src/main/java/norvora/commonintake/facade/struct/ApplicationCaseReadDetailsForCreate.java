/*
 * Picklists for creating an application case: configurations as ID-and-name pairs, and code table
 * items. Both are created at construction, so an empty result shows as empty holders, not null.
 */
package norvora.commonintake.facade.struct;

import norvora.core.facade.struct.ListItemsInCodeTable;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseReadDetailsForCreate implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseAdminNameDetails> applicationCaseAdminList = new NorvoraValueList<>(ApplicationCaseAdminNameDetails.class);

  public ListItemsInCodeTable codetableDtls = new ListItemsInCodeTable();
}

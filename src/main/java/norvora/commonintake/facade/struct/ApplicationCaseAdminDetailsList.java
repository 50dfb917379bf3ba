/*
 * Holds ApplicationCaseAdminDetails rows in a NorvoraValueList bound to that element class. The
 * list is created empty at construction.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseAdminDetailsList implements DeepCloneable {

  public NorvoraValueList<ApplicationCaseAdminDetails> list = new NorvoraValueList<>(ApplicationCaseAdminDetails.class);
}

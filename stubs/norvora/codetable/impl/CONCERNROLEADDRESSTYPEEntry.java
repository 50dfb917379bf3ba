// Stands in for the platform's CONCERNROLEADDRESSTYPEEntry: the entries of code table ConcernRoleAddressType.
package norvora.codetable.impl;

import norvora.codetable.CONCERNROLEADDRESSTYPE;
import norvora.util.type.CodeTableItemIdentifier;

public final class CONCERNROLEADDRESSTYPEEntry extends CodeTableItemIdentifier {

  public static final CONCERNROLEADDRESSTYPEEntry PRIVATE =
    new CONCERNROLEADDRESSTYPEEntry(CONCERNROLEADDRESSTYPE.PRIVATE);

  public static final CONCERNROLEADDRESSTYPEEntry MAILING =
    new CONCERNROLEADDRESSTYPEEntry(CONCERNROLEADDRESSTYPE.MAILING);

  private CONCERNROLEADDRESSTYPEEntry(final String code) {
    super(CONCERNROLEADDRESSTYPE.TABLENAME, code);
  }

  public static CONCERNROLEADDRESSTYPEEntry get(final String code) {
    return get(CONCERNROLEADDRESSTYPEEntry.class, code);
  }
}

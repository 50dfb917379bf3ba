// Stands in for the platform's ORGOBJECTTYPEEntry: the entries of code table OrgObjectType.
package norvora.codetable.impl;

import norvora.codetable.ORGOBJECTTYPE;
import norvora.util.type.CodeTable;
import norvora.util.type.CodeTableItemIdentifier;

public final class ORGOBJECTTYPEEntry extends CodeTableItemIdentifier {

  public static final ORGOBJECTTYPEEntry NOT_SPECIFIED =
    new ORGOBJECTTYPEEntry(ORGOBJECTTYPE.NOT_SPECIFIED);

  public static final ORGOBJECTTYPEEntry USER = new ORGOBJECTTYPEEntry(ORGOBJECTTYPE.USER);

  public static final ORGOBJECTTYPEEntry ORGUNIT = new ORGOBJECTTYPEEntry(ORGOBJECTTYPE.ORGUNIT);

  public static final ORGOBJECTTYPEEntry POSITION = new ORGOBJECTTYPEEntry(ORGOBJECTTYPE.POSITION);

  public static final ORGOBJECTTYPEEntry WORKQUEUE =
    new ORGOBJECTTYPEEntry(ORGOBJECTTYPE.WORKQUEUE);

  private ORGOBJECTTYPEEntry(final String code) {
    super(ORGOBJECTTYPE.TABLENAME, code);
  }

  public static ORGOBJECTTYPEEntry get(final String code) {
    return get(ORGOBJECTTYPEEntry.class, code);
  }

  public String toUserLocaleString() {
    return CodeTable.getOneItem(getTableName(), getCode());
  }
}

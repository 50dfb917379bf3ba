// Stands in for the platform's code table ORGOBJECTTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class ORGOBJECTTYPE {

  public static final String TABLENAME = "OrgObjectType";

  public static final String NOT_SPECIFIED = "";

  public static final String USER = "OOT1";

  public static final String ORGUNIT = "OOT2";

  public static final String POSITION = "OOT3";

  public static final String WORKQUEUE = "OOT4";

  private ORGOBJECTTYPE() {
  }
}

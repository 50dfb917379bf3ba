// Stands in for the platform's code table CONCERNROLEADDRESSTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class CONCERNROLEADDRESSTYPE {

  public static final String TABLENAME = "ConcernRoleAddressType";

  public static final String PRIVATE = "CRAT1";

  public static final String MAILING = "CRAT2";

  private CONCERNROLEADDRESSTYPE() {
  }
}

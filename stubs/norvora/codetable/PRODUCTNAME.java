// Stands in for the platform's code table PRODUCTNAME: its name and the codes the module uses.
package norvora.codetable;

public final class PRODUCTNAME {

  public static final String TABLENAME = "ProductName";

  private PRODUCTNAME() {
  }
}

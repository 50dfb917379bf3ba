// Stands in for the platform's code table PRODUCTCATEGORY: its name and the codes the module uses.
package norvora.codetable;

public final class PRODUCTCATEGORY {

  public static final String TABLENAME = "ProductCategory";

  public static final String NOT_SPECIFIED = "";

  private PRODUCTCATEGORY() {
  }
}

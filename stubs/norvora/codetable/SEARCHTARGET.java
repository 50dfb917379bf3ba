// Stands in for the platform's code table SEARCHTARGET: its name and the codes the module uses.
package norvora.codetable;

public final class SEARCHTARGET {

  public static final String TABLENAME = "SearchTarget";

  public static final String APPLICATION_CASE = "ST1";

  private SEARCHTARGET() {
  }
}

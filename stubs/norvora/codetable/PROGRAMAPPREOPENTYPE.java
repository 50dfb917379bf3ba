// Stands in for the platform's code table PROGRAMAPPREOPENTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class PROGRAMAPPREOPENTYPE {

  public static final String TABLENAME = "ProgramAppReopenType";

  public static final String REOPENEDFROMDENIED = "PART1";

  public static final String REOPENEDFROMWITHDRAWN = "PART2";

  private PROGRAMAPPREOPENTYPE() {
  }
}

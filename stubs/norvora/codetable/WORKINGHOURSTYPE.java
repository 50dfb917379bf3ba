// Stands in for the platform's code table WORKINGHOURSTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class WORKINGHOURSTYPE {

  public static final String TABLENAME = "WorkingHoursType";

  public static final String DEFAULTCODE = "WHT1";

  private WORKINGHOURSTYPE() {
  }
}

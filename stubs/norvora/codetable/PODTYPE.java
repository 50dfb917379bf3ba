// Stands in for the platform's code table PODTYPE: its name and the codes the module uses.
package norvora.codetable;

public final class PODTYPE {

  public static final String TABLENAME = "PodType";

  public static final String MYAPPLICATIONCASES = "PT1";

  public static final String MYREFERRALS = "PT2";

  public static final String PENDINGAPPLICATIONFORMS = "PT3";

  private PODTYPE() {
  }
}

// Stands in for the platform's code table CASESTATUS: its name and the codes the module uses.
package norvora.codetable;

public final class CASESTATUS {

  public static final String TABLENAME = "CaseStatus";

  public static final String CREATED = "CS1";

  public static final String OPEN = "CS2";

  public static final String AWAITINGRESOLUTION = "CS3";

  public static final String AUTHORIZATIONINPROGRESS = "CS4";

  public static final String AUTHORIZATIONFAILED = "CS5";

  public static final String CLOSED = "CS6";

  public static final String DELAYEDPROC = "CS7";

  public static final String APPROVED = "CS8";

  private CASESTATUS() {
  }
}

// Stands in for the platform's code table EVIDENCEDESCRIPTORSTATUS: its name and the codes the module uses.
package norvora.codetable;

public final class EVIDENCEDESCRIPTORSTATUS {

  public static final String TABLENAME = "EvidenceDescriptorStatus";

  public static final String NOT_SPECIFIED = "";

  public static final String ACTIVE = "EDS1";

  public static final String INEDIT = "EDS2";

  public static final String SUPERSEDED = "EDS3";

  public static final String CANCELED = "EDS4";

  private EVIDENCEDESCRIPTORSTATUS() {
  }
}

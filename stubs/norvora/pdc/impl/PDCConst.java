// Stands in for the platform's PDCConst: the evidence type codes of a participant data case.
package norvora.pdc.impl;

public final class PDCConst {

  /** The evidence type of a participant's address. */
  public static final String PDCADDRESS = "PDC1";

  private PDCConst() {
  }
}

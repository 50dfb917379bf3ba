// Stands in for the platform's EVIDENCEDESCRIPTORSTATUSEntry: the entries of code table EvidenceDescriptorStatus.
package norvora.codetable.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.util.type.CodeTableItemIdentifier;

public final class EVIDENCEDESCRIPTORSTATUSEntry extends CodeTableItemIdentifier {

  public static final EVIDENCEDESCRIPTORSTATUSEntry NOT_SPECIFIED =
    new EVIDENCEDESCRIPTORSTATUSEntry(EVIDENCEDESCRIPTORSTATUS.NOT_SPECIFIED);

  public static final EVIDENCEDESCRIPTORSTATUSEntry ACTIVE =
    new EVIDENCEDESCRIPTORSTATUSEntry(EVIDENCEDESCRIPTORSTATUS.ACTIVE);

  public static final EVIDENCEDESCRIPTORSTATUSEntry INEDIT =
    new EVIDENCEDESCRIPTORSTATUSEntry(EVIDENCEDESCRIPTORSTATUS.INEDIT);

  private EVIDENCEDESCRIPTORSTATUSEntry(final String code) {
    super(EVIDENCEDESCRIPTORSTATUS.TABLENAME, code);
  }

  public static EVIDENCEDESCRIPTORSTATUSEntry get(final String code) {
    return get(EVIDENCEDESCRIPTORSTATUSEntry.class, code);
  }
}

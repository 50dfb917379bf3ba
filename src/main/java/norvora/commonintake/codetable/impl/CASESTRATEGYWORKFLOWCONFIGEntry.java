package norvora.commonintake.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the case strategy workflow config code table. */
public final class CASESTRATEGYWORKFLOWCONFIGEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CaseStrategyWorkflowConfig";

  public static final CASESTRATEGYWORKFLOWCONFIGEntry CREATENEW =
    new CASESTRATEGYWORKFLOWCONFIGEntry("CSWFC27001");

  // Fixed by the default that OngoingCaseIdentificationBase and OutcomePlanIdentificationBase use
  // when no setting names a code.
  public static final CASESTRATEGYWORKFLOWCONFIGEntry USEEXISTINGCASE =
    new CASESTRATEGYWORKFLOWCONFIGEntry("CSWFC27002");

  public static final CASESTRATEGYWORKFLOWCONFIGEntry STOPWORKFLOW =
    new CASESTRATEGYWORKFLOWCONFIGEntry("CSWFC27003");

  private CASESTRATEGYWORKFLOWCONFIGEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASESTRATEGYWORKFLOWCONFIGEntry get(final String code) {
    return get(CASESTRATEGYWORKFLOWCONFIGEntry.class, code);
  }
}

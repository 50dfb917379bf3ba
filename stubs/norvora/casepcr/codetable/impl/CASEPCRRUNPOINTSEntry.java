// Stands in for the platform's CASEPCRRUNPOINTSEntry: the entries of code table CasePCRRunPoints.
package norvora.casepcr.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CASEPCRRUNPOINTSEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "CasePCRRunPoints";

  public static final CASEPCRRUNPOINTSEntry NEWPROGAPPLICATION = new CASEPCRRUNPOINTSEntry("CPRP1");

  public static final CASEPCRRUNPOINTSEntry PROGAPPLICATIONWITHDRAWAL =
    new CASEPCRRUNPOINTSEntry("CPRP2");

  public static final CASEPCRRUNPOINTSEntry NEWCLIENT = new CASEPCRRUNPOINTSEntry("CPRP3");

  public static final CASEPCRRUNPOINTSEntry CLIENTMATCH = new CASEPCRRUNPOINTSEntry("CPRP4");

  public static final CASEPCRRUNPOINTSEntry CLIENTREMOVED = new CASEPCRRUNPOINTSEntry("CPRP5");

  public static final CASEPCRRUNPOINTSEntry CHECKELIGIBILITY = new CASEPCRRUNPOINTSEntry("CPRP6");

  public static final CASEPCRRUNPOINTSEntry PROGRAMAUTHORISATION =
    new CASEPCRRUNPOINTSEntry("CPRP7");

  public static final CASEPCRRUNPOINTSEntry USERINVOKED = new CASEPCRRUNPOINTSEntry("CPRP8");

  private CASEPCRRUNPOINTSEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CASEPCRRUNPOINTSEntry get(final String code) {
    return get(CASEPCRRUNPOINTSEntry.class, code);
  }
}

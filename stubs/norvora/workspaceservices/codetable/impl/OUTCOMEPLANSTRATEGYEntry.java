// Stands in for the platform's OUTCOMEPLANSTRATEGYEntry: the entries of code table OutcomePlanStrategy.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class OUTCOMEPLANSTRATEGYEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "OutcomePlanStrategy";

  public static final OUTCOMEPLANSTRATEGYEntry NOT_SPECIFIED = new OUTCOMEPLANSTRATEGYEntry("");

  public static final OUTCOMEPLANSTRATEGYEntry CREATENEW = new OUTCOMEPLANSTRATEGYEntry("OPS1");

  public static final OUTCOMEPLANSTRATEGYEntry USEEXISTINGEXACTCLIENT =
    new OUTCOMEPLANSTRATEGYEntry("OPS2");

  public static final OUTCOMEPLANSTRATEGYEntry USEEXISTINGEXACTCLIENTORCREATENEW =
    new OUTCOMEPLANSTRATEGYEntry("OPS3");

  public static final OUTCOMEPLANSTRATEGYEntry USEEXISTINGANYCLIENTORCREATENEW =
    new OUTCOMEPLANSTRATEGYEntry("OPS4");

  private OUTCOMEPLANSTRATEGYEntry(final String code) {
    super(TABLENAME, code);
  }

  public static OUTCOMEPLANSTRATEGYEntry get(final String code) {
    return get(OUTCOMEPLANSTRATEGYEntry.class, code);
  }
}

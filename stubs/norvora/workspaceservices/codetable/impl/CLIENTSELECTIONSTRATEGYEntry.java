// Stands in for the platform's CLIENTSELECTIONSTRATEGYEntry: the entries of code table ClientSelectionStrategy.
package norvora.workspaceservices.codetable.impl;

import norvora.util.type.CodeTableItemIdentifier;

public final class CLIENTSELECTIONSTRATEGYEntry extends CodeTableItemIdentifier {

  private static final String TABLENAME = "ClientSelectionStrategy";

  public static final CLIENTSELECTIONSTRATEGYEntry NOT_SPECIFIED =
    new CLIENTSELECTIONSTRATEGYEntry("");

  public static final CLIENTSELECTIONSTRATEGYEntry ALLCLIENTS =
    new CLIENTSELECTIONSTRATEGYEntry("CSS1");

  public static final CLIENTSELECTIONSTRATEGYEntry USERSELECTION =
    new CLIENTSELECTIONSTRATEGYEntry("CSS2");

  public static final CLIENTSELECTIONSTRATEGYEntry RULES = new CLIENTSELECTIONSTRATEGYEntry("CSS3");

  private CLIENTSELECTIONSTRATEGYEntry(final String code) {
    super(TABLENAME, code);
  }

  public static CLIENTSELECTIONSTRATEGYEntry get(final String code) {
    return get(CLIENTSELECTIONSTRATEGYEntry.class, code);
  }
}

/*
 * Defines the three eligibility check messages, each keyed under its own field name in the
 * APPLICATIONCASECHECKELIGIBILITY catalog. Only INF_DATE_BY takes a value.
 */
package norvora.commonintake.message;

import norvora.util.exception.MessageEntry;

/** Messages of the application case eligibility check. */
public final class APPLICATIONCASECHECKELIGIBILITY {

  /**
   * Its one value follows "Last checked", so passing a formatted date D gives "Last checked D".
   */
  public static final MessageEntry INF_DATE_BY =
    new MessageEntry("APPLICATIONCASECHECKELIGIBILITY", "INF_DATE_BY", "Last checked %1$s");

  public static final MessageEntry ERR_FV_PROGRAM_MUST_BE_SELECTED =
    new MessageEntry("APPLICATIONCASECHECKELIGIBILITY", "ERR_FV_PROGRAM_MUST_BE_SELECTED",
      "At least one program must be selected.");

  public static final MessageEntry ERR_FV_RULES_NOT_CORRECTLY_CONFIGURED =
    new MessageEntry("APPLICATIONCASECHECKELIGIBILITY", "ERR_FV_RULES_NOT_CORRECTLY_CONFIGURED",
      "The eligibility rules are not correctly configured for the program. Contact your "
      + "administrator.");

  private APPLICATIONCASECHECKELIGIBILITY() {
  }
}

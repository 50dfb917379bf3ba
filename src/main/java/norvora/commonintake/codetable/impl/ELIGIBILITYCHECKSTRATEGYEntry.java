/*
 * Typed entries of the eligibility check strategy code table, whose table name and codes come from
 * the ELIGIBILITYCHECKSTRATEGY class rather than from literals here, so the entries follow
 * whatever that class defines.
 */
package norvora.commonintake.codetable.impl;

import norvora.commonintake.codetable.ELIGIBILITYCHECKSTRATEGY;
import norvora.util.type.CodeTableItemIdentifier;

/** Entries of the eligibility check strategy code table. */
public final class ELIGIBILITYCHECKSTRATEGYEntry extends CodeTableItemIdentifier {

  public static final ELIGIBILITYCHECKSTRATEGYEntry ALLPROGRAMS =
    new ELIGIBILITYCHECKSTRATEGYEntry(ELIGIBILITYCHECKSTRATEGY.ALLPROGRAMS);

  public static final ELIGIBILITYCHECKSTRATEGYEntry PROGRAMSAPPLIEDFORONLY =
    new ELIGIBILITYCHECKSTRATEGYEntry(ELIGIBILITYCHECKSTRATEGY.PROGRAMSAPPLIEDFORONLY);

  public static final ELIGIBILITYCHECKSTRATEGYEntry USERCHOICE =
    new ELIGIBILITYCHECKSTRATEGYEntry(ELIGIBILITYCHECKSTRATEGY.USERCHOICE);

  private ELIGIBILITYCHECKSTRATEGYEntry(final String code) {
    // Takes the table name from ELIGIBILITYCHECKSTRATEGY, the same class that supplies the codes
    // of the three constants above.
    super(ELIGIBILITYCHECKSTRATEGY.TABLENAME, code);
  }

  public static ELIGIBILITYCHECKSTRATEGYEntry get(final String code) {
    return get(ELIGIBILITYCHECKSTRATEGYEntry.class, code);
  }
}

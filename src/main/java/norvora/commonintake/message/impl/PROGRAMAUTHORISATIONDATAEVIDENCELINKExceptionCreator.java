/*
 * Provides two mandatory-field exceptions for links between program authorisation data and
 * evidence. Each is a private entry in the PROGRAMAUTHORISATIONDATAEVIDENCELINK group, wrapped in
 * a new AppException by the method of the same name.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of the links between program authorisation data and evidence. */
public final class PROGRAMAUTHORISATIONDATAEVIDENCELINKExceptionCreator {

  /**
   * The key speaks of an evidence descriptor, but the text shown to users asks only for the
   * evidence.
   */
  private static final MessageEntry ERR_FV_EVIDENCE_DESCRIPTOR_MANDATORY =
    new MessageEntry("PROGRAMAUTHORISATIONDATAEVIDENCELINK", "ERR_FV_EVIDENCE_DESCRIPTOR_MANDATORY",
      "The evidence must be entered.");

  private static final MessageEntry ERR_FV_PROGRAM_AUTHORISATION_DATA_MANDATORY =
    new MessageEntry("PROGRAMAUTHORISATIONDATAEVIDENCELINK",
      "ERR_FV_PROGRAM_AUTHORISATION_DATA_MANDATORY",
      "The program authorisation data must be entered.");

  private PROGRAMAUTHORISATIONDATAEVIDENCELINKExceptionCreator() {
  }

  public static AppException ERR_FV_EVIDENCE_DESCRIPTOR_MANDATORY() {
    return new AppException(ERR_FV_EVIDENCE_DESCRIPTOR_MANDATORY);
  }

  public static AppException ERR_FV_PROGRAM_AUTHORISATION_DATA_MANDATORY() {
    return new AppException(ERR_FV_PROGRAM_AUTHORISATION_DATA_MANDATORY);
  }
}

/*
 * Exposes one entry holding the display text Application Case, wrapped in an AppException like the
 * error creators, even though its key marks it as information.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the messages of the common intake business objects. */
public final class COMMONINTAKEBOMExceptionCreator {

  private static final MessageEntry INFO_APPLICATION_CASE_BOM_NAME =
    new MessageEntry("COMMONINTAKEBOM", "INFO_APPLICATION_CASE_BOM_NAME", "Application Case");

  private COMMONINTAKEBOMExceptionCreator() {
  }

  public static AppException INFO_APPLICATION_CASE_BOM_NAME() {
    return new AppException(INFO_APPLICATION_CASE_BOM_NAME);
  }
}

// Stands in for the platform's BPOAPPEALOBJECT: appeal object messages.
package norvora.message;

import norvora.util.exception.MessageEntry;

public final class BPOAPPEALOBJECT {

  public static final MessageEntry INF_APPLICATION_APPEAL_OBJECT_DESCRIPTION =
    new MessageEntry("BPOAPPEALOBJECT", "INF_APPLICATION_APPEAL_OBJECT_DESCRIPTION",
      "Application for %1$s");

  private BPOAPPEALOBJECT() {
  }
}

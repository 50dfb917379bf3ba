// Stands in for the platform's BPOROUTEPRODUCTDELIVERYAPPROVAL: product delivery approval messages.
package norvora.message;

import norvora.util.exception.MessageEntry;

public final class BPOROUTEPRODUCTDELIVERYAPPROVAL {

  public static final MessageEntry INF_CASE_SUBMITTED_SUBJECT_AUTOMATIC =
    new MessageEntry("BPOROUTEPRODUCTDELIVERYAPPROVAL", "INF_CASE_SUBMITTED_SUBJECT_AUTOMATIC",
      "Case %1$s (%2$s) for %3$s has been submitted for automatic approval");

  private BPOROUTEPRODUCTDELIVERYAPPROVAL() {
  }
}

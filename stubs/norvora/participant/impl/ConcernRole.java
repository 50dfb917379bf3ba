// Stands in for the platform's ConcernRole: a participant, over its ConcernRole row.
package norvora.participant.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.util.persistence.StandardEntity;

@ImplementedBy(ConcernRoleImpl.class)
public interface ConcernRole extends StandardEntity {

  String getName();

  CONCERNROLETYPEEntry getConcernRoleType();

  /** The participant's reference. */
  String getPrimaryAlternateID();

  /** The primary address, null when the participant has none. */
  Address getPrimaryAddress();

  /** The primary phone number, null when the participant has none. */
  PhoneNumber getPrimaryPhoneNumber();

  /** The primary email address, null when the participant has none. */
  EmailAddress getEmailAddress();
}

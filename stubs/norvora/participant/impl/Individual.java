// Stands in for the platform's Individual: a participant who is a person or a prospect person, with the names, birth and gender of their Person row.
package norvora.participant.impl;

import norvora.codetable.impl.GENDEREntry;
import norvora.util.exception.LocalisableString;
import norvora.util.type.Date;

public interface Individual extends ConcernRole {

  String getFirstName();

  String getOtherForeName();

  String getLastName();

  GENDEREntry getGender();

  /** The zero date when it is not known. */
  Date getDateOfBirth();

  /** The age in whole years on the date, empty when the date of birth is not known. */
  LocalisableString getAge(Date date);

  boolean isDeceased();
}

// Stands in for the platform's PersonMatchInputMappingStrategy: makes the search details of a person match from a prospect person's names, birth and gender.
package norvora.personmatch.impl;

import norvora.participant.prospect.impl.ProspectPerson;
import norvora.personmatch.facade.struct.PersonMatchSearchInputDetails;

public class PersonMatchInputMappingStrategy {

  public PersonMatchSearchInputDetails mapProspectPerson(final ProspectPerson prospectPerson) {
    final PersonMatchSearchInputDetails details = new PersonMatchSearchInputDetails();
    details.firstForename = prospectPerson.getFirstName();
    details.surname = prospectPerson.getLastName();
    details.dateOfBirth = prospectPerson.getDateOfBirth();
    details.gender = prospectPerson.getGender().getCode();
    return details;
  }
}

// Stands in for the platform's MaintainPersonAssistantFactory: a person's age in whole years on the system date, from the date of birth in table Person.
package norvora.core.fact;

import norvora.core.intf.MaintainPersonAssistant;
import norvora.core.struct.ConcernRolePersonKeyStruct;
import norvora.core.struct.PersonAgeDetailsStruct;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.time.Period;

public final class MaintainPersonAssistantFactory {

  private MaintainPersonAssistantFactory() {
  }

  public static MaintainPersonAssistant newInstance() {
    return new Impl();
  }

  private static final class Impl implements MaintainPersonAssistant {

    /** A person with no date of birth is given age 0. */
    @Override
    public PersonAgeDetailsStruct readAgeDetails(final ConcernRolePersonKeyStruct key)
      throws AppException, InformationalException {
      final PersonKey personKey = new PersonKey();
      personKey.concernRoleID = key.personID;
      final PersonDtls person = PersonFactory.newInstance().read(personKey);
      final PersonAgeDetailsStruct result = new PersonAgeDetailsStruct();
      if (!person.dateOfBirth.isZero()) {
        result.clientAge = Period.between(person.dateOfBirth.toLocalDate(),
          TransactionInfo.getSystemDate().toLocalDate()).getYears();
      }
      return result;
    }
  }
}

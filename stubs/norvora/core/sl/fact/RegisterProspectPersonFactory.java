// Stands in for the platform's RegisterProspectPersonFactory: reads a prospect person's details from its row of table Person, and registers the prospect as a person: its ConcernRole row becomes a person's and its Person row takes the details given.
package norvora.core.sl.fact;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.fact.ConcernRoleFactory;
import norvora.core.fact.PersonFactory;
import norvora.core.sl.intf.RegisterProspectPerson;
import norvora.core.sl.struct.ProspectPersonRegistrationDtls;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.MaintainConcernRoleKey;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MessageEntry;

public final class RegisterProspectPersonFactory {

  private static final MessageEntry kNotProspect = new MessageEntry("REGISTERPROSPECTPERSON",
    "ERR_NOT_PROSPECT_PERSON", "%1$s is not a prospect person.");

  private static final DataAccess modifyConcernRole$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ConcernRoleDtls.class, ConcernRoleKey.class, ConcernRoleDtls.class,
      "modify", "ConcernRole", "modify", false, null, false, false));

  private static final DataAccess modifyPerson$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(PersonDtls.class, PersonKey.class, PersonDtls.class, "modify",
      "Person", "modify", false, null, false, false));

  private RegisterProspectPersonFactory() {
  }

  public static RegisterProspectPerson newInstance() {
    return new Impl();
  }

  private static final class Impl implements RegisterProspectPerson {

    /** The prospect's names, gender and date of birth. */
    @Override
    public ProspectPersonRegistrationDtls autoPopulateRegistrationFields(
      final MaintainConcernRoleKey key) throws AppException, InformationalException {
      final ProspectPersonRegistrationDtls result = new ProspectPersonRegistrationDtls();
      result.assign(person(key));
      return result;
    }

    @Override
    public void shortRegisterProspectPersonAsPerson(final MaintainConcernRoleKey key,
      final ProspectPersonRegistrationDtls details) throws AppException, InformationalException {
      final ConcernRoleKey concernRoleKey = new ConcernRoleKey();
      concernRoleKey.concernRoleID = key.concernRoleID;
      final ConcernRoleDtls concernRole = ConcernRoleFactory.newInstance().read(concernRoleKey);
      if (!CONCERNROLETYPEEntry.PROSPECTPERSON.getCode().equals(concernRole.concernRoleType)) {
        throw new AppException(kNotProspect).arg(concernRole.concernRoleName);
      }
      concernRole.concernRoleType = CONCERNROLETYPEEntry.PERSON.getCode();
      concernRole.concernRoleName = details.firstForename + " " + details.surname;
      modifyConcernRole$da.execute(null, concernRoleKey, concernRole);
      final PersonDtls person = person(key);
      person.assign(details);
      final PersonKey personKey = new PersonKey();
      personKey.concernRoleID = key.concernRoleID;
      modifyPerson$da.execute(null, personKey, person);
    }

    private static PersonDtls person(final MaintainConcernRoleKey key)
      throws AppException, InformationalException {
      final PersonKey personKey = new PersonKey();
      personKey.concernRoleID = key.concernRoleID;
      return PersonFactory.newInstance().read(personKey);
    }
  }
}

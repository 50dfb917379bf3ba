// Stands in for the platform's PersonRegistrationFactory: registers a person as a row of table ConcernRole, with a reference number, and a row of table Person.
package norvora.core.fact;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.intf.PersonRegistration;
import norvora.core.intf.UniqueID;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonRegistrationShortDetails;
import norvora.core.struct.RegistrationIDDetails;
import norvora.core.struct.UniqueIDKeySet;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public final class PersonRegistrationFactory {

  /** The key set of the reference numbers of concern roles. */
  private static final String kReferenceKeySet = "CONCERNROLEREFERENCE";

  private static final DataAccess insertConcernRole$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ConcernRoleDtls.class,
      DataAccess.kNoArg2Class, "insert", "ConcernRole", "insert", false, null, false, false));

  private static final DataAccess insertPerson$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, PersonDtls.class, DataAccess.kNoArg2Class,
      "insert", "Person", "insert", false, null, false, false));

  private PersonRegistrationFactory() {
  }

  public static PersonRegistration newInstance() {
    return new Impl();
  }

  private static final class Impl implements PersonRegistration {

    @Override
    public RegistrationIDDetails shortRegisterPerson(final PersonRegistrationShortDetails details)
      throws AppException, InformationalException {
      final UniqueID uniqueIDObj = UniqueIDFactory.newInstance();
      final UniqueIDKeySet keySet = new UniqueIDKeySet();
      keySet.keySetName = kReferenceKeySet;
      final ConcernRoleDtls concernRole = new ConcernRoleDtls();
      concernRole.concernRoleID = uniqueIDObj.getNextID();
      concernRole.concernRoleName = details.firstForename + " " + details.surname;
      concernRole.concernRoleType = CONCERNROLETYPEEntry.PERSON.getCode();
      concernRole.primaryAlternateID = String.valueOf(uniqueIDObj.getNextIDFromKeySet(keySet));
      insertConcernRole$da.execute(null, concernRole);
      final PersonDtls person = new PersonDtls();
      person.assign(details);
      person.concernRoleID = concernRole.concernRoleID;
      person.gender = details.sex;
      insertPerson$da.execute(null, person);
      final RegistrationIDDetails result = new RegistrationIDDetails();
      result.concernRoleID = concernRole.concernRoleID;
      return result;
    }
  }
}

// Stands in for the platform's PersonFactory: the Person entity, whose rows are kept in table Person.
package norvora.core.fact;

import norvora.core.intf.Person;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

public final class PersonFactory {

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PersonDtls.class, PersonKey.class, DataAccess.kNoArg2Class, "read", "Person", "read", false,
    null, false));

  private PersonFactory() {
  }

  public static Person newInstance() {
    return new Impl();
  }

  private static final class Impl implements Person {

    @Override
    public PersonDtls read(final PersonKey key) {
      return (PersonDtls) read$da.execute(null, key, false);
    }
  }
}

// Stands in for the platform's IndividualImpl: an individual over its ConcernRole row and its Person row (read afresh on each call; absent, the details are empty).
package norvora.participant.impl;

import java.time.Period;

import norvora.codetable.impl.GENDEREntry;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.MessageEntry;
import norvora.util.type.Date;
import norvora.util.type.NotFoundIndicator;

public abstract class IndividualImpl extends ConcernRoleImpl implements Individual {

  private static final MessageEntry kAge = new MessageEntry("PARTICIPANT", "INF_AGE", "%1$s");

  private static final DataAccess kReadPerson = DataAccessFactory.newInstance(
    new DatabaseMetaData(PersonDtls.class, PersonKey.class, DataAccess.kNoArg2Class, "read",
      "Person", "read", false, DataAccess.kNoOrderClause, false));

  /** The Person row of the individual. */
  protected PersonDtls getPersonDtls() {
    final PersonKey key = new PersonKey();
    key.concernRoleID = getID();
    final PersonDtls row = (PersonDtls) kReadPerson.execute(new NotFoundIndicator(), key, false);
    return row == null ? new PersonDtls() : row;
  }

  @Override
  public String getFirstName() {
    return getPersonDtls().firstForename;
  }

  @Override
  public String getOtherForeName() {
    return getPersonDtls().otherForename;
  }

  @Override
  public String getLastName() {
    return getPersonDtls().surname;
  }

  @Override
  public GENDEREntry getGender() {
    return GENDEREntry.get(getPersonDtls().gender);
  }

  @Override
  public Date getDateOfBirth() {
    return getPersonDtls().dateOfBirth;
  }

  @Override
  public LocalisableString getAge(final Date date) {
    final Date dateOfBirth = getDateOfBirth();
    return new LocalisableString(kAge).arg(dateOfBirth.isZero() ? ""
      : Period.between(dateOfBirth.toLocalDate(), date.toLocalDate()).getYears());
  }

  @Override
  public boolean isDeceased() {
    return !getPersonDtls().dateOfDeath.isZero();
  }
}

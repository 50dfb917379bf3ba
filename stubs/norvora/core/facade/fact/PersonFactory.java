// Stands in for the platform's PersonFactory (facade): searches the registered persons, rows of tables ConcernRole and Person, and their addresses in table Address.
package norvora.core.facade.fact;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.facade.intf.Person;
import norvora.core.facade.struct.PersonSearchDetailsResult;
import norvora.core.facade.struct.PersonSearchKey1;
import norvora.core.fact.AddressFactory;
import norvora.core.intf.Address;
import norvora.core.sl.fact.ParticipantTabFactory;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressMap;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.ConcernRoleIDType;
import norvora.core.struct.PersonDtls;
import norvora.core.struct.PersonKey;
import norvora.core.struct.PersonSearchDetails;
import norvora.core.struct.PersonSearchKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

import java.util.Locale;
import java.util.StringJoiner;

public final class PersonFactory {

  private static final DataAccess searchByType$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ConcernRoleDtls.class, ConcernRoleDtls.class, DataAccess.kNoArg2Class,
      "readmulti", "ConcernRole", "searchByType", false, "concernRoleName",
      "concernRoleType = :concernRoleType"));

  private PersonFactory() {
  }

  public static Person newInstance() {
    return new Impl();
  }

  private static final class Impl implements Person {

    /**
     * The persons, by name, whose details match every criterion given: forename, surname, gender,
     * date of birth and reference as given (names ignoring case), and the address lines and city
     * as parts of their address.
     */
    @Override
    public PersonSearchDetailsResult searchPersonWithoutProspectForPopup(
      final PersonSearchKey1 key) throws AppException, InformationalException {
      final PersonSearchKey criteria = key.personSearchKey;
      final ConcernRoleDtls typeKey = new ConcernRoleDtls();
      typeKey.concernRoleType = CONCERNROLETYPEEntry.PERSON.getCode();
      final NorvoraValueList<ConcernRoleDtls> rows = new NorvoraValueList<>(ConcernRoleDtls.class);
      searchByType$da.execute(null, typeKey, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), rows, false), false);
      final PersonSearchDetailsResult result = new PersonSearchDetailsResult();
      for (final ConcernRoleDtls concernRole : rows) {
        final PersonKey personKey = new PersonKey();
        personKey.concernRoleID = concernRole.concernRoleID;
        final PersonDtls person = norvora.core.fact.PersonFactory.newInstance().read(personKey);
        final String address = formattedAddress(concernRole.primaryAddressID);
        if (matches(criteria.forename, person.firstForename)
          && matches(criteria.surname, person.surname)
          && matches(criteria.referenceNumber, concernRole.primaryAlternateID)
          && (criteria.gender.isEmpty() || criteria.gender.equals(person.gender))
          && (criteria.dateOfBirth.isZero() || criteria.dateOfBirth.equals(person.dateOfBirth))
          && contains(address, criteria.addressDtls.addressLine1)
          && contains(address, criteria.addressDtls.addressLine2)
          && contains(address, criteria.addressDtls.city)) {
          final PersonSearchDetails details = new PersonSearchDetails();
          details.concernRoleID = concernRole.concernRoleID;
          details.concernRoleName = concernRole.concernRoleName;
          details.dateOfBirth = person.dateOfBirth;
          details.formattedAddress = address;
          final ConcernRoleIDType concernRoleIDType = new ConcernRoleIDType();
          concernRoleIDType.assign(concernRole);
          details.personTabDetailsURL = ParticipantTabFactory.newInstance()
            .resolveParticipantTabPageURL(concernRoleIDType).pageURL;
          result.personSearchResult.dtlsList.add(details);
        }
      }
      return result;
    }

    /** The values of the address's elements, separated by commas; empty when there is none. */
    private static String formattedAddress(final long addressID)
      throws AppException, InformationalException {
      final StringJoiner result = new StringJoiner(", ");
      if (addressID != 0) {
        final AddressKey addressKey = new AddressKey();
        addressKey.addressID = addressID;
        final Address addressObj = AddressFactory.newInstance();
        for (final AddressMap element : addressObj.validate(addressObj.read(addressKey))
          .addressMapList.dtls) {
          result.add(element.value);
        }
      }
      return result.toString();
    }

    private static boolean matches(final String criterion, final String value) {
      return criterion.isEmpty() || criterion.equalsIgnoreCase(value);
    }

    private static boolean contains(final String address, final String part) {
      return address.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }
  }
}

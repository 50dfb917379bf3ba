// Stands in for the platform's AddressFactory: the addresses, rows of table Address whose addressData holds one element a line as code=value.
package norvora.core.fact;

import norvora.core.intf.Address;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressElementDetails;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressMap;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

public final class AddressFactory {

  private static final MessageEntry kNotAnElement = new MessageEntry("ADDRESS",
    "ERR_ADDRESS_ELEMENT", "The address line '%1$s' is not an element of the form code=value.");

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    AddressDtls.class, AddressKey.class, DataAccess.kNoArg2Class, "read", "Address", "read",
    false, null, false));

  private AddressFactory() {
  }

  public static Address newInstance() {
    return new Impl();
  }

  private static final class Impl implements Address {

    @Override
    public AddressDtls read(final AddressKey key) {
      return (AddressDtls) read$da.execute(null, key, false);
    }

    /** The elements of the address, in their order; a line that is not code=value is refused. */
    @Override
    public AddressElementDetails validate(final AddressDtls details) throws AppException {
      final AddressElementDetails result = new AddressElementDetails();
      for (final String line : details.addressData.split("\n")) {
        if (line.isBlank()) {
          continue;
        }
        final int equals = line.indexOf('=');
        if (equals < 1) {
          throw new AppException(kNotAnElement).arg(line);
        }
        final AddressMap element = new AddressMap();
        element.name = line.substring(0, equals).trim();
        element.value = line.substring(equals + 1).trim();
        result.addressMapList.dtls.add(element);
      }
      return result;
    }
  }
}

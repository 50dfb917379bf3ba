// Stands in for the platform's Address: the operations on addresses that the module calls.
package norvora.core.intf;

import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressElementDetails;
import norvora.core.struct.AddressKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Address {

  AddressDtls read(AddressKey key) throws AppException, InformationalException;

  AddressElementDetails validate(AddressDtls details) throws AppException, InformationalException;
}

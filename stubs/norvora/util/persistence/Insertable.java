// Stands in for the platform's Insertable: an entity stored by insert after its validations pass.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

public interface Insertable {

  void insert() throws InformationalException;
}

// Stands in for the platform's Address: a stored address (table Address), of a type for each participant that has it (table ConcernRoleAddress).
package norvora.participant.impl;

import norvora.codetable.impl.CONCERNROLEADDRESSTYPEEntry;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.ConcernRoleAddressDtls;
import norvora.workspaceservices.intake.impl.TableAdapter;

public final class Address {

  private final AddressDtls dtls;

  Address(final AddressDtls dtls) {
    this.dtls = dtls;
  }

  public String getAddressData() {
    return dtls.addressData;
  }

  /** The type that the participant has the address as; null when the participant lacks it. */
  public CONCERNROLEADDRESSTYPEEntry getAddressType(final ConcernRole concernRole) {
    final ConcernRoleAddressDtls key = new ConcernRoleAddressDtls();
    key.concernRoleID = concernRole.getID();
    key.addressID = dtls.addressID;
    final ConcernRoleAddressDtls[] rows = new TableAdapter<>(ConcernRoleAddressDtls.class,
      "ConcernRoleAddress", null).search(
        "concernRoleID = :concernRoleID AND addressID = :addressID", key);
    return rows.length == 0 ? null : CONCERNROLEADDRESSTYPEEntry.get(rows[0].typeCode);
  }
}

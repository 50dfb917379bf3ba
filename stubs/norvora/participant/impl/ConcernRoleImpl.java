// Stands in for the platform's ConcernRoleImpl: a participant over its ConcernRole row; two of them are equal when they have the same ID.
package norvora.participant.impl;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.ConcernRoleDtls;
import norvora.core.struct.EmailAddressDtls;
import norvora.core.struct.PhoneNumberDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.workspaceservices.intake.impl.TableAdapter;

public class ConcernRoleImpl extends SingleTableEntityImpl<ConcernRoleDtls> implements ConcernRole {

  @Override
  public String getName() {
    return getDtls().concernRoleName;
  }

  @Override
  public CONCERNROLETYPEEntry getConcernRoleType() {
    return CONCERNROLETYPEEntry.get(getDtls().concernRoleType);
  }

  @Override
  public String getPrimaryAlternateID() {
    return getDtls().primaryAlternateID;
  }

  @Override
  public Address getPrimaryAddress() {
    final AddressDtls key = new AddressDtls();
    key.addressID = getDtls().primaryAddressID;
    final AddressDtls row = readRow(AddressDtls.class, "Address", "addressID", key);
    return row == null ? null : new Address(row);
  }

  @Override
  public PhoneNumber getPrimaryPhoneNumber() {
    final PhoneNumberDtls key = new PhoneNumberDtls();
    key.phoneNumberID = getDtls().primaryPhoneNumberID;
    final PhoneNumberDtls row = readRow(PhoneNumberDtls.class, "PhoneNumber", "phoneNumberID", key);
    return row == null ? null : new PhoneNumber(row);
  }

  @Override
  public EmailAddress getEmailAddress() {
    final EmailAddressDtls key = new EmailAddressDtls();
    key.emailAddressID = getDtls().primaryEmailAddressID;
    final EmailAddressDtls row =
      readRow(EmailAddressDtls.class, "EmailAddress", "emailAddressID", key);
    return row == null ? null : new EmailAddress(row);
  }

  /** The row of the table whose ID field has the key's value; null for none or a zero ID. */
  private static <D> D readRow(final Class<D> dtlsClass, final String table, final String idField,
    final D key) {
    final D[] rows = new TableAdapter<>(dtlsClass, table, null).search(
      idField + " = :" + idField + " AND " + idField + " <> 0", key);
    return rows.length == 0 ? null : rows[0];
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof ConcernRole && getID().equals(((ConcernRole) other).getID());
  }

  @Override
  public int hashCode() {
    return getID().hashCode();
  }
}

// Stands in for the platform's ParticipantTabFactory: the link to the tab details page of a participant, by its concern role type.
package norvora.core.sl.fact;

import norvora.codetable.impl.CONCERNROLETYPEEntry;
import norvora.core.sl.intf.ParticipantTab;
import norvora.core.sl.struct.ParticipantTabURLDetails;
import norvora.core.struct.ConcernRoleIDType;
import norvora.piwrapper.impl.ClientURI;

public final class ParticipantTabFactory {

  private ParticipantTabFactory() {
  }

  public static ParticipantTab newInstance() {
    return new Impl();
  }

  private static final class Impl implements ParticipantTab {

    /** A person's page is Person_tabDetails, a prospect person's ProspectPerson_tabDetails. */
    @Override
    public ParticipantTabURLDetails resolveParticipantTabPageURL(final ConcernRoleIDType key) {
      final ClientURI page = new ClientURI(
        CONCERNROLETYPEEntry.PROSPECTPERSON.getCode().equals(key.concernRoleType)
          ? "ProspectPerson_tabDetails" : "Person_tabDetails");
      page.appendParam("concernRoleID", String.valueOf(key.concernRoleID));
      final ParticipantTabURLDetails result = new ParticipantTabURLDetails();
      result.pageURL = page.getInternalURI();
      return result;
    }
  }
}

/*
 * Reads application case administration records through one shared adapter and turns the rows into
 * entities with the base DAO's newList. Both list methods sort by name, and listActive is the
 * status search for NORMAL. The reference lookup also searches only NORMAL rows and gives back the
 * first match, or null when there is none.
 */
package norvora.commonintake.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.entity.impl.ApplicationCaseAdminAdapter;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Singleton
class ApplicationCaseAdminDAOImpl
  extends StandardDAOImpl<ApplicationCaseAdmin, ApplicationCaseAdminDtls>
  implements ApplicationCaseAdminDAO {

  /**
   * One static adapter is shared by the constructor's super call and by every search, so all
   * instances of this class query through the same object.
   */
  private static final ApplicationCaseAdminAdapter adapter =
    new ApplicationCaseAdminAdapter();

  /**
   * Default constructor.
   */
  ApplicationCaseAdminDAOImpl() {
    super(adapter, ApplicationCaseAdmin.class);
  }

  @Override
  public List<ApplicationCaseAdmin> listActive() {

    return searchByStatus(RECORDSTATUSEntry.NORMAL);
  }

  @Override
  public List<ApplicationCaseAdmin>
    searchByStatus(RECORDSTATUSEntry status) {

    List<ApplicationCaseAdmin> list = newList(adapter.searchByStatus(
      status.getCode()));
    // Sorts the list in place by getName with String.compareTo, so the order is case-sensitive:
    // "Zeta" comes before "alpha".
    Collections.sort(list, new ApplicationCaseAdminComparator());
    return list;
  }

  @Override
  public ApplicationCaseAdmin
    readActiveByReference(final String referenceNumber) {
    final List<ApplicationCaseAdmin> activeList =
      newList(adapter.searchByStatusAndReference(
        RECORDSTATUSEntry.NORMAL.getCode(), referenceNumber));

    // When several active rows share the reference, the first one in adapter order is returned;
    // when no row matches, the result is null.
    if (!activeList.isEmpty()) {
      return activeList.get(0);
    }
    return null;
  }

  /**
   * Comparator class.
   *
   */
  private class ApplicationCaseAdminComparator
    implements Comparator<ApplicationCaseAdmin> {

    ApplicationCaseAdminComparator() {
      // default constructor
    }

    @Override
    public int compare(ApplicationCaseAdmin o1, ApplicationCaseAdmin o2) {
      return o1.getName().compareTo(o2.getName());
    }
  }
}

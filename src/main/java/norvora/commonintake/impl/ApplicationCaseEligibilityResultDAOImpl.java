package norvora.commonintake.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.impl.AppCaseEligibilityResultAdapter;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Singleton
class ApplicationCaseEligibilityResultDAOImpl
  extends
  StandardDAOImpl<ApplicationCaseEligibilityResult, AppCaseEligibilityResultDtls>
  implements ApplicationCaseEligibilityResultDAO {

  private static final AppCaseEligibilityResultAdapter adapter =
    new AppCaseEligibilityResultAdapter();

  /**
   * Default constructor.
   */
  ApplicationCaseEligibilityResultDAOImpl() {
    super(adapter, ApplicationCaseEligibilityResult.class);
  }

  @Override
  public
    List<ApplicationCaseEligibilityResult>
    listAllByApplicationCase(ApplicationCase applicationCase) {

    // Every result ever inserted for the case is returned, not only those from the latest check.
    final List<ApplicationCaseEligibilityResult> applicationCaseEligibilityResultList =
      newList(adapter.searchByCaseID(applicationCase.getID()));
    // The comparator negates the date-time comparison, so later results come first.
    // Collections.sort is stable, so results with equal date-times keep the order the adapter
    // returned.
    Collections.sort(applicationCaseEligibilityResultList,
      new ApplicationCaseEligibilityResultComparator());
    return applicationCaseEligibilityResultList;
  }

  /**
   * Comparator class
   *
   */
  class ApplicationCaseEligibilityResultComparator
    implements Comparator<ApplicationCaseEligibilityResult> {

    /**
     * Compares two ApplicationCaseEligibilityResult objects with respect to
     * the date they have been executed.
     *
     * @param result1 The first ApplicationCaseEligibilityResult to be compared.
     *
     * @param result2 The second ApplicationCaseEligibilityResult to be compared.
     *
     * @return a negative integer, zero, or a positive integer as the first
     * argument is later than, equal to, or earlier than the second
     */
    @Override
    public int compare(ApplicationCaseEligibilityResult result1,
      ApplicationCaseEligibilityResult result2) {

      // This sorting is to ensure the latest added items are displayed
      // first in the list

      return -1 * result1.getDateTime().compareTo(
        result2.getDateTime());
    }
  }
}

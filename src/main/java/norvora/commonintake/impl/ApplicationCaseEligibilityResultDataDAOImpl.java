/*
 * Backs the eligibility result data DAO with only the base DAO's standard operations, set up in
 * the constructor with one shared adapter and the entity interface class. It is bound as a
 * singleton.
 */
package norvora.commonintake.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.impl.AppCaseEligibilityResultDataAdapter;
import norvora.commonintake.entity.struct.AppCaseEligibilityResultDataDtls;
import norvora.util.persistence.StandardDAOImpl;

@Singleton
class ApplicationCaseEligibilityResultDataDAOImpl
  extends
  StandardDAOImpl<ApplicationCaseEligibilityResultData, AppCaseEligibilityResultDataDtls>
  implements ApplicationCaseEligibilityResultDataDAO {

  private static final AppCaseEligibilityResultDataAdapter adapter =
    new AppCaseEligibilityResultDataAdapter();

  /**
   * Default constructor.
   */
  ApplicationCaseEligibilityResultDataDAOImpl() {
    super(adapter, ApplicationCaseEligibilityResultData.class);
  }

}

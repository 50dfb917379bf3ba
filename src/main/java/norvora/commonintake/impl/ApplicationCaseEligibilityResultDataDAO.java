/*
 * Standard DAO for eligibility result data entities, with no finders of its own.
 */
package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(ApplicationCaseEligibilityResultDataDAOImpl.class)
public interface ApplicationCaseEligibilityResultDataDAO
  extends StandardDAO<ApplicationCaseEligibilityResultData> {

}

package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * The implementation sorts results newest first by their date-time before returning them.
 */
@ImplementedBy(ApplicationCaseEligibilityResultDAOImpl.class)
public interface ApplicationCaseEligibilityResultDAO
  extends StandardDAO<ApplicationCaseEligibilityResult> {

  /**
   * Finds ApplicationCaseEligibilityResult entities for the specified
   * ApplicationCase.
   *
   * @param applicationCase The application case.
   *
   * @return Returns a list of ApplicationCaseEligibilityResult entities of a specified
   * Application Case, latest first.
   */
  public List<ApplicationCaseEligibilityResult>
    listAllByApplicationCase(ApplicationCase applicationCase);

}

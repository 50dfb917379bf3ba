package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.List;

/**
 * The default implementation runs four steps in order: the pre event, the rules, one stored result
 * per program result, and the post event.
 */
@ImplementedBy(ApplicationCaseCheckEligibilityImpl.class)
public interface ApplicationCaseCheckEligibility {

  /**
   * Performs eligibility checks for a case, stores the results and populates
   * the eligibility status of the case
   *
   * @param applicationCase The ApplicationCase to perform check
   * eligibility on.
   *
   * @param programTypeList List of program types for which to check
   * eligibility
   *
   * @throws InformationalException on informational validation
   * @throws AppException on errors
   */
  public void checkEligibility(ApplicationCase applicationCase,
    List<ProgramType> programTypeList) throws InformationalException,
    AppException;
}

package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Interface for the Program Authorisation Entity DAO
 *
 */
@ImplementedBy(ProgramAuthorisationDataDAOImpl.class)
public interface ProgramAuthorisationDataDAO
  extends StandardDAO<ProgramAuthorisationData> {

  /**
   * Method to get all authorised programs for the input application case
   *
   * @param applicationCase
   *          the application case from which the program was authorised
   *
   * @return A (possibly empty) list of ProgramAuthorisationData entity for the
   *         input key
   */
  public List<ProgramAuthorisationData>
    search(final ApplicationCase applicationCase);

  /**
   * Method to retrieve the Program Authorisation data for the input program
   * application
   *
   * @param intakeProgramApplication
   *          the program application from which the program was authorised
   *
   * @return A (possibly empty) list of ProgramAuthorisationData entity for the
   *         input key
   */
  public List<ProgramAuthorisationData> search(
    IntakeProgramApplication intakeProgramApplication);

}

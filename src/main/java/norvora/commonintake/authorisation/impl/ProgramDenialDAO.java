package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Default interface for the ProgramDenial DAO.
 */
@ImplementedBy(ProgramDenialDAOImpl.class)
public interface ProgramDenialDAO extends StandardDAO<ProgramDenial>  {

  /**
   * Returns all {@code ProgramDenial} records, sorted in date descending
   * order, for a specified intake program application.
   *
   * @param intakeProgramApplication The intake program application.
   *
   * @return The program denials of the intake program application.
   */
  public List<ProgramDenial> listAllByIntakeProgramApplication(
    final IntakeProgramApplication intakeProgramApplication);

}

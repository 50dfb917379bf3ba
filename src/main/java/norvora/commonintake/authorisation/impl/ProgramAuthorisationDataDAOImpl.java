/*
 * Looks up stored program authorisation records, either by the application case they came from or
 * by the program application they belong to. Each search passes that object's ID to one shared
 * adapter and turns the matching rows into a list through the inherited newList.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Singleton;

import norvora.commonintake.authorisation.entity.impl.ProgramAuthorisationDataAdapter;
import norvora.commonintake.authorisation.entity.struct.ProgramAuthorisationDataDtls;
import norvora.commonintake.impl.ApplicationCase;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

@Singleton
class ProgramAuthorisationDataDAOImpl
  extends
  StandardDAOImpl<ProgramAuthorisationData, ProgramAuthorisationDataDtls>
  implements ProgramAuthorisationDataDAO {

  /**
   * Static, so one adapter instance is shared by every DAO instance; it is handed to the
   * superclass constructor and also used directly by both searches.
   */
  private static final ProgramAuthorisationDataAdapter adapter = new ProgramAuthorisationDataAdapter();

  ProgramAuthorisationDataDAOImpl() {

    super(adapter, ProgramAuthorisationData.class);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ProgramAuthorisationData> search(
    final ApplicationCase applicationCase) {

    // Unboxes the case ID with longValue(); a null applicationCase throws NullPointerException
    // before any lookup.
    return newList(adapter.searchByApplicationCaseID(
      applicationCase.getID().longValue()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<ProgramAuthorisationData> search(
    final IntakeProgramApplication intakeProgramApplication) {

    // Works like the application-case search but is keyed on the program application's ID instead.
    return newList(adapter.searchByProgramID(
      intakeProgramApplication.getID().longValue()));
  }

}

/*
 * Provides one shared data access object for program reopening records, delegating storage to a
 * generated adapter and wrapping the rows it returns as entities.
 */
package norvora.commonintake.impl;

import com.google.inject.Singleton;

import norvora.commonintake.entity.impl.ProgramReopenInfoAdapter;
import norvora.commonintake.entity.struct.ProgramReopenInfoDtls;
import norvora.util.persistence.StandardDAOImpl;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

@Singleton
class ProgramReopenInfoDAOImpl extends StandardDAOImpl<ProgramReopenInfo, ProgramReopenInfoDtls>
    implements ProgramReopenInfoDAO {

  /**
   * Static so the constructor can hand it to the superclass; the same adapter also serves the
   * search in listAllReopenings.
   */
  private static ProgramReopenInfoAdapter programReopenInfoAdapter =
    new ProgramReopenInfoAdapter();

  protected ProgramReopenInfoDAOImpl() {
    super(programReopenInfoAdapter, ProgramReopenInfo.class);
  }


  @Override
  public List<ProgramReopenInfo> listAllReopenings(IntakeProgramApplication application) {
    // Searches by the application's ID, so the application passed in must not be null.
    return newList(programReopenInfoAdapter.searchByProgramApplication(application.getID()));
  }

}

/*
 * Declares data access for program reopening records, adding a lookup of every reopening recorded
 * against one program application.
 */
package norvora.commonintake.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Guice binds this interface to ProgramReopenInfoDAOImpl unless another binding is configured.
 */
@ImplementedBy(ProgramReopenInfoDAOImpl.class)
public interface ProgramReopenInfoDAO
  extends StandardDAO<ProgramReopenInfo> {

  /**
   * Returns all reopenings for a program.
   *
   * @param application
   */
  List<ProgramReopenInfo> listAllReopenings(
    IntakeProgramApplication application);

}

/*
 * Declares operations on extra data kept for reopened program applications: insert, keyed read and
 * modify, plus a search by program application. That search is keyed by
 * IntakeProgramApplicationKey from the workspace services intake structs rather than by a key of
 * this package. It comes as a list-returning form and a ReadmultiOperation form.
 */
package norvora.commonintake.entity.intf;

import norvora.commonintake.entity.struct.ProgramReopenInfoDtls;
import norvora.commonintake.entity.struct.ProgramReopenInfoDtlsList;
import norvora.commonintake.entity.struct.ProgramReopenInfoKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 * Entity to store additional information on reopened program application.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ProgramReopenInfo{

  public void insert(ProgramReopenInfoDtls dtls) throws AppException,
    InformationalException;

  public ProgramReopenInfoDtls read(ProgramReopenInfoKey key)
    throws AppException, InformationalException;

  public ProgramReopenInfoDtls read(ProgramReopenInfoKey key, boolean lock)
    throws AppException, InformationalException;

  public ProgramReopenInfoDtls read(NotFoundIndicator nfi,
    ProgramReopenInfoKey key) throws AppException, InformationalException;

  /**
   * Combines both variants: a NotFoundIndicator before the key and a lock flag after it.
   */
  public ProgramReopenInfoDtls read(NotFoundIndicator nfi,
    ProgramReopenInfoKey key, boolean lock) throws AppException,
    InformationalException;

  public void modify(ProgramReopenInfoKey key, ProgramReopenInfoDtls dtls)
    throws AppException, InformationalException;

  /**
   * Can return several reopen records for one program application, since the result is a list.
   */
  public ProgramReopenInfoDtlsList searchByProgramApplication(
    IntakeProgramApplicationKey key) throws AppException,
    InformationalException;

  public void searchByProgramApplication(
    IntakeProgramApplicationKey key,
    ReadmultiOperation<ProgramReopenInfoDtls> operation) throws AppException,
    InformationalException;

}

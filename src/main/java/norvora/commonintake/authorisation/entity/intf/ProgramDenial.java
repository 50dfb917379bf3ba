package norvora.commonintake.authorisation.entity.intf;

import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtls;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialDtlsList;
import norvora.commonintake.authorisation.entity.struct.ProgramDenialKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.intake.struct.IntakeProgramApplicationKey;

/**
 * Various temporary data stores, modelled as entities, are held until an
 * application is saved. Some values contain links to external systems and the
 * stores hold the relationship in a generic form.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ProgramDenial {

  /**
   * Inserts a new ProgramDenial.
   *
   * @param dtls Details of ProgramDenial to be created.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public void insert(ProgramDenialDtls dtls)
    throws AppException, InformationalException;

  /**
   * Modifies the ProgramDenial details with the supplied key value.
   *
   * @param key Identifies the instance to be modified.
   * @param dtls Details of the ProgramDenial to be modified.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public void modify(ProgramDenialKey key, ProgramDenialDtls dtls)
    throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramDenial.
   *
   * @param key Identifies the instance of the ProgramDenialDtls to be read.
   * @return The ProgramDenial details.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public ProgramDenialDtls read(ProgramDenialKey key)
    throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramDenial.
   *
   * @param key Identifies the instance of the ProgramDenialDtls to be read.
   * @param forUpdate Indicates whether a lock should be acquired on the record.
   * @return The ProgramDenial details.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public ProgramDenialDtls read(ProgramDenialKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramDenial.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the ProgramDenialDtls to be read.
   * @return The ProgramDenial details.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public ProgramDenialDtls read(NotFoundIndicator notFoundIndicator,
    ProgramDenialKey key) throws AppException, InformationalException;

  /**
   * Reads the details of a ProgramDenial.
   *
   * @param notFoundIndicator Indicates if the record does not exist.
   * @param key Identifies the instance of the ProgramDenialDtls to be read.
   * @param forUpdate Indicates whether a lock should be acquired on the record.
   * @return The ProgramDenial details.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public ProgramDenialDtls read(NotFoundIndicator notFoundIndicator,
    ProgramDenialKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Searches for a ProgramDenial by searching on IntakeProgramApplication key.
   *
   * @param key - Identifies the intake program application.
   * @return - List of denial details associated with that program application.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public ProgramDenialDtlsList
    searchByIntakeProgramApplication(IntakeProgramApplicationKey key)
      throws AppException, InformationalException;

  /**
   * Searches for a ProgramDenial by searching on IntakeProgramApplication key.
   *
   * @param key - Identifies the intake program application.
   * @param readmultiOperation - the operation which will be performed on
   *                             each retrieved record.
   * @throws AppException Generic Application Exception
   * @throws InformationalException Generic Informational Exception
   *
   */
  public void
    searchByIntakeProgramApplication(IntakeProgramApplicationKey key,
      ReadmultiOperation<ProgramDenialDtls> readmultiOperation)
      throws AppException, InformationalException;
}

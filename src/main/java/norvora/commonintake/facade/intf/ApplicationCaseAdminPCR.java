package norvora.commonintake.facade.intf;

import norvora.commonintake.facade.struct.FormatPCRConfiguration;
import norvora.commonintake.facade.struct.PCRConfiguration;
import norvora.commonintake.facade.struct.PCRWorkflowList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *
 * Interface for use with create/edit/view page for Application Case Admin
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface ApplicationCaseAdminPCR {

  /**
   * Formats the specified identifier and type according to a specific
   * configuration.
   *
   * @param formatPCRConfiguration details used to generate the unique PCR
   * identifier
   *
   * @return object represents a PCR configuration
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  PCRConfiguration formatIdentifierAndType (FormatPCRConfiguration formatPCRConfiguration)
    throws AppException, InformationalException;

  /**
   * Returns a list of all the available PCR Workflows.
   *
   * @return list of PCR workflows
   *
   * @throws AppException
   *           Generic exception
   * @throws InformationalException
   *           Generic exception
   */
  PCRWorkflowList listPCRWorkflows ()
    throws AppException, InformationalException;

}

package norvora.commonintake.workflow.intf;

import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Helper class for consolidated logic written in workflows.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface CIWorkflowHelper {

  /**
   * Final changes for an application case after it is resubmitted to
   * RESOLUTION.
   *
   * @param applicationCaseKey The ID of the application case being resubmitted.
   * @throws AppException
   * @throws InformationalException
   */
  public void postResubmitApplication(
    ApplicationCaseKey applicationCaseKey)
    throws AppException, InformationalException;
}

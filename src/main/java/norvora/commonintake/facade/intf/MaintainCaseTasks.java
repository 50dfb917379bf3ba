package norvora.commonintake.facade.intf;

import norvora.commonintake.facade.struct.TaskDetailsList;
import norvora.core.sl.struct.CaseIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/*
 * This facade provides operations which return information on the tasks linked
 * to a case.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface MaintainCaseTasks {

  /**
   * Returns a list of tasks that are linked to the case.
   *
   * @param caseSearchKey
   *          the key containing the case identifier
   *
   * @return TaskDetailsList a TaskDetails list of tasks
   *
   * @throws AppException
   *           application exception
   * @throws InformationalException
   *           informational exception
   */
  public TaskDetailsList listTasksByCaseID(CaseIDKey caseSearchKey)
      throws AppException, InformationalException;

}

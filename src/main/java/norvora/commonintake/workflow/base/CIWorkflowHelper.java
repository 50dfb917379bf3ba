package norvora.commonintake.workflow.base;

/**
 * Helper class for consolidated logic written in workflows.
 *
 */
public abstract class CIWorkflowHelper
  implements norvora.commonintake.workflow.intf.CIWorkflowHelper {
}

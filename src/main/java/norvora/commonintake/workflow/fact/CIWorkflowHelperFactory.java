package norvora.commonintake.workflow.fact;

import norvora.commonintake.workflow.impl.CIWorkflowHelper;
import norvora.util.internal.ProcessFactory;

/**
 * Type fact for {@link norvora.commonintake.workflow.intf.CIWorkflowHelper}
 * interface
 *
 */
public final class CIWorkflowHelperFactory
  extends CIWorkflowHelper {

  // ___________________________________________________________________________
  /**
   * Hidden constructor
   */
  private CIWorkflowHelperFactory() {

    // do nothing - has no state
  }

  // ___________________________________________________________________________
  /**
   * Obtains an instance of the interface.
   *
   * @return A working instance of the implementation of the interface.
   */
  public static norvora.commonintake.workflow.intf.CIWorkflowHelper newInstance() {

    // The factory extends the implementation class, so a factory object carries the real
    // behaviour. Only when ProcessFactory has no instance for the interface is a new one handed to
    // useInstance, and that result is returned.
    norvora.commonintake.workflow.intf.CIWorkflowHelper result =
      (norvora.commonintake.workflow.intf.CIWorkflowHelper) ProcessFactory
        .getInstance(
          norvora.commonintake.workflow.intf.CIWorkflowHelper.class);

    if (result == null) {

      result = (norvora.commonintake.workflow.intf.CIWorkflowHelper) ProcessFactory
        .useInstance(new CIWorkflowHelperFactory());

    }
    return result;
  }

}

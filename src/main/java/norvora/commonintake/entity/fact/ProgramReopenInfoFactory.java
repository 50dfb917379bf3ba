/*
 * Obtains a ProgramReopenInfo implementation by looking it up in ProcessFactory by interface class
 * and, if absent, supplying a new instance of this factory, whose behavior comes from the base
 * ProgramReopenInfo class.
 */
package norvora.commonintake.entity.fact;

import norvora.commonintake.entity.base.ProgramReopenInfo;
import norvora.util.internal.ProcessFactory;

/**
 * ProgramReopenInfo factory class.
 *
 */
public final class ProgramReopenInfoFactory extends ProgramReopenInfo {

  // ___________________________________________________________________________
  /**
   * Default constructor.
   */
  private ProgramReopenInfoFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of ProgramReopenInfo.
   *
   * @return A new instance of ProgramReopenInfo.
   */
  public static norvora.commonintake.entity.intf.ProgramReopenInfo newInstance() {

    norvora.commonintake.entity.intf.ProgramReopenInfo result =
      (norvora.commonintake.entity.intf.ProgramReopenInfo) ProcessFactory
        .getInstance(norvora.commonintake.entity.intf.ProgramReopenInfo.class);

    // Only a null lookup creates a fallback object, and the private constructor keeps that
    // creation inside this method.
    if (result == null) {
      result = (norvora.commonintake.entity.intf.ProgramReopenInfo) ProcessFactory
        .useInstance(new ProgramReopenInfoFactory());
    }

    return result;
  }

}

package norvora.commonintake.authorisation.entity.fact;

import norvora.commonintake.authorisation.entity.base.ProgramDenial;
import norvora.util.internal.ProcessFactory;

/**
 * Factory class for getting Entity implementation instance.
 */

public final class ProgramDenialFactory extends ProgramDenial
{
  /**
   * Private, so instances come only from newInstance via ProcessFactory registration.
   */
  private ProgramDenialFactory() {
  }

  /**
   * Returns an instance of ProgramDenial, creating and registering
   * one if none is registered yet.
   * 
   * @return Returns an instance of ProgramDenial. 
   */
  public static norvora.commonintake.authorisation.entity.intf.ProgramDenial newInstance() {
    norvora.commonintake.authorisation.entity.intf.ProgramDenial result = (norvora.commonintake.authorisation.entity.intf.ProgramDenial) ProcessFactory.getInstance(norvora.commonintake.authorisation.entity.intf.ProgramDenial.class);
    
    // Null from getInstance means nothing is registered yet. Only then is a new factory built and
    // given to useInstance, whose cast result is returned.
    if (result == null) {
      result = (norvora.commonintake.authorisation.entity.intf.ProgramDenial) ProcessFactory.useInstance(new ProgramDenialFactory());
    }
    
    return result;
  }
}

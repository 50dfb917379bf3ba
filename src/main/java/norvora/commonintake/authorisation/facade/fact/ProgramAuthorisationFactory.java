/*
 * Supplies the program authorisation facade. newInstance first asks ProcessFactory for an object
 * keyed by the interface class. On null, it constructs this final subclass through its private
 * constructor and hands it to ProcessFactory.useInstance. Callers only ever see the interface
 * type.
 */
package norvora.commonintake.authorisation.facade.fact;

import norvora.commonintake.authorisation.facade.impl.ProgramAuthorisation;
import norvora.util.internal.ProcessFactory;

public final class ProgramAuthorisationFactory extends ProgramAuthorisation {

  // ___________________________________________________________________________
  /**
   * Constructor for the class.
   */
  private ProgramAuthorisationFactory() {
    super();

  }

  // ___________________________________________________________________________
  /**
   * Creates an instance of the class.
   *
   * @return The registered instance, or a new one if none is registered.
   */
  public static
    norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation
    newInstance() {
    norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation result =

      (norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation) ProcessFactory
        .getInstance(norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation.class);

    if (result == null) {

      // Whatever useInstance returns is cast and returned in place of the new factory object.
      result = (norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation) ProcessFactory
        .useInstance(new ProgramAuthorisationFactory());
    }

    return result;
  }
}

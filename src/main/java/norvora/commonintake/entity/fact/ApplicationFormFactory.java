/*
 * Provides the ApplicationForm implementation, returning the object ProcessFactory gives for the
 * interface class or, when there is none, the cast result of passing a new instance of this
 * base-entity subclass to useInstance.
 */
package norvora.commonintake.entity.fact;

import norvora.commonintake.entity.base.ApplicationForm;
import norvora.util.internal.ProcessFactory;

/**
 * ApplicationForm factory class.
 *
 */
public final class ApplicationFormFactory extends ApplicationForm {

  // ___________________________________________________________________________
  /**
   * Default constructor.
   */
  private ApplicationFormFactory() {

  }

  // ___________________________________________________________________________
  /**
   * Returns a new instance of ApplicationForm.
   *
   * @return A new instance of ApplicationForm.
   */
  public static norvora.commonintake.entity.intf.ApplicationForm newInstance() {

    // Both branches cast to the interface type, so a returned object that does not implement
    // ApplicationForm fails here with a ClassCastException.
    norvora.commonintake.entity.intf.ApplicationForm result =
      (norvora.commonintake.entity.intf.ApplicationForm) ProcessFactory
        .getInstance(norvora.commonintake.entity.intf.ApplicationForm.class);

    if (result == null) {
      result = (norvora.commonintake.entity.intf.ApplicationForm) ProcessFactory
        .useInstance(new ApplicationFormFactory());
    }

    return result;
  }

}

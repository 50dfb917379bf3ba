/*
 * Checks the start's injector wiring for each facade named in kFacades. The test derives each
 * factory class name, calls its static newInstance reflectively, and then walks the instance's
 * class hierarchy. It asserts that every field marked @Inject holds a value. A second test checks
 * that readDetailsForCreate returns details on a fresh database.
 */
package norvora.commonintake;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.inject.Inject;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import norvora.commonintake.facade.struct.ApplicationCaseAdminCreateDetails;

/** The injector that the start builds reaches every facade, with its injected parts. */
class FacadeWiringTest extends HostTestSupport {

  private static final String[] kFacades = {"ApplicationCaseAdmin", "ApplicationCaseAdminPCR",
    "ApplicationCase", "ApplicationForm", "ApplicationCaseCheckEligibility",
    "ApplicationCaseProgram", "ApplicationCaseTimer", "ApplicationCasePCR",
    "ApplicationCaseAppeal", "MaintainCaseTasks", "authorisation.ProgramAuthorisation",
    "authorisation.ApplicationAuthorisation"};

  @Test
  void everyFacadeComesFromItsFactoryWithItsInjectedFields() throws Exception {
    for (final String facade : kFacades) {
      // A dotted name goes under the authorisation package, so
      // "authorisation.ProgramAuthorisation" maps to
      // norvora.commonintake.authorisation.facade.fact.ProgramAuthorisationFactory. For an
      // undotted name, indexOf returns -1 and substring(0) keeps the whole name.
      final String area = facade.contains(".") ? "authorisation." : "";
      final String name = facade.substring(facade.indexOf('.') + 1);
      final Object instance = Class.forName("norvora.commonintake." + area + "facade.fact." + name
        + "Factory").getMethod("newInstance").invoke(null);
      // getDeclaredFields returns only a class's own fields, so the loop climbs to every
      // superclass below Object.
      for (Class<?> type = instance.getClass(); type != Object.class;
        type = type.getSuperclass()) {
        for (final Field field : type.getDeclaredFields()) {
          if (field.isAnnotationPresent(Inject.class)) {
            // Injected fields may be private, so they are made accessible before they are read.
            field.setAccessible(true);
            assertNotNull(field.get(instance), facade + "." + field.getName());
          }
        }
      }
    }
  }

  @Test
  void startRunsReadDetailsForCreateOnAFreshDatabase() throws Exception {
    assertNotNull((ApplicationCaseAdminCreateDetails) call("ApplicationCaseAdmin",
      "readDetailsForCreate"));
  }
}

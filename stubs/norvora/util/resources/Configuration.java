// Stands in for the platform's Configuration: application settings, read from Java system properties, else the platform's shipped value.
package norvora.util.resources;

import java.util.Map;

import norvora.core.impl.EnvVars;

public final class Configuration {

  /** The values that the platform ships for settings that its installation always defines. */
  private static final Map<String, String> kShippedValues =
    Map.of(EnvVars.ENV_TIMER_WORKFLOW_START_TIME, "09:00", EnvVars.ENV_MYCASEAUDITS_MAX, "10",
      EnvVars.ENV_EDIT_PROGRAM_WITHDRAWAL_URI, "CommonIntake_modifyProgramWithdrawal",
      EnvVars.ENV_EDIT_PROGRAM_ONLINE_WITHDRAWAL_URI, "CommonIntake_modifyProgramOnlineWithdrawal",
      EnvVars.ENV_DEFAULT_ELIGIBILITY_RULES_DROPDOWN_URI,
      "CommonIntake_viewCheckEligibilityDisplayRules");

  /** The most rows that a search returns into a list, unless the setting says otherwise. */
  private static final int kDefaultReadMultiMax = 5000;

  private Configuration() {
  }

  public static String getProperty(final String name) {
    return System.getProperty(name, kShippedValues.get(name));
  }

  public static boolean getBooleanProperty(final String name, final boolean defaultValue) {
    final String value = getProperty(name);
    return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
  }

  /** A setting of true or false; an absent setting is false. */
  public static boolean getBooleanProperty(final String name) {
    return getBooleanProperty(name, false);
  }

  public static int getReadMultiMax() {
    final String value = getProperty("norvora.db.readmultimax");
    return value == null ? kDefaultReadMultiMax : Integer.parseInt(value.trim());
  }
}

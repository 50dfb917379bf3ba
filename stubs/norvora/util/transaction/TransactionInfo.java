// Stands in for the platform's TransactionInfo: what belongs to the current call: its user, locale, date, informational manager and facade-scope values.
package norvora.util.transaction;

import java.util.HashMap;
import java.util.Map;

import norvora.util.exception.InformationalManager;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

public final class TransactionInfo {

  /** The user of every call, unless the setting norvora.user names another. */
  private static final String kDefaultUser = "caseworker";

  private static final ThreadLocal<InformationalManager> informationalManager =
    ThreadLocal.withInitial(InformationalManager::new);

  private static final ThreadLocal<Map<String, Object>> facadeScope =
    ThreadLocal.withInitial(HashMap::new);

  private TransactionInfo() {
  }

  /** Starts a new call: no gathered messages and no facade-scope values. */
  public static void begin() {
    informationalManager.remove();
    facadeScope.remove();
  }

  public static InformationalManager getInformationalManager() {
    return informationalManager.get();
  }

  public static String getProgramUser() {
    final String user = Configuration.getProperty("norvora.user");
    return user == null ? kDefaultUser : user;
  }

  /** The calls run in one language. */
  public static String getProgramLocale() {
    return "en";
  }

  public static Date getSystemDate() {
    return Date.getCurrentDate();
  }

  public static DateTime getSystemDateTime() {
    return DateTime.getCurrentDateTime();
  }

  public static Object getFacadeScopeObject(final String name) {
    return facadeScope.get().get(name);
  }

  public static void setFacadeScopeObject(final String name, final Object value) {
    facadeScope.get().put(name, value);
  }
}

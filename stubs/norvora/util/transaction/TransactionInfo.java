// Stands in for the platform's TransactionInfo: what belongs to the current call: its user, locale, date, informational manager, facade-scope values and the work done as it ends.
package norvora.util.transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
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

  private static final ThreadLocal<List<CallEndWork>> callEndWork =
    ThreadLocal.withInitial(ArrayList::new);

  /** Work that the platform does once the call's own operation has returned. */
  public interface CallEndWork {
    void run() throws AppException, InformationalException;
  }

  private TransactionInfo() {
  }

  /** Starts a new call: no gathered messages, no facade-scope values and no work for its end. */
  public static void begin() {
    informationalManager.remove();
    facadeScope.remove();
    callEndWork.remove();
  }

  /** Defers work (such as a started workflow's first activity) to the end of the call. */
  public static void atCallEnd(final CallEndWork work) {
    callEndWork.get().add(work);
  }

  /** Ends the call's operation: runs the deferred work in order, with any work it defers. */
  public static void end() throws AppException, InformationalException {
    final List<CallEndWork> work = callEndWork.get();
    for (int i = 0; i < work.size(); i++) {
      work.get(i).run();
    }
    work.clear();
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

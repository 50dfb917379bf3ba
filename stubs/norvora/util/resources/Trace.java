// Stands in for the platform's Trace: the trace level of the run (setting norvora.trace.level: 0 off, 1 on, 2 verbose) and its logger.
package norvora.util.resources;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public final class Trace {

  public static final int kTraceOn = 1;

  public static final int kTraceVerbose = 2;

  public static final Logger kTopLevelLogger = Logger.getLogger("norvora");

  private Trace() {
  }

  /** Whether the run traces at this level or more. */
  public static boolean atLeast(final int level) {
    final String setting = Configuration.getProperty("norvora.trace.level");
    return setting != null && Integer.parseInt(setting.trim()) >= level;
  }

  public static String exceptionStackTraceAsString(final Throwable error) {
    final StringWriter text = new StringWriter();
    error.printStackTrace(new PrintWriter(text));
    return text.toString();
  }
}

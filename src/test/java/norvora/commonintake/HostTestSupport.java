package norvora.commonintake;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeEach;

import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.internal.Launcher;
import norvora.util.transaction.TransactionInfo;

/**
 * Runs each test on a new in-memory database, seeded as the start seeds a new database, with the
 * injector that the start builds.
 */
public abstract class HostTestSupport {

  private static final AtomicInteger databases = new AtomicInteger();

  @BeforeEach
  void newDatabase() {
    DataAccessFactory.close();
    System.setProperty("norvora.db.url",
      "jdbc:h2:mem:host" + databases.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
    TransactionInfo.begin();
  }

  /** Runs one operation as the start runs a command: a new call, its arguments by name. */
  protected static Object call(final String entry, final String operation, final String... pairs)
    throws Exception {
    final Map<String, String> arguments = new java.util.LinkedHashMap<>();
    for (final String pair : pairs) {
      final int equals = pair.indexOf('=');
      arguments.put(pair.substring(0, equals), pair.substring(equals + 1));
    }
    return Launcher.call(entry, operation, arguments);
  }
}

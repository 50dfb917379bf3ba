// Stands in for the platform's DataAccessFactory: builds the data access of each entity operation, on the embedded H2 database that it opens.
package norvora.util.dataaccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import norvora.util.exception.DatabaseException;
import norvora.util.resources.Configuration;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

public final class DataAccessFactory {

  /** The database, unless the setting norvora.db.url names another. */
  private static final String kDefaultURL = "jdbc:h2:mem:norvora;DB_CLOSE_DELAY=-1";

  private static final Pattern kIdentifier = Pattern.compile("[A-Za-z_]\\w*");

  private static Connection connection;

  /** The URL that the connection was opened on. */
  private static String openedURL;

  /** The columns of the tables that this run has read them of, by upper-case table name. */
  private static final Map<String, Set<String>> tableColumns = new HashMap<>();

  /** The tables made or checked in this run, each with the struct it was checked against. */
  private static final Set<String> checkedTables = new HashSet<>();

  /** Every struct named <Entity>Dtls on the class path, by upper-case entity name. */
  private static Map<String, String> entityStructs;

  private DataAccessFactory() {
  }

  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }

  /** The variant of a statement given for several databases: H2 takes the first. */
  public static int getIndexOfSQLString() {
    return 0;
  }

  /**
   * The one connection of this run, opened on first use. A new database (one without the key
   * server table) gets the platform's reference data from the seed file first.
   */
  static synchronized Connection getConnection() {
    if (connection == null) {
      final String url = Configuration.getProperty("norvora.db.url");
      try {
        openedURL = url == null ? kDefaultURL : url;
        connection = DriverManager.getConnection(openedURL, "sa", "");
        connection.setAutoCommit(false);
        try (ResultSet tables = connection.getMetaData().getTables(null, null, "KEYSERVER",
          null)) {
          if (!tables.next()) {
            changeTables("CREATE TABLE KEYSERVER"
              + " (KEYSETNAME VARCHAR(100) PRIMARY KEY, NEXTID BIGINT NOT NULL)");
            // Every entity's table is made now, so that no call changes the schema (which would
            // commit its work so far) while it runs.
            for (final String structName : entityStructs().values()) {
              final Class<?> dtlsClass = Class.forName(structName);
              final String simple = dtlsClass.getSimpleName();
              ensureTable(simple.substring(0, simple.length() - 4), dtlsClass);
            }
            loadSeed();
            connection.commit();
          }
        }
      } catch (final SQLException | IOException | ClassNotFoundException e) {
        throw new DatabaseException(e);
      }
    }
    return connection;
  }

  /**
   * Inserts each row of the seed file seed.tsv: an entity name, then field=value pairs, separated
   * by tabs. Dates are yyyyMMdd and date-times yyyyMMddTHHmmss.
   */
  private static void loadSeed() throws IOException {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
      DataAccessFactory.class.getResourceAsStream("/seed.tsv"), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        final String[] columns = line.split("\t");
        try {
          final Class<?> dtlsClass = Class.forName(entityStructs().get(columns[0].toUpperCase()));
          final Object row = dtlsClass.getConstructor().newInstance();
          for (int i = 1; i < columns.length; i++) {
            final int equals = columns[i].indexOf('=');
            final Field field = dtlsClass.getField(columns[i].substring(0, equals));
            field.set(row, seedValue(field.getType(), columns[i].substring(equals + 1)));
          }
          newInstance(new DatabaseMetaData(DataAccess.kNoResultClass, dtlsClass,
            DataAccess.kNoArg2Class, "insert", columns[0], "insert", false, null, false, false))
              .execute(null, row);
        } catch (final ReflectiveOperationException | NullPointerException
          | norvora.util.exception.AppException e) {
          throw new DatabaseException("Seed line: " + line + ": " + e);
        }
      }
    }
  }

  private static Object seedValue(final Class<?> type, final String text) {
    if (type == long.class) {
      return Long.parseLong(text);
    } else if (type == int.class) {
      return Integer.parseInt(text);
    } else if (type == boolean.class) {
      return Boolean.parseBoolean(text);
    } else if (type == Date.class) {
      return Date.getDate(text);
    } else if (type == DateTime.class) {
      return DateTime.getDateTime(text);
    }
    return text;
  }

  /** Makes the changes of the current call last. */
  public static synchronized void commit() {
    if (connection != null) {
      try {
        connection.commit();
      } catch (final SQLException e) {
        throw new DatabaseException(e);
      }
    }
  }

  /** Undoes the changes of the current call. */
  public static synchronized void rollback() {
    if (connection != null) {
      try {
        connection.rollback();
      } catch (final SQLException e) {
        throw new DatabaseException(e);
      }
    }
  }

  /** Marks the changes of the current call so far, so that the later ones can be undone alone. */
  public static synchronized Savepoint setSavepoint() {
    try {
      return getConnection().setSavepoint();
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
  }

  /** Undoes the changes of the current call since the savepoint. */
  public static synchronized void rollback(final Savepoint savepoint) {
    try {
      connection.rollback(savepoint);
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
  }

  /** Closes the connection, so that the next use opens the database again. */
  public static synchronized void close() {
    if (connection != null) {
      try {
        connection.close();
      } catch (final SQLException e) {
        throw new DatabaseException(e);
      } finally {
        connection = null;
        checkedTables.clear();
        tableColumns.clear();
      }
    }
  }

  /** The next number of a key set, from the one key server table. */
  public static synchronized long getNextID(final String keySetName) {
    final Connection db = getConnection();
    try {
      try (PreparedStatement update = db.prepareStatement(
        "UPDATE KEYSERVER SET NEXTID = NEXTID + 1 WHERE KEYSETNAME = ?")) {
        update.setString(1, keySetName);
        if (update.executeUpdate() == 0) {
          try (PreparedStatement insert = db.prepareStatement(
            "INSERT INTO KEYSERVER (KEYSETNAME, NEXTID) VALUES (?, 1001)")) {
            insert.setString(1, keySetName);
            insert.executeUpdate();
          }
        }
      }
      try (PreparedStatement read = db.prepareStatement(
        "SELECT NEXTID FROM KEYSERVER WHERE KEYSETNAME = ?")) {
        read.setString(1, keySetName);
        try (ResultSet row = read.executeQuery()) {
          row.next();
          return row.getLong(1);
        }
      }
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
  }

  /** Moves a key set past a key that an insert has taken with its own key. */
  static synchronized void takeID(final String keySetName, final long id) {
    final Connection db = getConnection();
    try (PreparedStatement update = db.prepareStatement(
      "UPDATE KEYSERVER SET NEXTID = GREATEST(NEXTID, ?) WHERE KEYSETNAME = ?")) {
      update.setLong(1, id);
      update.setString(2, keySetName);
      if (update.executeUpdate() == 0) {
        try (PreparedStatement insert = db.prepareStatement(
          "INSERT INTO KEYSERVER (KEYSETNAME, NEXTID) VALUES (?, GREATEST(?, 1000))")) {
          insert.setString(1, keySetName);
          insert.setLong(2, id);
          insert.executeUpdate();
        }
      }
    } catch (final SQLException e) {
      throw new DatabaseException(e);
    }
  }

  /** The public instance fields of a struct, in the order the class declares them. */
  static List<Field> structFields(final Class<?> structClass) {
    final List<Field> result = new ArrayList<>();
    for (final Field field : structClass.getFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && columnType(field.getType()) != null) {
        result.add(field);
      }
    }
    return result;
  }

  /** The H2 column type of a field type, or null for a field that is not stored. */
  static String columnType(final Class<?> type) {
    if (type == long.class || type == Long.class) {
      return "BIGINT";
    } else if (type == int.class || type == Integer.class || type == short.class) {
      return "INTEGER";
    } else if (type == boolean.class || type == Boolean.class) {
      return "BOOLEAN";
    } else if (type == double.class || type == float.class) {
      return "DOUBLE PRECISION";
    } else if (type == String.class) {
      return "VARCHAR(1000000)";
    } else if (type == Date.class) {
      return "DATE";
    } else if (type == DateTime.class) {
      return "TIMESTAMP";
    } else if (type == Blob.class) {
      return "BLOB";
    }
    return null;
  }

  /**
   * Makes the entity's table, or adds the columns that its struct has gained, the first time this
   * run uses it.
   */
  /** The columns of an entity's table, upper case; none when it has no table yet. */
  static synchronized Set<String> columns(final String entityName) {
    final String table = entityName.toUpperCase();
    Set<String> columns = tableColumns.get(table);
    if (columns == null) {
      columns = new HashSet<>();
      try (ResultSet known = getConnection().getMetaData().getColumns(null, "PUBLIC", table,
        null)) {
        while (known.next()) {
          columns.add(known.getString("COLUMN_NAME"));
        }
      } catch (final SQLException e) {
        throw new DatabaseException(e);
      }
      if (!columns.isEmpty()) {
        tableColumns.put(table, columns);
      }
    }
    return columns;
  }

  static synchronized void ensureTable(final String entityName, final Class<?> dtlsClass) {
    final String table = entityName.toUpperCase();
    // Opened first: a new database's seed rows make their own tables through this method.
    getConnection();
    if (dtlsClass == null || !checkedTables.add(table + " " + dtlsClass.getName())) {
      return;
    }
    try {
      final Set<String> columns = columns(table);
      tableColumns.remove(table);
      final List<String> changes = new ArrayList<>();
      final StringBuilder create =
        new StringBuilder("CREATE TABLE \"" + table + "\" (\"$ROW\" IDENTITY");
      for (final Field field : structFields(dtlsClass)) {
        final String column = "\"" + field.getName().toUpperCase() + "\" "
          + columnType(field.getType());
        create.append(", ").append(column);
        if (!columns.isEmpty() && !columns.contains(field.getName().toUpperCase())) {
          changes.add("ALTER TABLE \"" + table + "\" ADD COLUMN IF NOT EXISTS " + column);
        }
      }
      if (columns.isEmpty()) {
        changes.add(create.append(')').toString());
      }
      changeTables(changes.toArray(new String[0]));
    } catch (final SQLException e) {
      checkedTables.remove(table + " " + dtlsClass.getName());
      throw new DatabaseException(e);
    }
  }

  /**
   * Runs statements that change tables on a connection of their own: on the call's connection they
   * would commit the call's changes so far, which its failure must undo.
   */
  private static void changeTables(final String... statements) throws SQLException {
    if (statements.length > 0) {
      try (Connection apart = DriverManager.getConnection(openedURL, "sa", "");
        Statement statement = apart.createStatement()) {
        for (final String sql : statements) {
          statement.execute(sql);
        }
      }
    }
  }

  /** Makes the tables of every entity that a given statement names. */
  static void ensureTablesOf(final String sql) {
    final Matcher matcher = kIdentifier.matcher(sql);
    while (matcher.find()) {
      final String structName = entityStructs().get(matcher.group().toUpperCase());
      if (structName != null) {
        try {
          final Class<?> dtlsClass = Class.forName(structName);
          final String simple = dtlsClass.getSimpleName();
          ensureTable(simple.substring(0, simple.length() - 4), dtlsClass);
        } catch (final ClassNotFoundException e) {
          throw new DatabaseException(e);
        }
      }
    }
  }

  private static synchronized Map<String, String> entityStructs() {
    if (entityStructs == null) {
      entityStructs = new HashMap<>();
      try {
        final Enumeration<URL> roots =
          DataAccessFactory.class.getClassLoader().getResources("norvora/");
        while (roots.hasMoreElements()) {
          for (final String name : classNames(roots.nextElement())) {
            final Matcher matcher = Pattern.compile(".*\\.struct\\.(\\w+)Dtls").matcher(name);
            if (matcher.matches()) {
              entityStructs.merge(matcher.group(1).toUpperCase(), name,
                (known, other) -> storedFieldCount(known) >= storedFieldCount(other) ? known
                  : other);
            }
          }
        }
      } catch (final IOException | URISyntaxException e) {
        throw new DatabaseException(e);
      }
    }
    return entityStructs;
  }

  private static int storedFieldCount(final String className) {
    try {
      return structFields(Class.forName(className)).size();
    } catch (final ClassNotFoundException e) {
      throw new DatabaseException(e);
    }
  }

  /** The names of the classes under a norvora/ folder of the class path, in a folder or a jar. */
  private static List<String> classNames(final URL root) throws IOException, URISyntaxException {
    final List<String> names = new ArrayList<>();
    if ("jar".equals(root.getProtocol())) {
      final Enumeration<JarEntry> entries =
        ((JarURLConnection) root.openConnection()).getJarFile().entries();
      while (entries.hasMoreElements()) {
        final String entry = entries.nextElement().getName();
        if (entry.startsWith("norvora/") && entry.endsWith(".class")) {
          names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
      }
    } else {
      final Path base = Paths.get(root.toURI()).getParent();
      try (Stream<Path> files = Files.walk(base.resolve("norvora"))) {
        files.filter(path -> path.toString().endsWith(".class")).forEach(path -> {
          final String relative = base.relativize(path).toString();
          names.add(relative.substring(0, relative.length() - 6).replace(File.separatorChar, '.'));
        });
      }
    }
    return names;
  }
}

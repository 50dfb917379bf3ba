// Stands in for the host (the platform's application server): opens the database, builds the injector and runs one call to the module per command, printing what it returns.
package norvora.util.internal;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.tab.impl.MenuState;
import norvora.util.tab.impl.NavigationState;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTableItemIdentifier;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;

import org.w3c.dom.Document;

/**
 * Usage: {@code <Interface>.<operation> [field=value ...]}. The interface is a facade, or another
 * entry of the module that the host calls (a workflow activity, deferred process, listener, hook
 * or loader, by its simple class name). Each pair fills a field of the operation's struct
 * argument (nested fields with dots), or an argument of its own name (an entity argument takes
 * the entity's ID, a business object identifier type:key, a code table entry its code, a list or
 * a navigation or menu state a comma list, a document the XML file it is read from). A map takes
 * the pairs that name no other argument; a document that no pair names is a new empty one, for
 * the entry's output. The database is the file that the setting norvora.db.file names (default
 * norvora-data/norvora), unless norvora.db.url names another.
 */
public final class Launcher {

  /** Where the host finds the module's entries that are not facades, and its script player. */
  private static final String[] kEntryPackages = {"norvora.commonintake.impl",
    "norvora.commonintake.authorisation.impl", "norvora.commonintake.workflow.impl",
    "norvora.commonintake.intake.impl", "norvora.commonintake.nav.impl",
    "norvora.commonintake.tab.impl", "norvora.commonintake.pods.impl",
    "norvora.commonintake.participant.nav.impl", "norvora.commonintake.participant.tab.impl",
    "norvora.commonintake.smartnavigator.impl", "norvora.commonintake.verification.impl",
    "norvora.commonintake.evidencebroker.impl", "norvora.commonintake.appeal.impl",
    "norvora.commonintake.bom.impl", "norvora.casetasks.impl", "norvora.evidence.util.impl",
    "norvora.ieg.impl"};

  private Launcher() {
  }

  public static void main(final String[] args) throws Exception {
    if (args.length == 0 || !args[0].contains(".")
      || Arrays.stream(args, 1, args.length).anyMatch(word -> !word.contains("="))) {
      System.err.println("usage: <Interface>.<operation> [field=value ...]");
      System.exit(2);
    }
    if (Configuration.getProperty("norvora.db.url") == null) {
      final String file = Configuration.getProperty("norvora.db.file");
      System.setProperty("norvora.db.url", "jdbc:h2:file:"
        + new File(file == null ? "norvora-data/norvora" : file).getAbsolutePath());
    }
    final Map<String, String> pairs = new LinkedHashMap<>();
    for (int i = 1; i < args.length; i++) {
      final int equals = args[i].indexOf('=');
      pairs.put(args[i].substring(0, equals), args[i].substring(equals + 1));
    }
    final int dot = args[0].lastIndexOf('.');
    try {
      final Object result = call(args[0].substring(0, dot), args[0].substring(dot + 1), pairs);
      for (final String warning : TransactionInfo.getInformationalManager()
        .obtainInformationalAsString()) {
        System.err.println("warning: " + warning);
      }
      print("", result);
    } catch (final AppException | InformationalException | RuntimeException e) {
      System.err.println(e.getMessage());
      DataAccessFactory.close();
      System.exit(1);
    } finally {
      DataAccessFactory.close();
    }
  }

  /**
   * Runs one operation of an entry in a call of its own, as the host does for a request: its
   * changes last when it succeeds and are undone when it fails.
   */
  public static Object call(final String entryName, final String operation,
    final Map<String, String> pairs) throws AppException, InformationalException {
    TransactionInfo.begin();
    boolean succeeded = false;
    try {
      final Object result = run(entryName, operation, pairs);
      TransactionInfo.end();
      succeeded = true;
      return result;
    } finally {
      if (succeeded) {
        DataAccessFactory.commit();
      } else {
        DataAccessFactory.rollback();
      }
    }
  }

  private static Object run(final String entryName, final String operation,
    final Map<String, String> pairs) throws AppException, InformationalException {
    final Object entry = entry(entryName);
    Method method = null;
    for (final Method candidate : entry.getClass().getMethods()) {
      if (candidate.getName().equals(operation) && !candidate.isBridge()
        && (method == null || candidate.getParameterCount() > method.getParameterCount())) {
        method = candidate;
      }
    }
    if (method == null) {
      throw new IllegalArgumentException(entryName + " has no operation " + operation);
    }
    final Object[] arguments = new Object[method.getParameterCount()];
    Object filled = null;
    for (int i = 0; i < arguments.length; i++) {
      final Parameter parameter = method.getParameters()[i];
      arguments[i] = argument(parameter.getName(), parameter.getType(), pairs,
        method.getParameters());
      if (arguments[i] instanceof Document && !pairs.containsKey(parameter.getName())) {
        filled = arguments[i];
      }
    }
    Object result;
    try {
      // The host calls a hidden implementation class through the interface that it is bound to.
      method.setAccessible(true);
      result = method.invoke(entry, arguments);
      if (result == null && filled != null && ((Document) filled).getDocumentElement() != null) {
        result = filled;
      }
    } catch (final InvocationTargetException e) {
      if (e.getCause() instanceof AppException) {
        throw (AppException) e.getCause();
      } else if (e.getCause() instanceof InformationalException) {
        throw (InformationalException) e.getCause();
      } else if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (final IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return result;
  }

  /** A facade through its factory, or another entry from the injector. */
  private static Object entry(final String name) {
    for (final String factory : new String[] {"norvora.commonintake.facade.fact.",
      "norvora.commonintake.authorisation.facade.fact.",
      "norvora.commonintake.authorisation.fact.", "norvora.commonintake.workflow.fact."}) {
      try {
        return Class.forName(factory + name + "Factory").getMethod("newInstance").invoke(null);
      } catch (final ClassNotFoundException e) {
        // not a factory of this package
      } catch (final ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    for (final String entryPackage : kEntryPackages) {
      try {
        return GuiceWrapper.getInjector().getInstance(Class.forName(entryPackage + "." + name));
      } catch (final ClassNotFoundException e) {
        // not an entry of this package
      }
    }
    throw new IllegalArgumentException("No entry named " + name);
  }

  private static Object argument(final String name, final Class<?> type,
    final Map<String, String> pairs, final Parameter[] parameters) {
    final boolean only = parameters.length == 1;
    if (DeepCloneable.class.isAssignableFrom(type)) {
      final Object struct = newStruct(type);
      for (final Map.Entry<String, String> pair : pairs.entrySet()) {
        final String path = pair.getKey().startsWith(name + ".") && !only
          ? pair.getKey().substring(name.length() + 1) : pair.getKey();
        if (only || pair.getKey().startsWith(name + ".")) {
          fill(struct, path, pair.getValue());
        }
      }
      return struct;
    } else if (type == Map.class) {
      final Map<String, String> others = new LinkedHashMap<>(pairs);
      for (final Parameter parameter : parameters) {
        others.keySet().removeIf(key -> key.equals(parameter.getName())
          || key.startsWith(parameter.getName() + "."));
      }
      return others;
    } else if (type == NavigationState.class || type == MenuState.class) {
      // The page's items: those that its pair lists, else those that the loader may change.
      String ids = pairs.get(name);
      for (final Parameter parameter : parameters) {
        if (ids == null && parameter.getType() == String[].class) {
          ids = pairs.get(parameter.getName());
        }
      }
      final String[] items = ids == null ? new String[0] : ids.split(",");
      return type == MenuState.class ? new MenuState(items) : new NavigationState(items);
    }
    final String text = pairs.get(name);
    if (type == Document.class) {
      try {
        return text == null
          ? DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
          : DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(text));
      } catch (final Exception e) {
        throw new IllegalArgumentException("No XML document " + text + ": " + e.getMessage(), e);
      }
    }
    if (text == null) {
      return type.isPrimitive() ? value(type, "0") : null;
    }
    if (type.isInterface()) {
      try {
        final Class<?> daoType = Class.forName(type.getName() + "DAO");
        return daoType.getMethod("get", Object.class).invoke(
          GuiceWrapper.getInjector().getInstance(daoType), Long.valueOf(text));
      } catch (final ReflectiveOperationException e) {
        throw new IllegalArgumentException("No entity " + type.getSimpleName() + " " + text, e);
      }
    }
    return value(type, text);
  }

  /** Sets the field that a dotted path names in a struct. */
  private static void fill(final Object struct, final String path, final String text) {
    try {
      final int dot = path.indexOf('.');
      final Field field = struct.getClass().getField(dot < 0 ? path : path.substring(0, dot));
      if (dot < 0) {
        field.set(struct, value(field.getType(), text));
      } else {
        fill(field.get(struct), path.substring(dot + 1), text);
      }
    } catch (final NoSuchFieldException e) {
      throw new IllegalArgumentException(struct.getClass().getSimpleName() + " has no field "
        + path);
    } catch (final IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object value(final Class<?> type, final String text) {
    if (type == long.class || type == Long.class) {
      return Long.parseLong(text);
    } else if (type == int.class || type == Integer.class) {
      return Integer.parseInt(text);
    } else if (type == boolean.class || type == Boolean.class) {
      return Boolean.parseBoolean(text);
    } else if (type == double.class) {
      return Double.parseDouble(text);
    } else if (type == Date.class) {
      return Date.getDate(text);
    } else if (type == DateTime.class) {
      return DateTime.getDateTime(text);
    } else if (type == String[].class) {
      return text.split(",");
    } else if (type == BusinessObjectIdentifier.class) {
      final int colon = text.indexOf(':');
      return BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        text.substring(0, colon), text.substring(colon + 1));
    } else if (CodeTableItemIdentifier.class.isAssignableFrom(type)) {
      try {
        return type.getMethod("get", String.class).invoke(null, text);
      } catch (final ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return text;
  }

  private static Object newStruct(final Class<?> type) {
    try {
      return type.getConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Prints a struct a field a line (nested fields with dots, a list a row a line). */
  private static void print(final String prefix, final Object value) throws Exception {
    if (value instanceof DeepCloneable) {
      for (final Field field : value.getClass().getFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          print(prefix.isEmpty() ? field.getName() : prefix + "." + field.getName(),
            field.get(value));
        }
      }
    } else if (value instanceof List) {
      final List<?> rows = (List<?>) value;
      for (int i = 0; i < rows.size(); i++) {
        print(prefix + "[" + i + "]", rows.get(i));
      }
    } else if (value instanceof org.w3c.dom.Node) {
      final StringWriter xml = new StringWriter();
      final javax.xml.transform.Transformer transformer =
        TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(new DOMSource((org.w3c.dom.Node) value), new StreamResult(xml));
      System.out.println(prefix.isEmpty() ? xml : prefix + " = " + xml);
    } else if (value instanceof NavigationState || value instanceof MenuState) {
      System.out.print(value);
    } else if (value != null || !prefix.isEmpty()) {
      System.out.println(prefix.isEmpty() ? value : prefix + " = " + value);
    }
  }
}

// Stands in for the platform's AttributeValue: the value of one attribute of a rule object, specified or calculated from the attribute's stored expression.
package norvora.creole.execution;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.session.Session;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.storage.database.struct.CREOLERuleAttributeDtls;
import norvora.creole.value.CREOLENumber;
import norvora.creole.value.CodeTableItem;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.type.NotFoundIndicator;

public final class AttributeValue {

  /** The parameters of an expression: the values of the named attributes, and the row wanted. */
  public static final class Parameters {

    public Object p0, p1, p2, p3, p4, p5, p6, p7, p8, p9;

    public int row;
  }

  /** One row of an expression's result, as text. */
  public static final class Columns {

    public String c0 = "", c1 = "", c2 = "", c3 = "", c4 = "", c5 = "", c6 = "", c7 = "",
      c8 = "", c9 = "";
  }

  private static final Pattern kName = Pattern.compile("(?<!:):([A-Za-z_]\\w*)");

  private final RuleObject owner;

  private final CREOLERuleAttributeDtls attribute;

  private boolean known;

  private Object value;

  AttributeValue(final RuleObject owner, final CREOLERuleAttributeDtls attribute) {
    this.owner = owner;
    this.attribute = attribute;
  }

  /** Gives the attribute its value, of the attribute's type. */
  public void specifyValue(final Object specified) {
    if (known && owner.getSession().prohibitsRecalculations()) {
      throw new CalculationException("The value of " + attribute.name + " is already known.");
    }
    value = convert(specified, attribute.valueType);
    known = true;
  }

  /** The specified value, or else the value calculated from the attribute's expression. */
  public Object getValue() {
    if (known) {
      return value;
    }
    if (attribute.expression.isEmpty()) {
      throw new CalculationException("No value is specified for " + attribute.name + " of "
        + owner.getRuleClass().getName() + ".");
    }
    final Object calculated = calculate(attribute.expression.trim());
    if (owner.isInMemory()) {
      value = calculated;
      known = true;
    }
    return calculated;
  }

  private Object calculate(final String expression) {
    if (expression.startsWith("java:")) {
      return call(expression.substring(5));
    }
    final String type = attribute.valueType;
    final boolean list = type.startsWith("List");
    final String className =
      type.startsWith("List:") ? type.substring(5) : list || isValueType(type) ? null : type;
    final RuleClass objectClass =
      className == null ? null : owner.getRuleClass().resolve(className);
    final List<CREOLERuleAttributeDtls> parameters =
      objectClass == null ? null : objectClass.arguments();
    final int columns = parameters == null ? 1 : parameters.size();
    final List<Object> results = new ArrayList<>();
    for (final String[] row : query(expression, columns, list)) {
      if (objectClass == null) {
        results.add(list ? row[0] : convert(row[0], type));
      } else {
        final Object[] arguments = new Object[columns];
        for (int i = 0; i < columns; i++) {
          arguments[i] = convert(row[i], parameters.get(i).valueType);
        }
        results.add(owner.getSession().createRuleObject(objectClass, arguments));
      }
    }
    return list ? results : results.isEmpty() ? null : results.get(0);
  }

  /**
   * The rows of the expression (a SELECT, or an expression that is selected), its :names bound to
   * the values of those attributes; all rows or the first.
   */
  private List<String[]> query(final String expression, final int columns, final boolean all) {
    final Parameters parameters = new Parameters();
    final Matcher matcher = kName.matcher(
      expression.regionMatches(true, 0, "SELECT", 0, 6) ? expression : "SELECT " + expression);
    final StringBuffer select = new StringBuffer();
    for (int i = 0; matcher.find(); i++) {
      setField(parameters, "p" + i, sqlValue(owner.getAttributeValue(matcher.group(1)).getValue()));
      matcher.appendReplacement(select, ":p" + i);
    }
    matcher.appendTail(select);
    final StringBuilder into = new StringBuilder();
    for (int i = 0; i < Math.max(columns, 1); i++) {
      into.append(i == 0 ? ":c" : ", :c").append(i);
    }
    final DataAccess access = DataAccessFactory.newInstance(new DatabaseMetaData(Columns.class,
      Parameters.class, DataAccess.kNoArg2Class, "ns", owner.getRuleClass().getName(),
      attribute.name, false,
      "SELECT * INTO " + into + " FROM (" + select + ") R LIMIT 1 OFFSET :row"));
    final NotFoundIndicator notFound = new NotFoundIndicator();
    final List<String[]> rows = new ArrayList<>();
    try {
      do {
        parameters.row = rows.size();
        final Columns row = (Columns) access.execute(notFound, parameters);
        if (!notFound.isNotFound()) {
          final String[] texts = new String[columns];
          for (int i = 0; i < columns; i++) {
            texts[i] = (String) Columns.class.getField("c" + i).get(row);
          }
          rows.add(texts);
        }
      } while (all && !notFound.isNotFound());
    } catch (final AppException | DatabaseException | ReflectiveOperationException e) {
      throw new CalculationException(attribute.name + ": " + e.getMessage(), e);
    }
    return rows;
  }

  /** Calls a public static method of a class that takes the session and the rule object. */
  private Object call(final String reference) {
    final int dot = reference.lastIndexOf('.');
    try {
      final Method method = Class.forName(reference.substring(0, dot))
        .getMethod(reference.substring(dot + 1), Session.class, RuleObject.class);
      return convert(method.invoke(null, owner.getSession(), owner), attribute.valueType);
    } catch (final InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new CalculationException(attribute.name + ": " + e.getCause().getMessage(),
        e.getCause());
    } catch (final ReflectiveOperationException e) {
      throw new CalculationException(attribute.name + ": " + e.getMessage(), e);
    }
  }

  private static boolean isValueType(final String type) {
    return type.equals("String") || type.equals("Number") || type.equals("Long")
      || type.equals("Boolean") || type.startsWith("Code:");
  }

  /** A value as the attribute's type holds it; an empty text is no value, except for String. */
  private static Object convert(final Object given, final String type) {
    if (given == null || "".equals(given) && !"String".equals(type)) {
      return "String".equals(type) ? "" : null;
    } else if ("String".equals(type)) {
      return given.toString();
    } else if ("Number".equals(type)) {
      return given instanceof CREOLENumber ? given
        : new CREOLENumber(new BigDecimal(given.toString()));
    } else if ("Long".equals(type)) {
      return given instanceof Number ? ((Number) given).longValue()
        : new BigDecimal(given.toString()).longValue();
    } else if ("Boolean".equals(type)) {
      return given instanceof Boolean ? given
        : "TRUE".equalsIgnoreCase(given.toString()) || "1".equals(given.toString());
    } else if (type.startsWith("Code:")) {
      return given instanceof CodeTableItem ? given
        : new CodeTableItem(type.substring(5), given.toString());
    }
    return given;
  }

  /** A value as the database takes it. */
  private Object sqlValue(final Object given) {
    if (given instanceof CREOLENumber) {
      return ((CREOLENumber) given).toBigDecimal();
    } else if (given instanceof CodeTableItem) {
      return ((CodeTableItem) given).code();
    } else if (given == null || given instanceof String || given instanceof Number
      || given instanceof Boolean) {
      return given;
    }
    throw new CalculationException(attribute.name + ": a " + given.getClass().getSimpleName()
      + " cannot be given to an expression.");
  }

  private static void setField(final Object struct, final String name, final Object fieldValue) {
    try {
      struct.getClass().getField(name).set(struct, fieldValue);
    } catch (final ReflectiveOperationException e) {
      throw new CalculationException("An expression takes at most 10 attribute values.", e);
    }
  }
}

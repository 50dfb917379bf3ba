// Stands in for the platform's EnactmentService: starting a workflow process records it (table ProcessInstance) with the data it was given; the platform's own ProcessIntakeApplication workflow then runs its activity as the call ends, as an engine runs a process after the call that started it.
package norvora.util.workflow.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.workflow.struct.ProcessInstanceDtls;
import norvora.workspaceservices.workflow.impl.ProcessIntakeApplicationWorkflow;

public final class EnactmentService {

  private EnactmentService() {
  }

  /** Records the process with its structs and the time; returns the process instance ID. */
  public static long startProcess(final String processName,
    final List<?> enactmentStructs) throws AppException, InformationalException {
    final ProcessInstanceDtls dtls = new ProcessInstanceDtls();
    dtls.processName = processName;
    final StringBuilder data = new StringBuilder();
    for (final Object struct : enactmentStructs) {
      data.append(data.length() == 0 ? "" : "; ").append(describe(struct));
    }
    dtls.data = data.toString();
    dtls.startDateTime = DateTime.getCurrentDateTime();
    DataAccessFactory.newInstance(new DatabaseMetaData(ProcessInstanceDtls.class,
      ProcessInstanceDtls.class, DataAccess.kNoArg2Class, "insert", "ProcessInstance", "insert",
      false, DataAccess.kNoOrderClause, false, "processInstanceID", "ProcessInstance", false))
      .execute(null, dtls);
    if (ProcessIntakeApplicationWorkflow.kProcessName.equals(processName)) {
      TransactionInfo.atCallEnd(() -> ProcessIntakeApplicationWorkflow.run(enactmentStructs));
    }
    return dtls.processInstanceID;
  }

  /** A struct as Name{field=value, ...}, nested structs alike, as the recorded rows hold it. */
  public static String describe(final Object struct) {
    final StringBuilder text = new StringBuilder(struct.getClass().getSimpleName()).append('{');
    for (final Field field : struct.getClass().getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        try {
          final Object value = field.get(struct);
          text.append(text.charAt(text.length() - 1) == '{' ? "" : ", ").append(field.getName())
            .append('=').append(value instanceof DeepCloneable ? describe(value) : value);
        } catch (final IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return text.append('}').toString();
  }
}

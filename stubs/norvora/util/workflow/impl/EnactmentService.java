// Stands in for the platform's EnactmentService: starting a workflow process records it (table ProcessInstance) with the data it was given and raises the task that its definition names (table Task, linked to its case); the platform's own ProcessIntakeApplication workflow then runs its activity as the call ends, as an engine runs a process after the call that started it.
package norvora.util.workflow.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import norvora.codetable.TASKSTATUS;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.DeepCloneable;
import norvora.util.workflow.struct.ProcessDefinitionDtls;
import norvora.util.workflow.struct.ProcessInstanceDtls;
import norvora.util.workflow.struct.TaskDtls;
import norvora.util.workflow.struct.TaskKey;
import norvora.workspaceservices.intake.impl.TableAdapter;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtls;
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
    raiseTask(processName, enactmentStructs);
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

  /**
   * Raises the task of the process's manual activity when its definition names one: a new Task
   * row with the subject, and the case, participant and priority that the structs given hold
   * (fields caseID or else applicationCaseID, concernRoleID and priority, also one level down),
   * linked to its case.
   */
  private static void raiseTask(final String processName, final List<?> enactmentStructs) {
    final ProcessDefinitionDtls key = new ProcessDefinitionDtls();
    key.processName = processName;
    final ProcessDefinitionDtls[] definitions = new TableAdapter<>(ProcessDefinitionDtls.class,
      "ProcessDefinition", null).search("processName = :processName", key);
    if (definitions.length == 0 || definitions[0].taskSubject.isEmpty()) {
      return;
    }
    final TaskDtls task = new TaskDtls();
    task.subject = definitions[0].taskSubject;
    task.status = TASKSTATUS.NOTSTARTED;
    task.creationTime = DateTime.getCurrentDateTime();
    task.versionNo = 1;
    for (final Object struct : enactmentStructs) {
      final Object caseID = find(struct, "caseID");
      final Object applicationCaseID = find(struct, "applicationCaseID");
      final Object concernRoleID = find(struct, "concernRoleID");
      final Object priority = find(struct, "priority");
      task.caseID = task.caseID == 0 && caseID instanceof Long ? (Long) caseID : task.caseID;
      task.caseID = task.caseID == 0 && applicationCaseID instanceof Long ? (Long) applicationCaseID
        : task.caseID;
      task.concernRoleID = task.concernRoleID == 0 && concernRoleID instanceof Long
        ? (Long) concernRoleID : task.concernRoleID;
      task.priority = task.priority.isEmpty() && priority instanceof String ? (String) priority
        : task.priority;
    }
    new TableAdapter<>(TaskDtls.class, "Task", TaskKey.class).insert(task);
    if (task.caseID != 0) {
      final CaseTaskLinkDtls link = new CaseTaskLinkDtls();
      link.caseID = task.caseID;
      link.taskID = task.taskID;
      new TableAdapter<>(CaseTaskLinkDtls.class, "CaseTaskLink", null).insert(link);
    }
  }

  /** The value of the struct's field of the name, or else of a nested struct's; null if none. */
  private static Object find(final Object struct, final String name) {
    for (final Field field : struct.getClass().getFields()) {
      try {
        final Object value = field.get(struct);
        final Object nested = value instanceof DeepCloneable ? find(value, name) : null;
        if (field.getName().equals(name) || nested != null) {
          return field.getName().equals(name) ? value : nested;
        }
      } catch (final IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return null;
  }
}

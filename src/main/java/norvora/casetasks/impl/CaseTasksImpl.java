package norvora.casetasks.impl;

import norvora.codetable.TASKPRIORITY;
import norvora.codetable.TASKSTATUS;
import norvora.core.impl.EnvVars;
import norvora.core.sl.entity.struct.TaskSearchDetails;
import norvora.core.sl.fact.WorkAllocationTaskFactory;
import norvora.core.sl.intf.WorkAllocationTask;
import norvora.core.sl.struct.CaseAndConcernLinkedTaskDtls;
import norvora.core.sl.struct.SearchTaskForConcernOrCaseKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.workflow.fact.TaskAdminFactory;
import norvora.util.workflow.intf.TaskAdmin;
import norvora.util.workflow.struct.TaskDetailsWithDueDate;
import norvora.workspaceservices.intake.fact.CaseTaskLinkFactory;
import norvora.workspaceservices.intake.intf.CaseTaskLink;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtls;
import norvora.workspaceservices.intake.struct.CaseTaskLinkDtlsList;
import norvora.workspaceservices.intake.struct.ReadByCaseIDKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges two lookups by case ID: case task links and the concern-role task search. No duplicates
 * are removed between the two sources.
 */
class CaseTasksImpl implements CaseTasks {

  /**
   * Reads all tasks linked to a particular Case as well
   * as tasks of Concern roles in Case. Results are sorted using due date
   * (or creation time) and priority. Closed tasks are removed
   * 
   * @param caseHeader
   * @return List<TaskDetails>
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public List<TaskDetails> readAllCaseTasks(CaseHeader caseHeader)
    throws AppException, InformationalException {

    List<TaskDetails> taskDetailsList = new ArrayList<>();

    // Reads details of tasks linked to a Case
    TaskAdmin taskAdminObj = TaskAdminFactory.newInstance();
    CaseTaskLink caseTaskLink = CaseTaskLinkFactory.newInstance();

    ReadByCaseIDKey readByCaseIDKey = new ReadByCaseIDKey();
    readByCaseIDKey.caseID = caseHeader.getID();

    CaseTaskLinkDtlsList caseTaskLinkDtlsList =
      caseTaskLink.readAllByCaseID(readByCaseIDKey);

    for (CaseTaskLinkDtls caseTaskLinkDtls : caseTaskLinkDtlsList.dtls) {

      TaskDetailsWithDueDate taskDetailsWithDueDate =
        taskAdminObj.readTaskDetailsWithDueDate(caseTaskLinkDtls.taskID);

      // Closed tasks are not needed
      if (taskDetailsWithDueDate.status.equals(TASKSTATUS.CLOSED)) {
        // The closed check applies to case task links; rows from the concern-role search below are
        // added as returned.
        continue;
      }

      TaskDetails taskDetails = new TaskDetailsImpl();

      taskDetails.setTaskID(taskDetailsWithDueDate.taskID);
      // The due-date read has no creation time, so a second read per task fetches it. The
      // comparator falls back to it when no due date is set.
      taskDetails
        .setCreationTime(taskAdminObj.read(caseTaskLinkDtls.taskID).creationTime);
      taskDetails.setDueDateTime(taskDetailsWithDueDate.dueDateTime);
      taskDetails.setPriority(taskDetailsWithDueDate.priority);
      taskDetails.setReservedBy(taskDetailsWithDueDate.reservedBy);
      
      // Reading reservedBy assumes it is non-null. An empty name leaves the indicator at its
      // default false.
      if (taskDetailsWithDueDate.reservedBy.length() > 0) {
        taskDetails.setReservedByExistsInd(true);
      }
      taskDetails.setStatus(taskDetailsWithDueDate.status);
      taskDetails.setVersionNo(taskDetailsWithDueDate.versionNo);
      taskDetails.setSubject(taskDetailsWithDueDate.subject);
      taskDetailsList.add(taskDetails);

    }

    // Reads details of tasks linked to a Concern Role
    WorkAllocationTask workAllocationTaskObj =
      WorkAllocationTaskFactory.newInstance();

    SearchTaskForConcernOrCaseKey searchTaskForConcernOrCaseKey =
      new SearchTaskForConcernOrCaseKey();

    // The case ID is the search key for tasks of the case's concern roles.
    searchTaskForConcernOrCaseKey.details.linkedID = caseHeader.getID();

    CaseAndConcernLinkedTaskDtls caseAndConcernLinkedTaskDtls =
      workAllocationTaskObj.listCaseTasks(searchTaskForConcernOrCaseKey);

    for (TaskSearchDetails taskSearchDetails : caseAndConcernLinkedTaskDtls.dtls.dtls) {

      TaskDetails taskDetails = new TaskDetailsImpl();

      taskDetails.setTaskID(taskSearchDetails.taskID);
      taskDetails
        .setCreationTime(taskAdminObj.read(taskSearchDetails.taskID).creationTime);
      taskDetails.setDueDateTime(taskSearchDetails.dueDateTime);
      taskDetails.setPriority(taskSearchDetails.priority);
      taskDetails.setReservedBy(taskSearchDetails.reservedBy);
      
      if (taskSearchDetails.reservedBy.length() > 0) {
        taskDetails.setReservedByExistsInd(true);
      }
      taskDetails.setStatus(taskSearchDetails.status);
      taskDetails.setVersionNo(taskSearchDetails.versionNo);
      taskDetails.setSubject(taskSearchDetails.subject);
      taskDetailsList.add(taskDetails);

    }

    // Collections.sort is stable, so tasks that tie keep read order, with case-linked tasks before
    // concern-role tasks.
    Collections.sort(taskDetailsList, new TaskDetailsSortComparator());
    return taskDetailsList;
  }

  /**
   * Implementation for Comparator to sort Task Details
   */
  protected class TaskDetailsSortComparator
    implements Comparator<TaskDetails> {

    /**
     * Compares 2 objects of TaskDetails to determine ranking.
     * Results are sorted using Due Date (creation time if Due date is not set),
     * then priority
     * 
     * @param o1 TaskDetails
     * @param o2 TaskDetails
     * @return int
     */
    @Override
    public int compare(TaskDetails o1, TaskDetails o2) {

      // The priority order is rebuilt from configuration on every comparison.
      Map<String, Integer> priorityOrder = getPriorityOrder();

      // kZeroDateTime marks an unset due date, and creation time stands in for it.
      DateTime dateTime1 =
        o1.getDueDateTime().equals(DateTime.kZeroDateTime) ? o1.getCreationTime()
          : o1.getDueDateTime();

      DateTime dateTime2 =
        o2.getDueDateTime().equals(DateTime.kZeroDateTime) ? o2.getCreationTime()
          : o2.getDueDateTime();

      // Only the calendar date is compared. Tasks due at 09:00 and 17:00 on the same day tie and
      // are ordered by priority.
      Date deadLineDate1 = new Date(dateTime1);
      Date deadLineDate2 = new Date(dateTime2);

      int result = deadLineDate1.compareTo(deadLineDate2);

      if (result == 0) {
        String priority1 =
          StringUtil.isNullOrEmpty(o1.getPriority()) ? TASKPRIORITY.DEFAULTCODE
            : o1.getPriority();
        String priority2 =
          StringUtil.isNullOrEmpty(o2.getPriority()) ? TASKPRIORITY.DEFAULTCODE
            : o2.getPriority();

        // Lower index sorts first: TP1 (0) before TP2 (1). A priority code missing from the
        // configured order sorts after all configured codes.
        Integer unlisted = Integer.valueOf(priorityOrder.size());
        return priorityOrder.getOrDefault(priority1, unlisted)
          .compareTo(priorityOrder.getOrDefault(priority2, unlisted));
      }
      return result;
    }
  }

  /**
   * Determines the order of priority based on which tasks are sorted.
   * For e.g. TP1,TP2,TP3 means that tasks whose priority is TP1 will
   * be at the top of task list, followed by tasks whose priority is TP2 ,TP3 etc
   * 
   * @return Map<String, Integer>
   */
  Map<String, Integer> getPriorityOrder() {

    // The configured comma list overrides the built-in order.
    String order =
      Configuration.getProperty(EnvVars.ENV_WORKFLOW_TASK_PRIORITY_ORDER);
    if (order == null) {
      order = "TP1,TP2,TP3";
    }
    // Codes are trimmed, so "TP1, TP2" yields the key "TP2". "TP2,TP1,TP3" maps TP2 to 0, TP1
    // to 1 and TP3 to 2. A repeated code keeps its last index.
    String[] priorities = order.split(",");
    Map<String, Integer> map = new HashMap<>();
    for (int i = 0; i < priorities.length; i++) {
      map.put(priorities[i].trim(), Integer.valueOf(i));
    }
    return map;

  }

}

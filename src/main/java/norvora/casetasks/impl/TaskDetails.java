package norvora.casetasks.impl;

import norvora.util.type.DateTime;

/**
 * Contains details of the tasks linked to a Case.
 */

public abstract class TaskDetails {

  /**
   * All fields start non-null: empty strings, zero numbers, and kZeroDateTime, which the sort
   * reads as "no due date".
   */
  private long taskID = 0;

  private String subject = "";

  private String priority = "";

  private String status = "";

  private DateTime dueDateTime = DateTime.kZeroDateTime;

  private DateTime creationTime = DateTime.kZeroDateTime;

  private String reservedBy = "";

  private int versionNo = 0;

  /**
   * Not derived from reservedBy. Callers set it, and CaseTasksImpl sets it true only for a
   * non-empty reservedBy.
   */
  private boolean reservedByExistsInd = false;

  /**
   * @return long , identifies Task
   */
  public long getTaskID () {
    return taskID;
  }

  /**
   * @param taskID long, Identifies a Task
   */
  public void setTaskID (long taskID) {
    this.taskID = taskID;
  }

  /**
   * @return String, name of task
   */
  public String getSubject () {
    return subject;
  }

  /**
   * @param subject String ,Name of task
   */
  public void setSubject (String subject) {
    this.subject = subject;
  }

  /**
   * @return String, one of the defined priorities of task
   */
  public String getPriority () {
    return priority;
  }

  /**
   * @param priority String, one of the defined priorities of task
   */
  public void setPriority (String priority) {
    // Sorting treats a null or empty priority as TASKPRIORITY.DEFAULTCODE.
    this.priority = priority;
  }

  /**
   * @return String, status of task
   */
  public String getStatus () {
    return status;
  }

  /**
   * @param status String, status of task
   */
  public void setStatus (String status) {
    this.status = status;
  }

  /**
   * @return DateTime, Deadline of task
   */
  public DateTime getDueDateTime () {
    return dueDateTime;
  }
  
  /**
   * @return creationTime , the date when the task was created
   */
  public DateTime getCreationTime () {
    return creationTime;
  }
  
  /**
   * @param dueDateTime DateTime, Deadline of task
   */
  public void setDueDateTime (DateTime dueDateTime) {
    // Must not be null when sorting, because the comparator calls equals on it.
    this.dueDateTime = dueDateTime;
  }
  
  /**
   * @param creationTime DateTime , the date when Task was created
   */
  public void setCreationTime (DateTime creationTime) {
    this.creationTime = creationTime;
  }

  /**
   * @return String, user to which task is assigned
   */
  public String getReservedBy () {
    return reservedBy;
  }

  /**
   * @param reservedBy String, User to which task is assigned
   */
  public void setReservedBy (String reservedBy) {
    this.reservedBy = reservedBy;
  }

  /**
   * @return int, version no of Task
   */
  public int getVersionNo () {
    return versionNo;
  }

  /**
   * @param versionNo int, version no of Task
   */
  public void setVersionNo (int versionNo) {
    this.versionNo = versionNo;
  }

  /**
   * @return boolean, indicates if Task is reserved
   */
  public boolean isReservedByExistsInd () {
    return reservedByExistsInd;
  }

  /**
   * @param reservedByExistsInd boolean, indicates if Task is reserved
   */
  public void setReservedByExistsInd (boolean reservedByExistsInd) {
    this.reservedByExistsInd = reservedByExistsInd;
  }

}

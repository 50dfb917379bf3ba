/*
 * Lists the tasks of a case as TaskSearchDetails rows, filled only for application cases. The
 * method reads the case header to check its type, then copies each task's fields from CaseTasks
 * into a new row. Any other case type gets back an empty list instead of an error.
 */
package norvora.commonintake.facade.impl;

import com.google.inject.Inject;

import norvora.casetasks.impl.CaseTasks;
import norvora.casetasks.impl.TaskDetails;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.commonintake.facade.struct.TaskDetailsList;
import norvora.core.sl.entity.struct.TaskSearchDetails;
import norvora.core.sl.struct.CaseIDKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.List;

/**
  * Facade for maintaining tasks at Case level
 */
public class MaintainCaseTasks extends norvora.commonintake.facade.base.MaintainCaseTasks {

  /** CaseHeaderDAO instance */
  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /** CaseTasks instance */
  @Inject
  private CaseTasks caseTasks;
  
 /**
  * Constructor - used when dependency needs to be injected.
  */
  public MaintainCaseTasks() {

    // Fills the @Inject fields, since the constructor itself sets neither DAO. Without this call
    // both stay null and listTasksByCaseID would fail on first use.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public TaskDetailsList listTasksByCaseID (CaseIDKey key) 
  throws AppException, InformationalException {
  // define return struct
   TaskDetailsList taskDetailsList = new TaskDetailsList();
   CaseHeader caseHeader = caseHeaderDAO.get(key.caseID);
   // Any case type other than APPLICATION_CASE skips the loop, so those cases return an empty dtls
   // list.
   if (caseHeader.getCaseType().equals(CASETYPECODEEntry.APPLICATION_CASE)) {
     List<TaskDetails> taskDetailsObjList = caseTasks.readAllCaseTasks(caseHeader);
     // Keeps the order that readAllCaseTasks returns, one row per task.
     for (TaskDetails taskDetails : taskDetailsObjList) {
       TaskSearchDetails taskSearchDetails = new TaskSearchDetails();
       taskSearchDetails.taskID = taskDetails.getTaskID();
       taskSearchDetails.subject = taskDetails.getSubject();
       taskSearchDetails.reservedBy = taskDetails.getReservedBy();
       taskSearchDetails.reservedByExistsInd = taskDetails.isReservedByExistsInd();
       taskSearchDetails.status = taskDetails.getStatus();
       taskSearchDetails.dueDateTime = taskDetails.getDueDateTime();
       taskSearchDetails.priority = taskDetails.getPriority();
       taskSearchDetails.versionNo = taskDetails.getVersionNo();
       taskDetailsList.dtls.add(taskSearchDetails);
     }
   }
   // Also empty when the application case has no tasks.
   return taskDetailsList;
  }
}

package norvora.casetasks.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Exposes functionality to obtain tasks linked to Case and to Concerns' roles of Case
 * 
 */
@ImplementedBy(CaseTasksImpl.class)
public interface CaseTasks {

  /**
   * Returns tasks linked to the case and to its concern roles, sorted by deadline date, then
   * priority.
   */
  public List<TaskDetails> readAllCaseTasks(CaseHeader caseHeader)
    throws AppException, InformationalException;

}

/*
 * Serves the PCR admin screens with two independent, stateless methods. One joins a configuration
 * identifier and a case type into a single pipe-delimited display key. The other searches workflow
 * process definitions in the PCR category and copies each process name into a display list.
 */
package norvora.commonintake.facade.impl;

import norvora.codetable.impl.PROCESSCATEGORYEntry;
import norvora.commonintake.facade.struct.FormatPCRConfiguration;
import norvora.commonintake.facade.struct.PCRConfiguration;
import norvora.commonintake.facade.struct.PCRWorkflow;
import norvora.commonintake.facade.struct.PCRWorkflowList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.workflow.impl.ProcessDefinitionSearch;
import norvora.util.workflow.struct.ProcessSummaryDetails;
import norvora.util.workflow.struct.ProcessSummaryDetailsList;

/**
 * Facade class to obtain PCR workflow names.
 */
public class ApplicationCaseAdminPCR extends norvora.commonintake.facade.base.ApplicationCaseAdminPCR {
  /**
   * Method to construct the configuration identifier to be displayed on list of PCRs
   */
  @Override
  public PCRConfiguration formatIdentifierAndType(
    FormatPCRConfiguration key)
    throws AppException, InformationalException {

    PCRConfiguration configuration = new PCRConfiguration();
    // For example, identifier "CFG1" with case type "CT" gives "CFG1|CT".
    configuration.configIdentifierCaseType =
      key.configIdentifier + "|" + key.caseType;
      return configuration;
  }

  /**
   * Method to list all PCR workflows.
   */
  @Override  public PCRWorkflowList listPCRWorkflows(
    ) throws AppException, InformationalException {

      Date date = Date.kZeroDate;

    PCRWorkflowList pcrWorkflowList = new PCRWorkflowList();
    // Only the category argument carries a value; the other two string criteria are passed empty
    // and the date is the zero date.
    ProcessSummaryDetailsList workflowList = ProcessDefinitionSearch.searchProcesses
        ("",
         PROCESSCATEGORYEntry.PCR.toString(),
         "", date);
    
    // Only the process name is copied from each summary, and an empty search result gives an empty
    // list rather than an error.
    for (ProcessSummaryDetails workflow : workflowList.dtls) {
      PCRWorkflow displayWorkflow = new PCRWorkflow();
      displayWorkflow.processName = workflow.processName;
      pcrWorkflowList.dtls.add(displayWorkflow);
    }
    return pcrWorkflowList;
  }
}

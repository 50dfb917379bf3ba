// Stands in for the platform's EnvVars: the names of the settings (Configuration properties) that the module reads.
package norvora.core.impl;

public final class EnvVars {

  /** The value of a YES/NO setting that means yes. */
  public static final String ENV_VALUE_YES = "YES";

  public static final String ENV_ADVANCED_EVIDENCE_SHARING_SHARING_ENABLED =
    "norvora.evidence.advancedevidencesharing.enabled";

  public static final String ENV_APPEALS_ISINSTALLED = "norvora.appeals.isinstalled";

  public static final String ENV_APPLICATIONAUTHORIZATION_EVIDENCEBROKERFAILURE_NOTIFICATION =
    "norvora.commonintake.applicationauthorization.evidencebrokerfailure.notification";

  public static final String ENV_APPLICATION_CASE_DEFAULT_OWNER =
    "norvora.commonintake.applicationcase.defaultowner";

  public static final String ENV_AUTHORISATION_INTERFACE_RULESET_NAME =
    "norvora.commonintake.authorisation.interfaceruleset.name";

  public static final String ENV_AUTHORISATION_NOTIFICATIONS_ENABLED =
    "norvora.commonintake.authorisation.notifications.enabled";

  public static final String ENV_AUTHORISATION_RULECLASS_NAME =
    "norvora.commonintake.authorisation.ruleclass.name";

  public static final String ENV_CASESUBMITTEDFORAUTOAPPROVALNOTIFICATION =
    "norvora.case.submittedforautoapproval.notification";

  public static final String ENV_CASE_ADMIN_APPLICATION_CASE_ADMIN_HOME =
    "norvora.commonintake.applicationcaseadmin.homepage";

  public static final String ENV_CASE_APPLICATION_CASE_HOME =
    "norvora.commonintake.applicationcase.homepage";

  public static final String ENV_CASE_APPLICATION_CASE_RESOLUTION_HOME =
    "norvora.commonintake.applicationcase.resolution.homepage";

  public static final String ENV_CLIENT_SELECTION_COMPONENT_NAME =
    "norvora.commonintake.clientselection.component.name";

  public static final String ENV_CLIENT_SELECTION_INTERFACE_RULESET_NAME =
    "norvora.commonintake.clientselection.interfaceruleset.name";

  public static final String ENV_CLIENT_SELECTION_RULECLASS_NAME =
    "norvora.commonintake.clientselection.ruleclass.name";

  public static final String ENV_DEFAULT_ELIGIBILITY_RULES_DROPDOWN_URI =
    "norvora.commonintake.eligibilityrules.dropdown.uri";

  public static final String ENV_DISPLAY_CLOSED_RELATED_CASES =
    "norvora.commonintake.relatedcases.displayclosed";

  public static final String ENV_EDIT_PROGRAM_ONLINE_WITHDRAWAL_URI =
    "norvora.commonintake.program.onlinewithdrawal.edit.uri";

  public static final String ENV_EDIT_PROGRAM_WITHDRAWAL_URI =
    "norvora.commonintake.program.withdrawal.edit.uri";

  public static final String ENV_ENABLE_MULTIPLE_PROGRAM_AUTHORISATION_WARNING =
    "norvora.commonintake.multipleprogramauthorisation.warning.enabled";

  public static final String ENV_ENACT_WORKFLOW_PROCESS_DISABLED =
    "norvora.workflow.enactment.disabled";

  public static final String ENV_FAILED_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME =
    "norvora.commonintake.applicationauthorisation.failed.notification.workflow";

  public static final String ENV_FAILED_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME =
    "norvora.commonintake.programauthorisation.failed.notification.workflow";

  public static final String ENV_INTAKE_USE_RESILIENT_FLOW =
    "norvora.commonintake.resilientflow.enabled";

  public static final String ENV_MYCASEAUDITS_MAX = "norvora.commonintake.mycaseaudits.max";

  public static final String ENV_OUTCOME_PLAN_CLIENT_SELECTION_INTERFACE_RULESET_NAME =
    "norvora.commonintake.outcomeplan.clientselection.interfaceruleset.name";

  public static final String ENV_OUTCOME_PLAN_INSTALLED = "norvora.outcomeplan.isinstalled";

  public static final String ENV_PROGRAMAUTHORIZATION_EVIDENCEBROKERFAILURE_NOTIFICATION =
    "norvora.commonintake.programauthorization.evidencebrokerfailure.notification";

  public static final String
    ENV_PROGRAM_AUTHORISATION_EVIDENCE_VALIDATION_FAILURE_NOTIFICATION_WORKFLOW_NAME =
      "norvora.commonintake.programauthorisation.evidencevalidationfailure.notification.workflow";

  public static final String ENV_PROSPECT_PERSON_PREVIEW =
    "norvora.commonintake.prospectperson.preview";

  public static final String ENV_SUCCESSFUL_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME =
    "norvora.commonintake.applicationauthorisation.successful.notification.workflow";

  public static final String ENV_SUCCESSFUL_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME =
    "norvora.commonintake.programauthorisation.successful.notification.workflow";

  public static final String ENV_TIMER_EXTENTION_APPROVAL_DETAILS_PANEL_URI =
    "norvora.commonintake.timerextension.approvaldetails.uri";

  public static final String ENV_TIMER_EXTENTION_REJECTION_DETAILS_PANEL_URI =
    "norvora.commonintake.timerextension.rejectiondetails.uri";

  /** The page of an approved timer extension when its setting names none. */
  public static final String ENV_TIMER_EXTENTION_APPROVAL_DETAILS_PANEL_URI_DEFAULT =
    "CommonIntake_showApprovalDetails";

  /** The page of a rejected timer extension when its setting names none. */
  public static final String ENV_TIMER_EXTENTION_REJECTION_DETAILS_PANEL_URI_DEFAULT =
    "CommonIntake_showRejectionDetails";

  public static final String ENV_TIMER_WORKFLOW_START_TIME =
    "norvora.commonintake.timer.workflow.starttime";

  public static final String ENV_UNSUCCESSFUL_APPLICATION_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME =
    "norvora.commonintake.applicationauthorisation.unsuccessful.notification.workflow";

  public static final String ENV_UNSUCCESSFUL_PROGRAM_AUTHORISATION_NOTIFICATION_WORKFLOW_NAME =
    "norvora.commonintake.programauthorisation.unsuccessful.notification.workflow";

  public static final String ENV_WORKFLOW_TASK_PRIORITY_ORDER =
    "norvora.workflow.task.priorityorder";

  public static final String ENV_WORKFLOW_USEEXISTING_OR_CREATENEW_INTEGRATEDCASE =
    "norvora.commonintake.workflow.useexistingorcreatenew.integratedcase";

  public static final String ENV_WORKFLOW_USEEXISTING_OR_CREATENEW_OUTCOMEPLAN =
    "norvora.commonintake.workflow.useexistingorcreatenew.outcomeplan";

  private EnvVars() {
  }
}

/*
 * Builds the exceptions of application case type administration. Each message is a private
 * MessageEntry in the APPLICATIONCASEADMIN catalog, reachable only through the public static
 * method of the same name, which wraps it in a new AppException. The methods return the exception
 * rather than throwing it, so a caller must throw it; a call whose result is ignored reports
 * nothing. Three methods take an int maximum, passed through arg to fill the single %1$s
 * placeholder; all the others take no values.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;

/** Creates the exceptions of application case type administration. */
public final class APPLICATIONCASEADMINExceptionCreator {

  /**
   * Home page, reference and results display page each have a no-spaces entry and a too-long
   * entry. Only the too-long entries hold a placeholder, for the limit.
   */
  private static final MessageEntry ERR_FV_HOME_PAGE_CANNOT_CONTAIN_SPACES =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_HOME_PAGE_CANNOT_CONTAIN_SPACES",
      "The home page must not contain spaces.");

  /**
   * Unlike the reference length message in APPLICATIONCASE, this text shows only the limit, not
   * the actual length.
   */
  private static final MessageEntry ERR_FV_HOME_PAGE_TOO_LONG =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_HOME_PAGE_TOO_LONG",
      "The home page must not be longer than %1$s characters.");

  /**
   * Relates two fields: once a resolution home page is given, an issue owner type must be
   * selected.
   */
  private static final MessageEntry ERR_FV_ISSUES_OWNER_MUST_BE_SELECTED_WHEN_RESOLUTION_SPECIFIED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_FV_ISSUES_OWNER_MUST_BE_SELECTED_WHEN_RESOLUTION_SPECIFIED",
      "An issue owner type must be selected when a resolution home page is specified.");

  private static final MessageEntry ERR_FV_NAME_MUST_BE_ENTERED =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_NAME_MUST_BE_ENTERED",
      "The name must be entered.");

  /**
   * One of two plain must-be-entered checks here, with ERR_FV_NAME_MUST_BE_ENTERED. Many entries
   * below depend on this strategy being Program or Application.
   */
  private static final MessageEntry ERR_FV_PROGRAM_AUTHORIZATION_STRATEGY_MUST_BE_ENTERED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_FV_PROGRAM_AUTHORIZATION_STRATEGY_MUST_BE_ENTERED",
      "The program authorization strategy must be entered.");

  private static final MessageEntry ERR_FV_REFERENCE_CANNOT_CONTAIN_SPACES =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_REFERENCE_CANNOT_CONTAIN_SPACES",
      "The reference must not contain spaces.");

  private static final MessageEntry ERR_FV_REFERENCE_TOO_LONG =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_REFERENCE_TOO_LONG",
      "The reference must not be longer than %1$s characters.");

  private static final MessageEntry ERR_FV_RESULTS_DISPLAY_PAGE_CANNOT_CONTAIN_SPACES =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_RESULTS_DISPLAY_PAGE_CANNOT_CONTAIN_SPACES",
      "The results display page must not contain spaces.");

  private static final MessageEntry ERR_FV_RESULTS_DISPLAY_PAGE_TOO_LONG =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_FV_RESULTS_DISPLAY_PAGE_TOO_LONG",
      "The results display page must not be longer than %1$s characters.");

  /**
   * When the strategy is Program, separate entries forbid six companion settings: the
   * authorization rule set, client selection strategy, integrated case strategy, integrated case
   * type, outcome plan strategy and outcome plan type.
   */
  private static final MessageEntry ERR_XFV_AUTHORISATION_RULESET_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_AUTHORISATION_RULESET_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM",
      "A program authorization rule set must not be selected when the program authorization "
      + "strategy is Program.");

  /**
   * With the next entry, ties the client selection rule set to the Rules strategy. This one covers
   * Rules without a rule set; the next covers a rule set under any other strategy.
   */
  private static final MessageEntry ERR_XFV_CLIENT_SELECTION_RULESET_REQUIRED_IF_STRATEGY_IS_RULES =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_CLIENT_SELECTION_RULESET_REQUIRED_IF_STRATEGY_IS_RULES",
      "A client selection rule set must be selected when the client selection strategy is "
      + "Rules.");

  private static final MessageEntry ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS",
      "A client selection rule set may only be selected when the client selection strategy is "
      + "Rules.");

  /**
   * Forbids the User Selection strategy whenever a straight-through workflow is specified.
   */
  private static final MessageEntry ERR_XFV_CLIENT_SELECTION_STRATEGY_CANNOT_BE_USERSELECTION_IF_STRAIGHTTHROUGH_EXISTS =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_CLIENT_SELECTION_STRATEGY_CANNOT_BE_USERSELECTION_IF_STRAIGHTTHROUGH_EXISTS",
      "The client selection strategy must not be User Selection when a straight-through "
      + "workflow is specified.");

  private static final MessageEntry ERR_XFV_CLIENT_SELECTION_STRATEGY_NOT_REQUIRED_IF_PROGRAMAUTH_IS_PROGRAM =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_CLIENT_SELECTION_STRATEGY_NOT_REQUIRED_IF_PROGRAMAUTH_IS_PROGRAM",
      "A client selection strategy must not be selected when the program authorization strategy "
      + "is Program.");

  /**
   * Both conditions must hold, an outcome plan type and the Application strategy, before a client
   * selection strategy becomes required.
   */
  private static final MessageEntry ERR_XFV_CLIENT_SELECTION_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_IS_SPECIFIED_AND_PROGRAMAUTH_IS_APP =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_CLIENT_SELECTION_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_IS_SPECIFIED_AND_PROGRAMAUTH_IS_APP",
      "A client selection strategy must be selected when an outcome plan type is specified and "
      + "the program authorization strategy is Application.");

  /**
   * With the next entry, makes eligibility strategy and eligibility rule set go together or not at
   * all; each entry covers one missing side.
   */
  private static final MessageEntry ERR_XFV_ELIGIBILITY_RULESET_MANDATORY_IF_ELIGIBILITY_STRATEGY_SPECIFIED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_ELIGIBILITY_RULESET_MANDATORY_IF_ELIGIBILITY_STRATEGY_SPECIFIED",
      "An eligibility rule set must be selected when an eligibility check strategy is "
      + "specified.");

  private static final MessageEntry ERR_XFV_ELIGIBILITY_STRATEGY_MANDATORY_IF_ELIGIBILITY_RULESET_SPECIFIED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_ELIGIBILITY_STRATEGY_MANDATORY_IF_ELIGIBILITY_RULESET_SPECIFIED",
      "An eligibility check strategy must be selected when an eligibility rule set is "
      + "specified.");

  /**
   * The internal and online entries below follow the same rule: entering an owner makes the
   * matching owner type required.
   */
  private static final MessageEntry ERR_XFV_EXTERNAL_APP_OWNER_TYPE_REQUIRED_IF_EXTERNAL_APP_OWNER_ENTERED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_EXTERNAL_APP_OWNER_TYPE_REQUIRED_IF_EXTERNAL_APP_OWNER_ENTERED",
      "The external application owner type must be entered when an external application owner "
      + "is entered.");

  private static final MessageEntry ERR_XFV_INERNAL_APP_OWNER_TYPE_REQUIRED_IF_INTERNAL_APP_OWNER_ENTERED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INERNAL_APP_OWNER_TYPE_REQUIRED_IF_INTERNAL_APP_OWNER_ENTERED",
      "The internal application owner type must be entered when an internal application owner "
      + "is entered.");

  /**
   * Under the Application strategy, either an integrated case strategy or an outcome plan strategy
   * satisfies this rule; the text asks for at least one.
   */
  private static final MessageEntry ERR_XFV_INTEGRATED_CASE_STRATEGY_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INTEGRATED_CASE_STRATEGY_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION",
      "An integrated case strategy or an outcome plan strategy must be selected when the "
      + "program authorization strategy is Application.");

  /**
   * With ERR_XFV_INTEGRATED_CASE_STRATEGY_SPECIFIED_IF_INTEGRATED_CASE_TYPE_EXISTS, makes
   * integrated case type and strategy require each other. This one covers a type with no strategy;
   * that one covers a strategy with no type.
   */
  private static final MessageEntry ERR_XFV_INTEGRATED_CASE_STRATEGY_REQUIRED_IF_INTEGRATED_CASE_TYPE_IS_SPECIFIED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INTEGRATED_CASE_STRATEGY_REQUIRED_IF_INTEGRATED_CASE_TYPE_IS_SPECIFIED",
      "An integrated case strategy must be selected when an integrated case type is specified.");

  private static final MessageEntry ERR_XFV_INTEGRATED_CASE_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INTEGRATED_CASE_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM",
      "An integrated case strategy must not be selected when the program authorization strategy "
      + "is Program.");

  private static final MessageEntry ERR_XFV_INTEGRATED_CASE_STRATEGY_SPECIFIED_IF_INTEGRATED_CASE_TYPE_EXISTS =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INTEGRATED_CASE_STRATEGY_SPECIFIED_IF_INTEGRATED_CASE_TYPE_EXISTS",
      "An integrated case type must be selected when an integrated case strategy is specified.");

  private static final MessageEntry ERR_XFV_INTEGRATED_CASE_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INTEGRATED_CASE_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM",
      "An integrated case type must not be selected when the program authorization strategy is "
      + "Program.");

  /**
   * Applies when internal applications go to the current user; an internal owner must then be left
   * empty.
   */
  private static final MessageEntry ERR_XFV_INTERNAL_OWNER_ORG_OBJECT_NOT_ALLOWED_WHEN_INTERNAL_OWNER_CURRENT_USER =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_INTERNAL_OWNER_ORG_OBJECT_NOT_ALLOWED_WHEN_INTERNAL_OWNER_CURRENT_USER",
      "An internal application owner must not be entered when internal applications are "
      + "assigned to the current user.");

  private static final MessageEntry ERR_XFV_ONLINE_APP_OWNER_TYPE_REQUIRED_IF_ONLINE_APP_OWNER_ENTERED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_ONLINE_APP_OWNER_TYPE_REQUIRED_IF_ONLINE_APP_OWNER_ENTERED",
      "The online application owner type must be entered when an online application owner is "
      + "entered.");

  /**
   * The outcome plan type and strategy pair here and below mirrors the integrated case pair: each
   * entry covers one missing side.
   */
  private static final MessageEntry ERR_XFV_OUTCOME_PLAN_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_TYPE_IS_SPECIFIED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_OUTCOME_PLAN_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_TYPE_IS_SPECIFIED",
      "An outcome plan strategy must be selected when an outcome plan type is specified.");

  private static final MessageEntry ERR_XFV_OUTCOME_PLAN_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_OUTCOME_PLAN_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM",
      "An outcome plan strategy must not be selected when the program authorization strategy is "
      + "Program.");

  private static final MessageEntry ERR_XFV_OUTCOME_PLAN_STRATEGY_SPECIFIED_IF_OUTCOME_PLAN_TYPE_EXISTS =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_OUTCOME_PLAN_STRATEGY_SPECIFIED_IF_OUTCOME_PLAN_TYPE_EXISTS",
      "An outcome plan type must be selected when an outcome plan strategy is specified.");

  private static final MessageEntry ERR_XFV_OUTCOME_PLAN_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_OUTCOME_PLAN_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM",
      "An outcome plan type must not be selected when the program authorization strategy is "
      + "Program.");

  /**
   * Both an integrated case type and the Application strategy must be present before the
   * authorization rule set becomes mandatory.
   */
  private static final MessageEntry ERR_XFV_PROG_AUTHOR_RULESET_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_PROG_AUTHOR_RULESET_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION",
      "A program authorization rule set must be selected when an integrated case type is "
      + "specified and the program authorization strategy is Application.");

  /**
   * Ties the ready for determination workflow to the state being enabled: a workflow set while the
   * state is off is an error.
   */
  private static final MessageEntry ERR_XFV_READY_FOR_DETERM_WORKFLOW_CANNOT_BE_SET_IF_STATE_NOT_ENABLED =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XFV_READY_FOR_DETERM_WORKFLOW_CANNOT_BE_SET_IF_STATE_NOT_ENABLED",
      "A ready for determination workflow must not be set unless the ready for determination "
      + "state is enabled.");

  /**
   * These last entries concern records already stored: this one blocks cancelling a type that
   * still has application cases, and the next two require a unique name and a unique reference
   * across types.
   */
  private static final MessageEntry ERR_XRV_APPLICATION_CASE_ADMIN_CANNOT_BE_CANCELED_WITH_ACTIVE_APPLICATION_CASE =
    new MessageEntry("APPLICATIONCASEADMIN",
      "ERR_XRV_APPLICATION_CASE_ADMIN_CANNOT_BE_CANCELED_WITH_ACTIVE_APPLICATION_CASE",
      "The application case type cannot be cancelled while application cases of this type "
      + "exist.");

  private static final MessageEntry ERR_XRV_NAME_MUST_BE_UNIQUE =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_XRV_NAME_MUST_BE_UNIQUE",
      "An application case type with this name already exists. The name must be unique.");

  private static final MessageEntry ERR_XRV_REFERENCE_MUST_BE_UNIQUE =
    new MessageEntry("APPLICATIONCASEADMIN", "ERR_XRV_REFERENCE_MUST_BE_UNIQUE",
      "An application case type with this reference already exists. The reference must be "
      + "unique.");

  /**
   * Private, so the class is used only through its static methods.
   */
  private APPLICATIONCASEADMINExceptionCreator() {
  }

  /**
   * Returns a fresh exception on each call, so no two calls share an instance; the caller decides
   * where to throw it.
   */
  public static AppException ERR_FV_HOME_PAGE_CANNOT_CONTAIN_SPACES() {
    return new AppException(ERR_FV_HOME_PAGE_CANNOT_CONTAIN_SPACES);
  }

  /**
   * arg supplies maximum for %1$s, and the AppException it returns is passed back. A limit of 256
   * gives "The home page must not be longer than 256 characters."
   */
  public static AppException ERR_FV_HOME_PAGE_TOO_LONG(final int maximum) {
    return new AppException(ERR_FV_HOME_PAGE_TOO_LONG).arg(maximum);
  }

  public static AppException ERR_FV_ISSUES_OWNER_MUST_BE_SELECTED_WHEN_RESOLUTION_SPECIFIED() {
    return new AppException(ERR_FV_ISSUES_OWNER_MUST_BE_SELECTED_WHEN_RESOLUTION_SPECIFIED);
  }

  /**
   * Takes no values, since the text names the field itself.
   */
  public static AppException ERR_FV_NAME_MUST_BE_ENTERED() {
    return new AppException(ERR_FV_NAME_MUST_BE_ENTERED);
  }

  public static AppException ERR_FV_PROGRAM_AUTHORIZATION_STRATEGY_MUST_BE_ENTERED() {
    return new AppException(ERR_FV_PROGRAM_AUTHORIZATION_STRATEGY_MUST_BE_ENTERED);
  }

  public static AppException ERR_FV_REFERENCE_CANNOT_CONTAIN_SPACES() {
    return new AppException(ERR_FV_REFERENCE_CANNOT_CONTAIN_SPACES);
  }

  /**
   * Same pattern as ERR_FV_HOME_PAGE_TOO_LONG: a maximum of 30 gives "The reference must not be
   * longer than 30 characters."
   */
  public static AppException ERR_FV_REFERENCE_TOO_LONG(final int maximum) {
    return new AppException(ERR_FV_REFERENCE_TOO_LONG).arg(maximum);
  }

  public static AppException ERR_FV_RESULTS_DISPLAY_PAGE_CANNOT_CONTAIN_SPACES() {
    return new AppException(ERR_FV_RESULTS_DISPLAY_PAGE_CANNOT_CONTAIN_SPACES);
  }

  /**
   * maximum is placed into the text as given, so a caller must pass the limit it checked against,
   * not the length it found.
   */
  public static AppException ERR_FV_RESULTS_DISPLAY_PAGE_TOO_LONG(final int maximum) {
    return new AppException(ERR_FV_RESULTS_DISPLAY_PAGE_TOO_LONG).arg(maximum);
  }

  /**
   * Takes no values; the message names both settings involved, the rule set and the Program
   * strategy.
   */
  public static AppException ERR_XFV_AUTHORISATION_RULESET_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM() {
    return new AppException(
      ERR_XFV_AUTHORISATION_RULESET_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM);
  }

  /**
   * Returned for the Rules strategy without a rule set;
   * ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS below covers the opposite
   * case.
   */
  public static AppException ERR_XFV_CLIENT_SELECTION_RULESET_REQUIRED_IF_STRATEGY_IS_RULES() {
    return new AppException(ERR_XFV_CLIENT_SELECTION_RULESET_REQUIRED_IF_STRATEGY_IS_RULES);
  }

  public static AppException ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS() {
    return new AppException(ERR_XFV_CLIENT_SELECTION_RULESET_SPECIFIED_IF_STRATEGY_RULES_EXISTS);
  }

  /**
   * Takes no values; the condition, a straight-through workflow with User Selection, is described
   * fully in the text.
   */
  public static AppException ERR_XFV_CLIENT_SELECTION_STRATEGY_CANNOT_BE_USERSELECTION_IF_STRAIGHTTHROUGH_EXISTS() {
    return new AppException(
      ERR_XFV_CLIENT_SELECTION_STRATEGY_CANNOT_BE_USERSELECTION_IF_STRAIGHTTHROUGH_EXISTS);
  }

  public static AppException ERR_XFV_CLIENT_SELECTION_STRATEGY_NOT_REQUIRED_IF_PROGRAMAUTH_IS_PROGRAM() {
    return new AppException(ERR_XFV_CLIENT_SELECTION_STRATEGY_NOT_REQUIRED_IF_PROGRAMAUTH_IS_PROGRAM);
  }

  public static AppException ERR_XFV_CLIENT_SELECTION_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_IS_SPECIFIED_AND_PROGRAMAUTH_IS_APP() {
    return new AppException(
      ERR_XFV_CLIENT_SELECTION_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_IS_SPECIFIED_AND_PROGRAMAUTH_IS_APP);
  }

  /**
   * This method and the next are the two halves of the eligibility pairing; a caller picks the one
   * whose side is missing.
   */
  public static AppException ERR_XFV_ELIGIBILITY_RULESET_MANDATORY_IF_ELIGIBILITY_STRATEGY_SPECIFIED() {
    return new AppException(ERR_XFV_ELIGIBILITY_RULESET_MANDATORY_IF_ELIGIBILITY_STRATEGY_SPECIFIED);
  }

  public static AppException ERR_XFV_ELIGIBILITY_STRATEGY_MANDATORY_IF_ELIGIBILITY_RULESET_SPECIFIED() {
    return new AppException(ERR_XFV_ELIGIBILITY_STRATEGY_MANDATORY_IF_ELIGIBILITY_RULESET_SPECIFIED);
  }

  /**
   * This and the internal and online owner methods below share one shape: no values, one exception
   * per owner kind.
   */
  public static AppException ERR_XFV_EXTERNAL_APP_OWNER_TYPE_REQUIRED_IF_EXTERNAL_APP_OWNER_ENTERED() {
    return new AppException(ERR_XFV_EXTERNAL_APP_OWNER_TYPE_REQUIRED_IF_EXTERNAL_APP_OWNER_ENTERED);
  }

  public static AppException ERR_XFV_INERNAL_APP_OWNER_TYPE_REQUIRED_IF_INTERNAL_APP_OWNER_ENTERED() {
    return new AppException(ERR_XFV_INERNAL_APP_OWNER_TYPE_REQUIRED_IF_INTERNAL_APP_OWNER_ENTERED);
  }

  /**
   * Covers the Application strategy with neither an integrated case strategy nor an outcome plan
   * strategy given.
   */
  public static AppException ERR_XFV_INTEGRATED_CASE_STRATEGY_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION() {
    return new AppException(
      ERR_XFV_INTEGRATED_CASE_STRATEGY_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION);
  }

  public static AppException ERR_XFV_INTEGRATED_CASE_STRATEGY_REQUIRED_IF_INTEGRATED_CASE_TYPE_IS_SPECIFIED() {
    return new AppException(
      ERR_XFV_INTEGRATED_CASE_STRATEGY_REQUIRED_IF_INTEGRATED_CASE_TYPE_IS_SPECIFIED);
  }

  public static AppException ERR_XFV_INTEGRATED_CASE_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM() {
    return new AppException(
      ERR_XFV_INTEGRATED_CASE_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM);
  }

  public static AppException ERR_XFV_INTEGRATED_CASE_STRATEGY_SPECIFIED_IF_INTEGRATED_CASE_TYPE_EXISTS() {
    return new AppException(
      ERR_XFV_INTEGRATED_CASE_STRATEGY_SPECIFIED_IF_INTEGRATED_CASE_TYPE_EXISTS);
  }

  public static AppException ERR_XFV_INTEGRATED_CASE_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM() {
    return new AppException(
      ERR_XFV_INTEGRATED_CASE_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM);
  }

  /**
   * Returned when internal applications go to the current user and an internal owner was still
   * entered.
   */
  public static AppException ERR_XFV_INTERNAL_OWNER_ORG_OBJECT_NOT_ALLOWED_WHEN_INTERNAL_OWNER_CURRENT_USER() {
    return new AppException(
      ERR_XFV_INTERNAL_OWNER_ORG_OBJECT_NOT_ALLOWED_WHEN_INTERNAL_OWNER_CURRENT_USER);
  }

  public static AppException ERR_XFV_ONLINE_APP_OWNER_TYPE_REQUIRED_IF_ONLINE_APP_OWNER_ENTERED() {
    return new AppException(ERR_XFV_ONLINE_APP_OWNER_TYPE_REQUIRED_IF_ONLINE_APP_OWNER_ENTERED);
  }

  public static AppException ERR_XFV_OUTCOME_PLAN_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_TYPE_IS_SPECIFIED() {
    return new AppException(ERR_XFV_OUTCOME_PLAN_STRATEGY_REQUIRED_IF_OUTCOME_PLAN_TYPE_IS_SPECIFIED);
  }

  public static AppException ERR_XFV_OUTCOME_PLAN_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM() {
    return new AppException(
      ERR_XFV_OUTCOME_PLAN_STRATEGY_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM);
  }

  public static AppException ERR_XFV_OUTCOME_PLAN_STRATEGY_SPECIFIED_IF_OUTCOME_PLAN_TYPE_EXISTS() {
    return new AppException(ERR_XFV_OUTCOME_PLAN_STRATEGY_SPECIFIED_IF_OUTCOME_PLAN_TYPE_EXISTS);
  }

  public static AppException ERR_XFV_OUTCOME_PLAN_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM() {
    return new AppException(
      ERR_XFV_OUTCOME_PLAN_TYPE_SHOULD_NOT_BE_SELECTED_IF_AUTHORISATION_STRATEGY_IS_PROGRAM);
  }

  /**
   * Covers an integrated case type under the Application strategy with no authorization rule set
   * chosen.
   */
  public static AppException ERR_XFV_PROG_AUTHOR_RULESET_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION() {
    return new AppException(
      ERR_XFV_PROG_AUTHOR_RULESET_MANDATORY_IF_PROG_AUTHOR_STRATEGY_IS_APPLICATION);
  }

  /**
   * Takes no values; the check concerns a workflow given while its state is not enabled.
   */
  public static AppException ERR_XFV_READY_FOR_DETERM_WORKFLOW_CANNOT_BE_SET_IF_STATE_NOT_ENABLED() {
    return new AppException(ERR_XFV_READY_FOR_DETERM_WORKFLOW_CANNOT_BE_SET_IF_STATE_NOT_ENABLED);
  }

  /**
   * Covers cancelling a type while application cases of that type exist.
   */
  public static AppException ERR_XRV_APPLICATION_CASE_ADMIN_CANNOT_BE_CANCELED_WITH_ACTIVE_APPLICATION_CASE() {
    return new AppException(
      ERR_XRV_APPLICATION_CASE_ADMIN_CANNOT_BE_CANCELED_WITH_ACTIVE_APPLICATION_CASE);
  }

  /**
   * Name and reference uniqueness are reported separately, so a caller that finds both clashes
   * must choose which exception to throw.
   */
  public static AppException ERR_XRV_NAME_MUST_BE_UNIQUE() {
    return new AppException(ERR_XRV_NAME_MUST_BE_UNIQUE);
  }

  public static AppException ERR_XRV_REFERENCE_MUST_BE_UNIQUE() {
    return new AppException(ERR_XRV_REFERENCE_MUST_BE_UNIQUE);
  }
}

/*
 * Defines the messages of program and application authorisation as public MessageEntry constants
 * in the AUTHORISATION catalog, each keyed by its own field name. Some texts report failures
 * together with case or program values, the INF_ texts serve notifications and display, and the
 * rest report problems with what a user selected: clients, integrated cases and outcome plans.
 * Placeholders are indexed, so callers pass values in %1$s, %2$s order. The private constructor
 * stops instantiation.
 */
package norvora.commonintake.message;

import norvora.util.exception.MessageEntry;

/** Messages of program and application authorisation. */
public final class AUTHORISATION {

  /**
   * Takes the application case as its only value.
   */
  public static final MessageEntry ERR_DEFERRED_APPLICATION_AUTHORISATION_FAILED =
    new MessageEntry("AUTHORISATION", "ERR_DEFERRED_APPLICATION_AUTHORISATION_FAILED",
      "The deferred authorisation of application case %1$s failed.");

  /**
   * Puts the program first and the application case second; swapping the values would print each
   * in the other's place.
   */
  public static final MessageEntry ERR_DEFERRED_PROGRAM_AUTHORISATION_FAILED =
    new MessageEntry("AUTHORISATION", "ERR_DEFERRED_PROGRAM_AUTHORISATION_FAILED",
      "The deferred authorisation of program %1$s on application case %2$s failed.");

  /**
   * Pairs with the _SUBJECT entry below: both take the same single case value, one for the
   * notification text and one for its subject line.
   */
  public static final MessageEntry INF_APPLICATION_CASE_RESUBMIT_NOTIFICATION_MESSAGE =
    new MessageEntry("AUTHORISATION", "INF_APPLICATION_CASE_RESUBMIT_NOTIFICATION_MESSAGE",
      "Resolution of application case %1$s is complete and the case has been resubmitted to "
      + "you.");

  public static final MessageEntry INF_APPLICATION_CASE_RESUBMIT_NOTIFICATION_SUBJECT =
    new MessageEntry("AUTHORISATION", "INF_APPLICATION_CASE_RESUBMIT_NOTIFICATION_SUBJECT",
      "Application case %1$s has been resubmitted");

  /**
   * Joins two values with one space, so "A" and "B" give "A B".
   */
  public static final MessageEntry INF_CLIENT_FIRST_NAME_AND_SURNAME =
    new MessageEntry("AUTHORISATION", "INF_CLIENT_FIRST_NAME_AND_SURNAME", "%1$s %2$s");

  public static final MessageEntry INF_PROGRAM_HAS_NOT_BEEN_AUTHORIZED =
    new MessageEntry("AUTHORISATION", "INF_PROGRAM_HAS_NOT_BEEN_AUTHORIZED",
      "The program has not been authorised.");

  /**
   * Has no placeholders; the text states the one-program condition for showing authorisation
   * details.
   */
  public static final MessageEntry INF_PROGRAM_HAS_NOT_BEEN_CONFIGURED =
    new MessageEntry("AUTHORISATION", "INF_PROGRAM_HAS_NOT_BEEN_CONFIGURED",
      "Authorisation details are shown only for an application case with exactly one program.");

  /**
   * Both withdrawal entries take the program first and the application case second, for the
   * notification text and its subject line respectively.
   */
  public static final MessageEntry INF_WITHDRAWAL_REGUEST_NOTIFICATION_MESSAGE =
    new MessageEntry("AUTHORISATION", "INF_WITHDRAWAL_REGUEST_NOTIFICATION_MESSAGE",
      "A withdrawal has been requested for the %1$s application on application case %2$s. "
      + "Please review the request.");

  public static final MessageEntry INF_WITHDRAWAL_REGUEST_NOTIFICATION_SUBJECT =
    new MessageEntry("AUTHORISATION", "INF_WITHDRAWAL_REGUEST_NOTIFICATION_SUBJECT",
      "Withdrawal requested for %1$s on application case %2$s");

  public static final MessageEntry ERR_CANNOT_AUTHORISE_DISPOSED_PROGRAM =
    new MessageEntry("AUTHORISATION", "ERR_CANNOT_AUTHORISE_DISPOSED_PROGRAM",
      "The program cannot be authorised because it has already been disposed of.");

  /**
   * Has the same wording as APPLICATIONCASE.ERR_FV_CLIENT_MUST_BE_SELECTED but is a separate key
   * in this catalog, so changing one default text leaves the other as it is.
   */
  public static final MessageEntry ERR_FV_ATLEAST_ONE_CLIENT_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_ATLEAST_ONE_CLIENT_MUST_BE_SELECTED",
      "At least one client must be selected.");

  /**
   * Integrated case and outcome plan selections have parallel entries: create new required, an
   * existing one required, only one existing allowed, and either-or-not-both. Each comes in a case
   * version and a plan version.
   */
  public static final MessageEntry ERR_FV_CREATE_NEW_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_CREATE_NEW_MUST_BE_SELECTED",
      "Create new must be selected for the integrated case.");

  public static final MessageEntry ERR_FV_CREATE_NEW_PLAN_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_CREATE_NEW_PLAN_MUST_BE_SELECTED",
      "Create new must be selected for the outcome plan.");

  public static final MessageEntry ERR_FV_INTEGRATED_CASE_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_INTEGRATED_CASE_MUST_BE_SELECTED",
      "An existing integrated case must be selected.");

  public static final MessageEntry ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED",
      "Only one existing integrated case can be selected.");

  public static final MessageEntry ERR_FV_ONLY_ONE_EXISTING_PLAN_CAN_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_ONLY_ONE_EXISTING_PLAN_CAN_BE_SELECTED",
      "Only one existing outcome plan can be selected.");

  public static final MessageEntry ERR_FV_OUTCOME_PLAN_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_OUTCOME_PLAN_MUST_BE_SELECTED",
      "An existing outcome plan must be selected.");

  public static final MessageEntry ERR_FV_PRIMARY_CLIENT_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_FV_PRIMARY_CLIENT_MUST_BE_SELECTED",
      "A primary client must be selected.");

  /**
   * Takes the application case first and the program second, the reverse of
   * ERR_DEFERRED_PROGRAM_AUTHORISATION_FAILED. Values reused from that message must be passed in
   * swapped order.
   */
  public static final MessageEntry ERR_NO_ADDITIONAL_CLIENTS_SPECIFIED_BY_RULES =
    new MessageEntry("AUTHORISATION", "ERR_NO_ADDITIONAL_CLIENTS_SPECIFIED_BY_RULES",
      "Application case %1$s: the rules specified no additional clients for program %2$s.");

  /**
   * Takes the configured strategy value as its only value.
   */
  public static final MessageEntry ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY =
    new MessageEntry("AUTHORISATION",
      "ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY",
      "No implementation exists for the configured integrated case strategy %1$s.");

  /**
   * Has no placeholders, unlike ERR_NO_PRIMARY_CLIENT_SPECIFIED_BY_RULES below, which needs the
   * case and the program.
   */
  public static final MessageEntry ERR_NO_PRIMARY_CLIENT_SPECIFIED =
    new MessageEntry("AUTHORISATION", "ERR_NO_PRIMARY_CLIENT_SPECIFIED",
      "A primary client must be specified.");

  public static final MessageEntry ERR_NO_PRIMARY_CLIENT_SPECIFIED_BY_RULES =
    new MessageEntry("AUTHORISATION", "ERR_NO_PRIMARY_CLIENT_SPECIFIED_BY_RULES",
      "Application case %1$s: the rules specified no primary client for program %2$s.");

  /**
   * Reports that both an existing case and create new were chosen.
   * ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED covers neither being chosen, so together
   * the two texts demand exactly one choice.
   */
  public static final MessageEntry ERR_XFV_EITHER_EXISTING_CASE_OR_CREATE_NEW_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION", "ERR_XFV_EITHER_EXISTING_CASE_OR_CREATE_NEW_MUST_BE_SELECTED",
      "Either an existing integrated case or create new must be selected, not both.");

  /**
   * The outcome plan counterpart: together with ERR_XFV_OUTCOME_PLAN_MUST_BE_SELECTED_OR_CREATED,
   * it demands exactly one of the two choices.
   */
  public static final MessageEntry ERR_XFV_EITHER_EXISTING_PLAN_OR_CREATE_PLAN_MUST_BE_SELECTED =
    new MessageEntry("AUTHORISATION",
      "ERR_XFV_EITHER_EXISTING_PLAN_OR_CREATE_PLAN_MUST_BE_SELECTED",
      "Either an existing outcome plan or create new must be selected, not both.");

  public static final MessageEntry ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED =
    new MessageEntry("AUTHORISATION", "ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED",
      "An existing integrated case or create new must be selected.");

  public static final MessageEntry ERR_XFV_OUTCOME_PLAN_MUST_BE_SELECTED_OR_CREATED =
    new MessageEntry("AUTHORISATION", "ERR_XFV_OUTCOME_PLAN_MUST_BE_SELECTED_OR_CREATED",
      "An existing outcome plan or create new must be selected.");

  /**
   * Reports an overlap: the chosen primary client appears again among the additional clients.
   */
  public static final MessageEntry ERR_XFV_PRIMARY_CLIENT_CANNOT_BE_IN_ADDITIONAL_CLIENTS =
    new MessageEntry("AUTHORISATION", "ERR_XFV_PRIMARY_CLIENT_CANNOT_BE_IN_ADDITIONAL_CLIENTS",
      "The primary client must not also be selected as an additional client.");

  private AUTHORISATION() {
  }
}

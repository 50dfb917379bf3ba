/*
 * Produces AppException objects for authorisation failures, each wrapping a message entry from the
 * imported AUTHORISATION class. The methods are stateless and return the exception instead of
 * throwing it. Most take no input; three attach details with chained arg calls, where the order of
 * the calls fixes the order of the arguments.
 */
package norvora.commonintake.message.impl;

import norvora.commonintake.message.AUTHORISATION;
import norvora.util.exception.AppException;
import norvora.util.type.CodeTableItemIdentifier;

/** Creates the exceptions of authorisation messages. */
public final class AUTHORISATIONExceptionCreator {

  /**
   * Private, so the class is used only through its static methods.
   */
  private AUTHORISATIONExceptionCreator() {
  }

  public static AppException ERR_CANNOT_AUTHORISE_DISPOSED_PROGRAM() {
    return new AppException(AUTHORISATION.ERR_CANNOT_AUTHORISE_DISPOSED_PROGRAM);
  }

  public static AppException ERR_FV_ATLEAST_ONE_CLIENT_MUST_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_ATLEAST_ONE_CLIENT_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_CREATE_NEW_MUST_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_CREATE_NEW_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_CREATE_NEW_PLAN_MUST_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_CREATE_NEW_PLAN_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_INTEGRATED_CASE_MUST_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_INTEGRATED_CASE_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_ONLY_ONE_EXISTING_CASE_CAN_BE_SELECTED);
  }

  public static AppException ERR_FV_ONLY_ONE_EXISTING_PLAN_CAN_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_ONLY_ONE_EXISTING_PLAN_CAN_BE_SELECTED);
  }

  public static AppException ERR_FV_OUTCOME_PLAN_MUST_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_OUTCOME_PLAN_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_PRIMARY_CLIENT_MUST_BE_SELECTED() {
    return new AppException(AUTHORISATION.ERR_FV_PRIMARY_CLIENT_MUST_BE_SELECTED);
  }

  /**
   * Case reference goes first, then program name. With case C-17 and program Food Aid, the
   * arguments are C-17 and Food Aid in that order.
   */
  public static AppException ERR_NO_ADDITIONAL_CLIENTS_SPECIFIED_BY_RULES(
    final String caseReference, final String programName) {
    return new AppException(
      AUTHORISATION.ERR_NO_ADDITIONAL_CLIENTS_SPECIFIED_BY_RULES)
      .arg(caseReference)
      .arg(programName);
  }

  /**
   * The strategy's code table identifier is passed whole, not as its code or description string.
   */
  public static AppException ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY(
    final CodeTableItemIdentifier strategy) {
    return new AppException(
      AUTHORISATION.ERR_NO_IMPLEMENTATION_FOR_THE_CONFIGURED_INTEGRATED_CASE_STRATEGY)
      .arg(strategy);
  }

  /**
   * Unlike the BY_RULES variant, this one takes no case or program details.
   */
  public static AppException ERR_NO_PRIMARY_CLIENT_SPECIFIED() {
    return new AppException(AUTHORISATION.ERR_NO_PRIMARY_CLIENT_SPECIFIED);
  }

  /**
   * Uses the same argument order as the additional-clients variant, case reference then program
   * name, so both messages can be built from the same two values.
   */
  public static AppException ERR_NO_PRIMARY_CLIENT_SPECIFIED_BY_RULES(
    final String caseReference, final String programName) {
    return new AppException(
      AUTHORISATION.ERR_NO_PRIMARY_CLIENT_SPECIFIED_BY_RULES)
      .arg(caseReference)
      .arg(programName);
  }

  public static AppException ERR_XFV_EITHER_EXISTING_CASE_OR_CREATE_NEW_MUST_BE_SELECTED() {
    return new AppException(
      AUTHORISATION.ERR_XFV_EITHER_EXISTING_CASE_OR_CREATE_NEW_MUST_BE_SELECTED);
  }

  public static AppException ERR_XFV_EITHER_EXISTING_PLAN_OR_CREATE_PLAN_MUST_BE_SELECTED() {
    return new AppException(
      AUTHORISATION.ERR_XFV_EITHER_EXISTING_PLAN_OR_CREATE_PLAN_MUST_BE_SELECTED);
  }

  public static AppException ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED() {
    return new AppException(AUTHORISATION.ERR_XFV_INTEGRATED_CASE_MUST_BE_SELECTED_OR_CREATED);
  }

  public static AppException ERR_XFV_OUTCOME_PLAN_MUST_BE_SELECTED_OR_CREATED() {
    return new AppException(AUTHORISATION.ERR_XFV_OUTCOME_PLAN_MUST_BE_SELECTED_OR_CREATED);
  }

  public static AppException ERR_XFV_PRIMARY_CLIENT_CANNOT_BE_IN_ADDITIONAL_CLIENTS() {
    return new AppException(AUTHORISATION.ERR_XFV_PRIMARY_CLIENT_CANNOT_BE_IN_ADDITIONAL_CLIENTS);
  }
}

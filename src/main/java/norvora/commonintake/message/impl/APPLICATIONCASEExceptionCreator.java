/*
 * Turns application case validation failures into AppException objects, one factory method per
 * message entry taken from the imported APPLICATIONCASE class. The methods keep no state and never
 * throw; each returns a fresh exception that the caller throws or collects. Messages that need
 * details receive them through chained arg calls, and the order of those calls is the order in
 * which the message gets its values.
 */
package norvora.commonintake.message.impl;

import norvora.commonintake.message.APPLICATIONCASE;
import norvora.util.exception.AppException;
import norvora.util.type.Date;

/** Creates the exceptions of application case messages. */
public final class APPLICATIONCASEExceptionCreator {

  /**
   * Private, so the class, which only holds static factories, is never instantiated.
   */
  private APPLICATIONCASEExceptionCreator() {
  }

  /**
   * Every parameterless method here has the same shape: a new AppException over the matching
   * entry, with no arguments.
   */
  public static AppException ERR_FV_APPLICATION_CASE_ADMIN_MANDATORY() {
    return new AppException(APPLICATIONCASE.ERR_FV_APPLICATION_CASE_ADMIN_MANDATORY);
  }

  public static AppException ERR_FV_APPLICATION_DATE_MANDATORY() {
    return new AppException(APPLICATIONCASE.ERR_FV_APPLICATION_DATE_MANDATORY);
  }

  public static AppException ERR_FV_APPLICATION_REFERENCE_MANDATORY() {
    return new AppException(APPLICATIONCASE.ERR_FV_APPLICATION_REFERENCE_MANDATORY);
  }

  /**
   * Supplies two values, the actual length first and then the limit. A 40-character reference
   * checked against a maximum of 30 yields the arguments 40 then 30, and swapping the calls would
   * swap them in the message.
   */
  public static AppException ERR_FV_APPLICATION_REFERENCE_TOO_LONG(
    final int length, final int maximum) {
    return new AppException(
      APPLICATIONCASE.ERR_FV_APPLICATION_REFERENCE_TOO_LONG)
      .arg(length)
      .arg(maximum);
  }

  public static AppException ERR_FV_CLIENT_MUST_BE_SELECTED() {
    return new AppException(APPLICATIONCASE.ERR_FV_CLIENT_MUST_BE_SELECTED);
  }

  /**
   * Passes the application date object itself, not a formatted string, as the only argument.
   */
  public static AppException ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE(
    final Date applicationDate) {
    return new AppException(
      APPLICATIONCASE.ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE)
      .arg(applicationDate);
  }

  public static AppException ERR_FV_DATE_MUST_NOT_BE_IN_THE_FUTURE() {
    return new AppException(APPLICATIONCASE.ERR_FV_DATE_MUST_NOT_BE_IN_THE_FUTURE);
  }

  public static AppException ERR_FV_DUE_TO_COMPLETE_MUST_BE_ENTERED() {
    return new AppException(APPLICATIONCASE.ERR_FV_DUE_TO_COMPLETE_MUST_BE_ENTERED);
  }

  public static AppException ERR_FV_DUE_TO_COMPLETE_MUST_BE_POSITIVE_INTEGER() {
    return new AppException(APPLICATIONCASE.ERR_FV_DUE_TO_COMPLETE_MUST_BE_POSITIVE_INTEGER);
  }

  public static AppException ERR_FV_METHOD_OF_APPLICATION_MANDATORY() {
    return new AppException(APPLICATIONCASE.ERR_FV_METHOD_OF_APPLICATION_MANDATORY);
  }

  public static AppException ERR_FV_PERSON_MUST_BE_SELECTED() {
    return new AppException(APPLICATIONCASE.ERR_FV_PERSON_MUST_BE_SELECTED);
  }

  public static AppException ERR_FV_REFERRAL_SOURCE_MUST_BE_ENTERED() {
    return new AppException(APPLICATIONCASE.ERR_FV_REFERRAL_SOURCE_MUST_BE_ENTERED);
  }

  public static AppException ERR_FV_SUBMITTED_DATE_TIME_MANDATORY() {
    return new AppException(APPLICATIONCASE.ERR_FV_SUBMITTED_DATE_TIME_MANDATORY);
  }

  /**
   * Takes the display name of the application case type and passes it unchanged as the sole
   * argument.
   */
  public static AppException ERR_XRV_APPLICATION_CASE_ADMIN_CANCELLED(
    final String applicationCaseTypeName) {
    return new AppException(
      APPLICATIONCASE.ERR_XRV_APPLICATION_CASE_ADMIN_CANCELLED)
      .arg(applicationCaseTypeName);
  }

  public static AppException ERR_XRV_APPLICATION_DATE_LATER_THAN_PROGRAM_ADDED_DATE() {
    return new AppException(APPLICATIONCASE.ERR_XRV_APPLICATION_DATE_LATER_THAN_PROGRAM_ADDED_DATE);
  }

  public static AppException ERR_XRV_APPLICATION_FOR_PROGRAM_ALREADY_EXISTS(
    final String programName) {
    return new AppException(
      APPLICATIONCASE.ERR_XRV_APPLICATION_FOR_PROGRAM_ALREADY_EXISTS)
      .arg(programName);
  }

  /**
   * Four values go in a fixed order: program, client, case name, case reference. All four are
   * plain strings, so the compiler cannot catch a caller that passes them in a different order.
   */
  public static AppException ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE(
    final String programName, final String clientName, final String caseName, final String caseReference) {
    return new AppException(
      APPLICATIONCASE.ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE)
      .arg(programName)
      .arg(clientName)
      .arg(caseName)
      .arg(caseReference);
  }

  public static AppException ERR_XRV_CLIENT_ALREADY_ADDED(final String clientName) {
    return new AppException(APPLICATIONCASE.ERR_XRV_CLIENT_ALREADY_ADDED).arg(clientName);
  }

  public static AppException ERR_XRV_CLIENT_CANNOT_BE_ADDED_ONE_OR_MORE_PROGRAMS_AUTHORISED() {
    return new AppException(
      APPLICATIONCASE.ERR_XRV_CLIENT_CANNOT_BE_ADDED_ONE_OR_MORE_PROGRAMS_AUTHORISED);
  }

  public static AppException ERR_XRV_CLIENT_CANNOT_BE_REMOVED_IF_ONE_OR_MORE_PROGRAMS_AUTHORISED() {
    return new AppException(
      APPLICATIONCASE.ERR_XRV_CLIENT_CANNOT_BE_REMOVED_IF_ONE_OR_MORE_PROGRAMS_AUTHORISED);
  }

  public static AppException ERR_XRV_ONLY_CLIENT_CANNOT_BE_REMOVED() {
    return new AppException(APPLICATIONCASE.ERR_XRV_ONLY_CLIENT_CANNOT_BE_REMOVED);
  }

  /**
   * Works like the four-argument form without the program name: client, case name, then case
   * reference, all strings and in this order.
   */
  public static AppException ERR_XRV_SELECTED_MATCH_ALREADY_ON_ANOTHER_APPLICATION_CASE(
    final String clientName, final String caseName, final String caseReference) {
    return new AppException(
      APPLICATIONCASE.ERR_XRV_SELECTED_MATCH_ALREADY_ON_ANOTHER_APPLICATION_CASE)
      .arg(clientName)
      .arg(caseName)
      .arg(caseReference);
  }

  public static AppException ERR_XRV_SELECTED_MATCH_ALREADY_ON_APPLICATION() {
    return new AppException(APPLICATIONCASE.ERR_XRV_SELECTED_MATCH_ALREADY_ON_APPLICATION);
  }
}

/*
 * Defines the application case messages as public constants. Each is a MessageEntry built from the
 * catalog name APPLICATIONCASE, a key equal to the field name, and an English default text. INF_
 * entries are text pieces for display; the ERR_ entries are error texts about missing input or
 * about clashes with existing cases, clients and programs. Placeholders use the indexed
 * java.util.Formatter form, so the values a caller supplies must follow %1$s, %2$s and so on in
 * order. The private constructor keeps the class from being instantiated.
 */
package norvora.commonintake.message;

import norvora.util.exception.MessageEntry;

/** Messages of application cases. */
public final class APPLICATIONCASE {

  /**
   * Joins two values with " - ", so arguments A and B render as "A - B".
   * INF_CLIENT_NAME_AND_REFERENCE uses the same template under its own key.
   */
  public static final MessageEntry INF_APPLICATION_CASE_TYPE_AND_REFERENCE =
    new MessageEntry("APPLICATIONCASE", "INF_APPLICATION_CASE_TYPE_AND_REFERENCE", "%1$s - %2$s");

  /**
   * Puts the second value in parentheses after the first, so arguments N and 42 give "N (42)". The
   * _YEARS entry below adds the word, giving "N (42 years)".
   */
  public static final MessageEntry INF_CLIENT_NAME_AND_AGE =
    new MessageEntry("APPLICATIONCASE", "INF_CLIENT_NAME_AND_AGE", "%1$s (%2$s)");

  public static final MessageEntry INF_CLIENT_NAME_AND_AGE_YEARS =
    new MessageEntry("APPLICATIONCASE", "INF_CLIENT_NAME_AND_AGE_YEARS", "%1$s (%2$s years)");

  public static final MessageEntry INF_CLIENT_NAME_AND_REFERENCE =
    new MessageEntry("APPLICATIONCASE", "INF_CLIENT_NAME_AND_REFERENCE", "%1$s - %2$s");

  /**
   * Fixed text with no placeholders, so callers supply no values.
   */
  public static final MessageEntry INF_DECEASED_TEXT =
    new MessageEntry("APPLICATIONCASE", "INF_DECEASED_TEXT", "Deceased");

  public static final MessageEntry ERR_FV_APPLICATION_CASE_ADMIN_MANDATORY =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_APPLICATION_CASE_ADMIN_MANDATORY",
      "The application case type must be entered.");

  public static final MessageEntry ERR_FV_APPLICATION_DATE_MANDATORY =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_APPLICATION_DATE_MANDATORY",
      "The application date must be entered.");

  public static final MessageEntry ERR_FV_APPLICATION_REFERENCE_MANDATORY =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_APPLICATION_REFERENCE_MANDATORY",
      "The application reference must be entered.");

  /**
   * Needs the actual length as %1$s and the limit as %2$s, in that order. Lengths 70 and 60 render
   * as "is 70 characters long; it must not be longer than 60 characters."
   */
  public static final MessageEntry ERR_FV_APPLICATION_REFERENCE_TOO_LONG =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_APPLICATION_REFERENCE_TOO_LONG",
      "The application reference is %1$s characters long; it must not be longer than %2$s "
      + "characters.");

  public static final MessageEntry ERR_FV_CLIENT_MUST_BE_SELECTED =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_CLIENT_MUST_BE_SELECTED",
      "At least one client must be selected.");

  /**
   * Needs one value, the application date, which is placed at the end of the sentence.
   */
  public static final MessageEntry ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_DATE_MUST_NOT_BE_BEFORE_APPLICATION_DATE",
      "The date must not be before the application date, %1$s.");

  public static final MessageEntry ERR_FV_DATE_MUST_NOT_BE_IN_THE_FUTURE =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_DATE_MUST_NOT_BE_IN_THE_FUTURE",
      "The date must not be in the future.");

  /**
   * Kept apart from the positive-integer entry below. This one reports a value that was not
   * entered; that one reports a value that is present but not a positive whole number, such as 0
   * or -3.
   */
  public static final MessageEntry ERR_FV_DUE_TO_COMPLETE_MUST_BE_ENTERED =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_DUE_TO_COMPLETE_MUST_BE_ENTERED",
      "The number of days in which the application is due to be completed must be entered.");

  public static final MessageEntry ERR_FV_DUE_TO_COMPLETE_MUST_BE_POSITIVE_INTEGER =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_DUE_TO_COMPLETE_MUST_BE_POSITIVE_INTEGER",
      "The number of days in which the application is due to be completed must be a positive "
      + "whole number.");

  public static final MessageEntry ERR_FV_METHOD_OF_APPLICATION_MANDATORY =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_METHOD_OF_APPLICATION_MANDATORY",
      "The method of application must be entered.");

  public static final MessageEntry ERR_FV_PERSON_MUST_BE_SELECTED =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_PERSON_MUST_BE_SELECTED",
      "A person must be selected.");

  /**
   * States a dependency between fields: once other referral details are entered, the referral
   * source becomes required.
   */
  public static final MessageEntry ERR_FV_REFERRAL_SOURCE_MUST_BE_ENTERED =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_REFERRAL_SOURCE_MUST_BE_ENTERED",
      "The referral source must be entered when other referral details are entered.");

  public static final MessageEntry ERR_FV_SUBMITTED_DATE_TIME_MANDATORY =
    new MessageEntry("APPLICATIONCASE", "ERR_FV_SUBMITTED_DATE_TIME_MANDATORY",
      "The submitted date and time must be entered.");

  /**
   * Takes the cancelled application case type as its only value.
   */
  public static final MessageEntry ERR_XRV_APPLICATION_CASE_ADMIN_CANCELLED =
    new MessageEntry("APPLICATIONCASE", "ERR_XRV_APPLICATION_CASE_ADMIN_CANCELLED",
      "The application case type %1$s has been cancelled; its application cases cannot be "
      + "changed.");

  public static final MessageEntry ERR_XRV_APPLICATION_DATE_LATER_THAN_PROGRAM_ADDED_DATE =
    new MessageEntry("APPLICATIONCASE", "ERR_XRV_APPLICATION_DATE_LATER_THAN_PROGRAM_ADDED_DATE",
      "The application date must not be later than the date a program was added to the "
      + "application.");

  /**
   * Takes the program as its only value; the client is implied by the screen, not passed.
   */
  public static final MessageEntry ERR_XRV_APPLICATION_FOR_PROGRAM_ALREADY_EXISTS =
    new MessageEntry("APPLICATIONCASE", "ERR_XRV_APPLICATION_FOR_PROGRAM_ALREADY_EXISTS",
      "An application for %1$s already exists for this client.");

  /**
   * Takes four ordered values: the program, the client, and then two values printed side by side
   * with one space, naming the other application case.
   */
  public static final MessageEntry ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE =
    new MessageEntry("APPLICATIONCASE",
      "ERR_XRV_APPLICATION_FOR_PROGRAM_FOR_CLIENT_ON_APPLICATION_CASE",
      "An application for %1$s for %2$s already exists on %3$s %4$s.");

  /**
   * Takes the client as its only value, placed at the start of the sentence.
   */
  public static final MessageEntry ERR_XRV_CLIENT_ALREADY_ADDED =
    new MessageEntry("APPLICATIONCASE", "ERR_XRV_CLIENT_ALREADY_ADDED",
      "%1$s has already been added to this application.");

  /**
   * This entry and the next share one condition, an authorised program on the application. One
   * blocks adding a client, the other removing one.
   */
  public static final MessageEntry ERR_XRV_CLIENT_CANNOT_BE_ADDED_ONE_OR_MORE_PROGRAMS_AUTHORISED =
    new MessageEntry("APPLICATIONCASE",
      "ERR_XRV_CLIENT_CANNOT_BE_ADDED_ONE_OR_MORE_PROGRAMS_AUTHORISED",
      "A client cannot be added because one or more programs on this application have been "
      + "authorised.");

  public static final MessageEntry ERR_XRV_CLIENT_CANNOT_BE_REMOVED_IF_ONE_OR_MORE_PROGRAMS_AUTHORISED =
    new MessageEntry("APPLICATIONCASE",
      "ERR_XRV_CLIENT_CANNOT_BE_REMOVED_IF_ONE_OR_MORE_PROGRAMS_AUTHORISED",
      "A client cannot be removed because one or more programs on this application have been "
      + "authorised.");

  public static final MessageEntry ERR_XRV_ONLY_CLIENT_CANNOT_BE_REMOVED =
    new MessageEntry("APPLICATIONCASE", "ERR_XRV_ONLY_CLIENT_CANNOT_BE_REMOVED",
      "The client cannot be removed because no other client on the application can take its "
      + "place.");

  /**
   * Takes three values: the value after "for", then two values printed side by side that name the
   * other application case.
   */
  public static final MessageEntry ERR_XRV_SELECTED_MATCH_ALREADY_ON_ANOTHER_APPLICATION_CASE =
    new MessageEntry("APPLICATIONCASE",
      "ERR_XRV_SELECTED_MATCH_ALREADY_ON_ANOTHER_APPLICATION_CASE",
      "The selected match for %1$s is already a client on %2$s %3$s.");

  public static final MessageEntry ERR_XRV_SELECTED_MATCH_ALREADY_ON_APPLICATION =
    new MessageEntry("APPLICATIONCASE", "ERR_XRV_SELECTED_MATCH_ALREADY_ON_APPLICATION",
      "The selected match is already a client on this application.");

  private APPLICATIONCASE() {
  }
}

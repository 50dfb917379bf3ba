package norvora.commonintake.impl;

/**
 * An event class to execute synchronous calculation at the final step of
 * creating a NEW non-referral ApplicationCase.
 */
class CreateApplicationCaseForConcernRoleEventsListener
  extends CreateApplicationCaseForConcernRoleEvents {

}

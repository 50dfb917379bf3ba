package norvora.commonintake.impl;

/**
 * This class is an extension of ApplicationCaseClientMatchEvent class. This
 * class is internal implementation of the abstract class method and will
 * contain all the default functionality/behavior for that methods of the event
 * class.
 *
 */
class ApplicationCaseClientMatchEventListener
  extends ApplicationCaseClientMatchEvent {
}

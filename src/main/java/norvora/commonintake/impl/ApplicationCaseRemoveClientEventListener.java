package norvora.commonintake.impl;

/**
 * Listener that extends ApplicationCaseRemoveClientEvent.
 *
 */
class ApplicationCaseRemoveClientEventListener
  extends ApplicationCaseRemoveClientEvent {

  // Listener for ApplicationCaseRemoveClientEvent. It adds no behaviour of its
  // own and uses the inherited default implementation.
}

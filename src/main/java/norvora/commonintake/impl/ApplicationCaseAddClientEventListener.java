/*
 * Package-private concrete subclass that inherits both add-client hooks unchanged.
 */
package norvora.commonintake.impl;

class ApplicationCaseAddClientEventListener
  extends
    ApplicationCaseAddClientEvent {
}

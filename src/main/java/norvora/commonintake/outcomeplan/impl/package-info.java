/**
 * Outcome plans of authorised applications: creating a plan for the clients of an application,
 * finding the plans that clients already have, and changing a plan's clients.
 */
package norvora.commonintake.outcomeplan.impl;

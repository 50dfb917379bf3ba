/*
 * Abstract, empty base that implements the program authorisation facade interface for subclasses.
 */
package norvora.commonintake.authorisation.facade.base;

public abstract class ProgramAuthorisation implements
  norvora.commonintake.authorisation.facade.intf.ProgramAuthorisation {

}

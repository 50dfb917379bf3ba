package norvora.commonintake.facade.base;

/**
 * Application Case Program.
 */
public abstract class ApplicationCaseProgram implements
  norvora.commonintake.facade.intf.ApplicationCaseProgram {

}

package norvora.commonintake.facade.base;

/**
 * Maintain Case Tasks.
 */
public abstract class MaintainCaseTasks implements
  norvora.commonintake.facade.intf.MaintainCaseTasks {

}

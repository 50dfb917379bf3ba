// Stands in for the platform's BizInterfaceType: the kinds of business interface.
package norvora.util.type;

public enum BizInterfaceType {
  ENTITY, FACADE, PROCESS
}

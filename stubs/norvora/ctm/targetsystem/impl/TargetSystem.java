// Stands in for the platform's TargetSystem: an external system that intake applications are passed to; the module only receives it in an event.
package norvora.ctm.targetsystem.impl;

public interface TargetSystem {
}

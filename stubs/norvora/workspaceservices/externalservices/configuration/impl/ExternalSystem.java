// Stands in for the platform's ExternalSystem: a system outside that intake applications for programs processed elsewhere are passed to; the module only names it in an event.
package norvora.workspaceservices.externalservices.configuration.impl;

public interface ExternalSystem {
}

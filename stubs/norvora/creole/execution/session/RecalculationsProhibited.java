// Stands in for the platform's RecalculationsProhibited: the session strategy under which a value, once known, is not recalculated or specified again.
package norvora.creole.execution.session;

public class RecalculationsProhibited {
}

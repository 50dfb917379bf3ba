// Stands in for the platform's Implementable annotation: marks a type that a customer may implement.
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Implementable {
}

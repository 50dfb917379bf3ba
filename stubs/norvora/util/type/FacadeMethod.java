// Stands in for the platform's FacadeMethod annotation: how the host runs a facade operation (in a transaction, audited, on a business date).
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FacadeMethod {

  boolean tx();

  boolean audit();

  String bizDate();
}

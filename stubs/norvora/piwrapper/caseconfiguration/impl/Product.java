// Stands in for the platform's Product: a product that product delivery cases deliver, over its Product row.
package norvora.piwrapper.caseconfiguration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.util.type.CodeTableItemIdentifier;

@ImplementedBy(ProductImpl.class)
public interface Product extends StandardEntity {

  /** The product's name, a code of code table ProductName. */
  CodeTableItemIdentifier getName();
}

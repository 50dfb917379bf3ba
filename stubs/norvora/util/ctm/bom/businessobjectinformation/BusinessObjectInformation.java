// Stands in for the platform's BusinessObjectInformation: the name under which a business object is listed, with its identifier.
package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;

public final class BusinessObjectInformation {

  private final String name;

  private final BusinessObjectIdentifier identifier;

  BusinessObjectInformation(final String name, final BusinessObjectIdentifier identifier) {
    this.name = name;
    this.identifier = identifier;
  }

  public String getName() {
    return name;
  }

  public BusinessObjectIdentifier getBusinessObjectIdentifier() {
    return identifier;
  }

  @Override
  public String toString() {
    return identifier + " " + name;
  }
}

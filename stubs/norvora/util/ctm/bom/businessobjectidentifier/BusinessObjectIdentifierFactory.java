// Stands in for the platform's BusinessObjectIdentifierFactory: makes business object types and identifiers.
package norvora.util.ctm.bom.businessobjectidentifier;

public interface BusinessObjectIdentifierFactory {

  BusinessObjectType createBusinessObjectType(String key, String displayName);

  BusinessObjectIdentifier createBusinessObjectIdentifier(String type, String key);
}

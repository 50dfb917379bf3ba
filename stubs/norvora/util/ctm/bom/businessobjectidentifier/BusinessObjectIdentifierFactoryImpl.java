// Stands in for the platform's BusinessObjectIdentifierFactoryImpl: the one factory of business object types and identifiers.
package norvora.util.ctm.bom.businessobjectidentifier;

public final class BusinessObjectIdentifierFactoryImpl implements BusinessObjectIdentifierFactory {

  private static final BusinessObjectIdentifierFactory kInstance =
    new BusinessObjectIdentifierFactoryImpl();

  private BusinessObjectIdentifierFactoryImpl() {
  }

  public static BusinessObjectIdentifierFactory get() {
    return kInstance;
  }

  @Override
  public BusinessObjectType createBusinessObjectType(final String key, final String displayName) {
    return new BusinessObjectType(key, displayName);
  }

  @Override
  public BusinessObjectIdentifier createBusinessObjectIdentifier(final String type,
    final String key) {
    return new BusinessObjectIdentifier(type, key);
  }
}

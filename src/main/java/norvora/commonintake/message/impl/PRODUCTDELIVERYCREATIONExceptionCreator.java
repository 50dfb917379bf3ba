/*
 * Wraps the single no-provider entry in an AppException and attaches the product's code table
 * identifier as the one argument for its %1$s placeholder.
 */
package norvora.commonintake.message.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.MessageEntry;
import norvora.util.type.CodeTableItemIdentifier;

/** Creates the exceptions of product delivery creation. */
public final class PRODUCTDELIVERYCREATIONExceptionCreator {

  private static final MessageEntry ERR_NO_PRODUCT_PROVIDER_EXISTS =
    new MessageEntry("PRODUCTDELIVERYCREATION", "ERR_NO_PRODUCT_PROVIDER_EXISTS",
      "No product provider exists for product %1$s. Set up a provider before the product "
      + "delivery is created.");

  private PRODUCTDELIVERYCREATIONExceptionCreator() {
  }

  /**
   * The identifier object is passed as given; the product is not looked up here.
   */
  public static AppException ERR_NO_PRODUCT_PROVIDER_EXISTS(final CodeTableItemIdentifier product) {
    return new AppException(ERR_NO_PRODUCT_PROVIDER_EXISTS).arg(product);
  }
}

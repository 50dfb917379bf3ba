package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * Strategy for getting an existing product delivery to reuse.
 *
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(ProductDeliveryReuseStrategyImpl.class)
public interface ProductDeliveryReuseStrategy {

	/**
	 * 
	 * @param caseID - ID of the case
	 * @return the product delivery for the given case
	 * @throws AppException
	 * @throws InformationalException
	 */
	@AccessLevel(AccessLevelType.EXTERNAL)
	public ProductDelivery getProductDelivery(long caseID)
	  throws AppException, InformationalException;

}

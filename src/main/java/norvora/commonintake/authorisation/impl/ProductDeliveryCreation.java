package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Responsible for creation of Product Delivery Case
 *
 */
@ImplementedBy(ProductDeliveryCreationImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
interface ProductDeliveryCreation {
	
	/**
	 * 
	 * @param applicationCase
	 * @param program
	 * @param ongoingCase
	 * @param productDeliveryClients
	 * @return ProductDelivery
	 * @throws AppException
	 * @throws InformationalException
	 */
	ProductDelivery createCase(ApplicationCase applicationCase,
			  IntakeProgramApplication program,CaseHeader ongoingCase, ProductDeliveryClients productDeliveryClients) throws AppException, InformationalException;

}

/*
 * Creates a product delivery case for an intake program application and links it to the
 * originating application case. The core abstraction builds the delivery from the program type,
 * the ongoing case and the client split. The delivery's case header is then read by its ID, so the
 * same abstraction can record the case relationship.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCase;
import norvora.coreabstraction.impl.CICoreAbstraction;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

class ProductDeliveryCreationImpl implements ProductDeliveryCreation {

	@Inject
	private CICoreAbstraction coreAbstraction;

	@Inject
	private CaseHeaderDAO caseHeaderDAO;

	@Override
	public ProductDelivery createCase(ApplicationCase applicationCase, IntakeProgramApplication program,
			CaseHeader ongoingCase, ProductDeliveryClients productDeliveryClients)
			throws AppException, InformationalException {

		ProductDelivery productDelivery = coreAbstraction.createProductDelivery(program.getProgramType(), ongoingCase,
				productDeliveryClients);

		// The relationship call takes a case header rather than a product delivery, so the header
		// with the delivery's ID is loaded first.
		CaseHeader relatedCaseHeader = caseHeaderDAO.get(productDelivery.getID());

		// Relate the application case to the new product delivery.
		coreAbstraction.createCaseRelationship(applicationCase, relatedCaseHeader);
		return productDelivery;
	}
}

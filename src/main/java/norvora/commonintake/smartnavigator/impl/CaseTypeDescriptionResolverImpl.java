/*
 * Supplies the product type description for a case. Application cases take the name of their admin
 * configuration, read through the injected DAO. Every other case type is passed to the core Case
 * facade. The DAO field is filled in the constructor, so it is ready before any lookup.
 */
package norvora.commonintake.smartnavigator.impl;

import com.google.inject.Inject;

import norvora.codetable.CASETYPECODE;
import norvora.commonintake.entity.struct.ApplicationCaseKey;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.facade.fact.CaseFactory;
import norvora.core.facade.intf.Case;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.ProductTypeDescription;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolver;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

public class CaseTypeDescriptionResolverImpl
  implements CaseTypeDescriptionResolver {
  
  @Inject
  private ApplicationCaseDAO applicationCaseDAO;
  
  /**
   * Injects members through the shared injector, so an instance made with plain new still gets its
   * DAO.
   */
  public CaseTypeDescriptionResolverImpl() {
    // Inject dependencies 
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProductTypeDescription determineProductTypeDescription(
    CaseIDAndTypeKey key)
    throws AppException, InformationalException {

    // The caseTypeCode must not be null, since equals is called on it.
    if (key.caseTypeCode.equals(CASETYPECODE.APPLICATION_CASE)) {
      ApplicationCaseKey applicationCaseKey = new ApplicationCaseKey();
      ProductTypeDescription descr = new ProductTypeDescription();
      // The case ID is the application case ID, so it is copied straight into the lookup key.
      applicationCaseKey.applicationCaseID = key.caseID;
      ApplicationCase applicationCase = this.applicationCaseDAO.get(
        applicationCaseKey.applicationCaseID);
      descr.productTypeDescription = applicationCase.getApplicationCaseAdmin().getName();
      return descr;
    } 

    // All non-application case types fall back to the core facade's own description logic.
    Case caseObj = CaseFactory.newInstance();
    return caseObj.determineProductTypeDescription(key);
  }
}

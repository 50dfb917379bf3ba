/*
 * Exposes application case admin records as a business object type with a fixed key, a localized
 * display name, an offset, a home page and a set of dependencies. Each business object key is a
 * record's numeric ID written as a decimal string. getInitialBO and getApplicationCaseAdmin turn
 * the key back into a number with Long.parseLong, so a non-numeric key throws
 * NumberFormatException. getAllBusinessObjectInformation covers every active record. Dependency
 * reporting combines six code tables with the dynamic evidence types linked to the record, and the
 * XML dependency header gains a Codetable entry.
 */
package norvora.commonintake.bom.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.codetable.ORGOBJECTTYPE;
import norvora.codetable.PRODUCTCATEGORY;
import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.commonintake.codetable.ELIGIBILITYCHECKSTRATEGY;
import norvora.commonintake.codetable.PROGRAMAUTHORIZATIONSTRATEGY;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.impl.ApplicationCaseAdminDAO;
import norvora.commonintake.message.impl.COMMONINTAKEBOMExceptionCreator;
import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractBOM;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefBusinessObjectConst;
import norvora.evidence.impl.CaseConfigurationEvidenceLink;
import norvora.evidence.impl.CaseConfigurationEvidenceLinkDAO;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactory;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.codetable.INTEGRATEDCASESTRATEGY;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Business object model for application case administration records.
 */
public class ApplicationCaseBOM extends AbstractBOM {

  /**
   * Type key that getType passes to createBusinessObjectType; the display name is kept separate
   * from this key.
   */
  public static final String APPLICATION_CASE_BOM_TYPE = "ApplicationCase";

  /**
   * Offset of this business object model.
   */
  private static final int COMMON_INTAKE_OFFSET = 5;

  /**
   * A fresh root builder is obtained from this provider on every getInitialBO call.
   */
  @Inject
  private Provider<ApplicationCaseAdminEntityBOBuilder> applicationCaseAdminEntityBOProvider;

  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Inject
  private CaseConfigurationEvidenceLinkDAO caseConfigurationEvidenceLinkDAO;

  /**
   * Fields are injected through the global injector here, so an instance created with new still
   * receives its DAOs and provider.
   */
  public ApplicationCaseBOM() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public BusinessObjectType getType() {

    // The display name is resolved from a message in the current transaction's program locale, so
    // the name can change with the locale while the type key stays the same.
    return BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
      APPLICATION_CASE_BOM_TYPE,
      COMMONINTAKEBOMExceptionCreator.INFO_APPLICATION_CASE_BOM_NAME()
        .getMessage(TransactionInfo.getProgramLocale()));

  }

  @Override
  public int getOffset() {
    return COMMON_INTAKE_OFFSET;
  }

  @Override
  public String getName() {
    return "";
  }

  /**
   * Returns the root of the builder tree; the entity builder it returns then supplies the relative
   * and child builders. For example, a key of "42" yields a builder with ID 42L.
   */
  @Override
  protected AbstractBOBuilder getInitialBO(
    BusinessObjectIdentifier boIdentifier) {
    final ApplicationCaseAdminEntityBOBuilder applicationCaseAdminEntityBO = applicationCaseAdminEntityBOProvider
      .get();
    applicationCaseAdminEntityBO
      .setID(Long.parseLong(boIdentifier.getBusinessObjectKey().get()));
    return applicationCaseAdminEntityBO;
  }

  @Override
  public String getHomePage() {
    return "CommonIntake_applicationCaseAdminHome";
  }

  /**
   * The target home page receives a single parameter, applicationCaseAdminID, whose value is the
   * raw key string, so the returned set always has one element.
   */
  public Set<HomePageParameter> getHomePageParameters(
    BusinessObjectIdentifier businessObjectIdentifier)
    throws AppException, InformationalException {
    final Set<HomePageParameter> homePageParameterSet = new HashSet<>();
    final HomePageParameter homePageParameter = BusinessObjectInformationFactoryImpl
      .get().createHomePageParameter("applicationCaseAdminID",
        businessObjectIdentifier.getBusinessObjectKey().get());
    homePageParameterSet.add(homePageParameter);
    return homePageParameterSet;
  }

  /**
   * Each active record becomes one entry that uses its name as display text and its ID string as
   * key. getType() is called for every record, so the localized type name is resolved again on
   * each pass.
   */
  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException {

    final List<BusinessObjectInformation> boInformationList = new ArrayList<>();
    final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl
      .get();
    final BusinessObjectInformationFactory businessObjectInformationFactory = BusinessObjectInformationFactoryImpl
      .get();

    final List<ApplicationCaseAdmin> applicationCaseAdminList = applicationCaseAdminDAO
      .listActive();

    for (ApplicationCaseAdmin applicationCaseAdmin : applicationCaseAdminList) {

      final BusinessObjectIdentifier boIdentifier = boIdentifierFactory
        .createBusinessObjectIdentifier(getType().get(),
          applicationCaseAdmin.getID().toString());

      final BusinessObjectInformation businessObjectInformation = businessObjectInformationFactory
        .createBusinessObjectInformation(applicationCaseAdmin.getName(),
          boIdentifier);

      boInformationList.add(businessObjectInformation);
    }
    return boInformationList;
  }

  /**
   * Loads the record by key and hands the key, the record's name and the type key to the inherited
   * createBusinessObjectInformation.
   */
  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {
    final ApplicationCaseAdmin applicationCaseAdmin = getApplicationCaseAdmin(
      boIdentifier);

    return createBusinessObjectInformation(
      boIdentifier.getBusinessObjectKey().get(), applicationCaseAdmin.getName(),
      getType().get());
  }

  @Override
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // LinkedHashSet keeps insertion order, so the code tables come first, followed by the evidence
    // types in the order the DAO lists the links.
    final Set<BusinessObjectIdentifier> dependentBOIdentifiers = new LinkedHashSet<>();
    final ApplicationCaseAdmin applicationCaseAdmin = getApplicationCaseAdmin(
      boIdentifier);

    // add Codetables that the application case admin depends upon
    addDependentCodetables(dependentBOIdentifiers);

    final BusinessObjectIdentifierFactory businessObjectIdentifierFactory = BusinessObjectIdentifierFactoryImpl
      .get();
    // Only links of DYNAMIC evidence nature are considered; each is reported as an evidence type
    // definition dependency keyed by its evidence type's ID.
    List<CaseConfigurationEvidenceLink> caseConfigurationEvidenceLinkList = caseConfigurationEvidenceLinkDAO
      .listActive(applicationCaseAdmin, EVIDENCENATUREEntry.DYNAMIC);
    for (CaseConfigurationEvidenceLink caseConfigurationEvidenceLink : caseConfigurationEvidenceLinkList) {
      dependentBOIdentifiers
        .add(businessObjectIdentifierFactory.createBusinessObjectIdentifier(
          EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDef,
          caseConfigurationEvidenceLink.getEvidenceType().getID().toString()));
    }
    return dependentBOIdentifiers;
  }

  /**
   * Adds the codetables that application case admin depends upon.
   */
  protected void addDependentCodetables(
    final Set<BusinessObjectIdentifier> boIdentifierSet) {
    // Six code tables are registered here, one call each, through the inherited
    // addCodeTableBusinessTypeDependency.
    addCodeTableBusinessTypeDependency(boIdentifierSet,
      ELIGIBILITYCHECKSTRATEGY.TABLENAME);
    addCodeTableBusinessTypeDependency(boIdentifierSet,
      PROGRAMAUTHORIZATIONSTRATEGY.TABLENAME);
    addCodeTableBusinessTypeDependency(boIdentifierSet,
      INTEGRATEDCASESTRATEGY.TABLENAME);
    addCodeTableBusinessTypeDependency(boIdentifierSet,
      PRODUCTCATEGORY.TABLENAME);
    addCodeTableBusinessTypeDependency(boIdentifierSet,
      ORGOBJECTTYPE.TABLENAME);
    addCodeTableBusinessTypeDependency(boIdentifierSet,
      RECORDSTATUS.TABLENAME);
  }

  /**
   * Returns an ApplicationCaseAdmin entity using the BO Identifier
   */
  private ApplicationCaseAdmin getApplicationCaseAdmin(
    BusinessObjectIdentifier boIdentifier) {
    // For example, a key of "1001" looks up the record with ID 1001L; a key that is not a decimal
    // long throws NumberFormatException.
    return applicationCaseAdminDAO
      .get(Long.parseLong(boIdentifier.getBusinessObjectKey().get()));
  }

  /**
   * Keeps the header built by the superclass and appends one Codetable dependent type to it,
   * matching the code table dependencies listed in addDependentCodetables.
   */
  @Override
  protected Element getBusinessObjectDependencyHeaderElement(
    BusinessObjectIdentifier boIdentifier, Document document)
    throws AppException, InformationalException {
    Element boDependencyHeaderElement = super
      .getBusinessObjectDependencyHeaderElement(boIdentifier, document);

    // add Codetable as a dependent business object type
    addDependentBOType(document, boDependencyHeaderElement, "Codetable");
    return boDependencyHeaderElement;
  }

  /**
   * Appends
   * <DependentBusinessObject><DependentBusinessObjectType>boType</DependentBusinessObjectType></DependentBusinessObject>
   * as the last child of headerElement. The new nodes are created from the given document, so they
   * belong to the same document as the header.
   */
  protected void addDependentBOType(Document document, Element headerElement,
    String boType) {
    // Add dependent Business Object
    final Element dependencyBOElement = document
      .createElement("DependentBusinessObject");
    final Element dependentBOTypeElement = document
      .createElement("DependentBusinessObjectType");
    dependentBOTypeElement.appendChild(document.createTextNode(boType));
    dependencyBOElement.appendChild(dependentBOTypeElement);
    headerElement.appendChild(dependencyBOElement);
  }
}

// Stands in for the platform's AbstractBOM: the base of a business object model; reads a business object into a transport document (its dependency header, then its parts from the model's initial part), upserts one, and tells whether one is stored.
package norvora.ctm.bom.util.impl;

import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractBOM implements ReadAndUpsertBOM, InformationalBOM, SecurityBOM,
  DeleteBOM, DependentBOM, ExistenceBOM {

  /** The business object type of code tables, keyed by table name. */
  private static final String kCodetable = "Codetable";

  /** The place of this model among the models of a transport, lowest first. */
  public abstract int getOffset();

  public abstract String getName();

  /** The part that a business object is read from: the others are its relatives and children. */
  protected abstract AbstractBOBuilder getInitialBO(BusinessObjectIdentifier boIdentifier);

  /**
   * A BusinessObject element (type, key) holding the dependency header and the BusinessObjectPart
   * element of the initial part.
   */
  @Override
  public Document read(final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {
    final Document document;
    try {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
    final Element root = document.createElement("BusinessObject");
    root.setAttribute("type", getType().get());
    root.setAttribute("key", boIdentifier.getBusinessObjectKey().get());
    document.appendChild(root);
    root.appendChild(getBusinessObjectDependencyHeaderElement(boIdentifier, document));
    root.appendChild(getInitialBO(boIdentifier).toElement(document, "initial"));
    return document;
  }

  @Override
  public void upsert(final Document document) throws AppException, InformationalException {
    for (Node node = document.getDocumentElement().getFirstChild(); node != null;
      node = node.getNextSibling()) {
      if ("BusinessObjectPart".equals(node.getNodeName())) {
        AbstractBOBuilder.upsert((Element) node);
      }
    }
  }

  /** Whether the model finds the business object's information. */
  @Override
  public boolean exists(final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {
    try {
      getBusinessObjectInformation(boIdentifier);
      return true;
    } catch (final RecordNotFoundException e) {
      return false;
    }
  }

  /** The header: a DependentBusinessObjectIdentifier element (type, key) a dependency. */
  protected Element getBusinessObjectDependencyHeaderElement(
    final BusinessObjectIdentifier boIdentifier, final Document document)
    throws AppException, InformationalException {
    final Element header = document.createElement("BusinessObjectDependencyHeader");
    for (final BusinessObjectIdentifier dependency
      : getDependentBusinessObjectIdentifiers(boIdentifier)) {
      final Element element = document.createElement("DependentBusinessObjectIdentifier");
      element.setAttribute("type", dependency.getBusinessObjectType());
      element.setAttribute("key", dependency.getBusinessObjectKey().get());
      header.appendChild(element);
    }
    return header;
  }

  protected BusinessObjectInformation createBusinessObjectInformation(final String key,
    final String name, final String type) {
    return BusinessObjectInformationFactoryImpl.get().createBusinessObjectInformation(name,
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(type, key));
  }

  /** Adds the code table, as a business object of type Codetable keyed by its name. */
  protected void addCodeTableBusinessTypeDependency(
    final Set<BusinessObjectIdentifier> boIdentifiers, final String tableName) {
    boIdentifiers.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(kCodetable,
        tableName));
  }
}

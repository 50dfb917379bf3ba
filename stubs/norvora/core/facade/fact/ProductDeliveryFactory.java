// Stands in for the platform's ProductDeliveryFactory (facade): lists the events of a case, rows of table CaseEvent, with the case's description.
package norvora.core.facade.fact;

import norvora.core.facade.intf.ProductDelivery;
import norvora.core.facade.struct.CaseIDAndTypeKey;
import norvora.core.facade.struct.EventDetails1;
import norvora.core.facade.struct.ListEventDetails1;
import norvora.core.facade.struct.ListEventKey;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.impl.EnvVars;
import norvora.core.struct.CaseEventDtls;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

public final class ProductDeliveryFactory {

  private static final DataAccess searchEventsByCase$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CaseEventDtls.class, ListEventKey.class, DataAccess.kNoArg2Class,
      "readmulti", "CaseEvent", "searchByCaseID", false, "startDate",
      DataAccess.kNoWhereClause));

  private ProductDeliveryFactory() {
  }

  public static ProductDelivery newInstance() {
    return new Impl();
  }

  private static final class Impl implements ProductDelivery {

    /** The events of the case by start date; the context is the case's product and reference. */
    @Override
    public ListEventDetails1 listEvent1(final ListEventKey key)
      throws AppException, InformationalException {
      final NorvoraValueList<CaseEventDtls> rows = new NorvoraValueList<>(CaseEventDtls.class);
      searchEventsByCase$da.execute(null, key, new StandardReadmultiOperation<>(
        Configuration.getReadMultiMax(), rows, false), false);
      final ListEventDetails1 result = new ListEventDetails1();
      for (final CaseEventDtls row : rows) {
        final EventDetails1 details = new EventDetails1();
        details.assign(row);
        details.typeCode = row.eventTypeCode;
        result.eventDetailsList.dtls.add(details);
      }
      final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();
      caseHeaderKey.caseID = key.caseID;
      final CaseHeaderDtls header = CaseHeaderFactory.newInstance().read(caseHeaderKey);
      final CaseIDAndTypeKey caseIDAndTypeKey = new CaseIDAndTypeKey();
      caseIDAndTypeKey.assign(header);
      result.contextDescription = CaseFactory.newInstance()
        .determineProductTypeDescription(caseIDAndTypeKey).productTypeDescription + " "
        + header.caseReference;
      result.isAppealsInstalledInd = Configuration.getBooleanProperty(
        EnvVars.ENV_APPEALS_ISINSTALLED);
      return result;
    }
  }
}

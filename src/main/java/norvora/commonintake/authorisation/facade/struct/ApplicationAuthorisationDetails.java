/*
 * Gathers an application authorisation view in one struct: who authorised it and on what date,
 * comments, and the integrated case, outcome plan and product delivery case with their references
 * and client-name strings. It also holds eight plan and case combination flags and three other
 * flags. No code here keeps the flags consistent, so whatever fills the struct decides which are
 * set.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.core.struct.InformationalMsgDtlsList;
import norvora.util.type.Date;
import norvora.util.type.DeepCloneable;

public class ApplicationAuthorisationDetails implements DeepCloneable {

  public boolean applicationAuthorisationInd = false;

  public Date authorisationDate = Date.kZeroDate;

  public String authorisedBy = "";

  public String comments = "";

  public boolean commentsInd = false;

  /**
   * Informational messages go in dtls, an InformationalMsgDtlsList from the core struct package
   * that each instance creates.
   */
  public InformationalMsgDtlsList dtls = new InformationalMsgDtlsList();

  public boolean evidenceInd = false;

  public long integratedCaseID = 0L;

  public boolean integratedCaseOnlyInd = false;

  public String integratedCaseReference = "";

  public String outcomePlanClients = "";

  public long outcomePlanID = 0L;

  public boolean planICPDExistInd = false;

  public boolean planICPDNotExistInd = false;

  public boolean planIntegratedCaseInd = false;

  public boolean planOnlyInd = false;

  public boolean planProductDeliveryInd = false;

  public String planReference = "";

  public long productDeliveryCaseID = 0L;

  public String productDeliveryCaseReference = "";

  public String productDeliveryClients = "";

  public boolean productDeliveryIntegratedCaseInd = false;

  public boolean productDeliveryOnlyInd = false;

  public long programAuthorisationDataID = 0L;

  public String userName = "";
}

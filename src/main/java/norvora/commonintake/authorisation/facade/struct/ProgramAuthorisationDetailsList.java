/*
 * Holds ProgramAuthorisationDetails rows, informational messages and five of the plan and case
 * flags found on ApplicationAuthorisationDetails. It lacks planICPDNotExistInd,
 * planProductDeliveryInd and productDeliveryOnlyInd, so copying flags from that struct drops those
 * three.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.core.struct.InformationalMsgDtlsList;
import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ProgramAuthorisationDetailsList implements DeepCloneable {

  public NorvoraValueList<ProgramAuthorisationDetails> dtls = new NorvoraValueList<>(ProgramAuthorisationDetails.class);

  public InformationalMsgDtlsList informationDtls = new InformationalMsgDtlsList();

  public boolean integratedCaseOnlyInd = false;

  public boolean planICPDExistInd = false;

  public boolean planIntegratedCaseInd = false;

  public boolean planOnlyInd = false;

  public boolean productDeliveryIntegratedCaseInd = false;
}

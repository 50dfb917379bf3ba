/*
 * Carries comments, outcome plan and product delivery client strings, and three flags for only-OP,
 * only-PD or both. Nothing here makes the flags mutually exclusive.
 */
package norvora.commonintake.authorisation.facade.struct;

import norvora.util.type.DeepCloneable;

public class ProgramAuthorisationData implements DeepCloneable {

  public boolean bothOPPDClients = false;

  public String comments = "";

  public boolean onlyOPClients = false;

  public boolean onlyPDClients = false;

  public String outcomePlanClients = "";

  public String productDeliveryClients = "";
}

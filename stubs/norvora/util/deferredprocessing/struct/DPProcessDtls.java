// Stands in for the platform's struct DPProcessDtls: a row of table DPProcess, the registration of a deferred process with the operation that runs it.
package norvora.util.deferredprocessing.struct;

import norvora.util.type.DeepCloneable;

public class DPProcessDtls implements DeepCloneable {

  public String processName = "";

  /** A class with a static newInstance() (a factory), or a public no-argument constructor. */
  public String className = "";

  /** Its operation taking (long ticketID, long instanceDataID, boolean transactionFlag). */
  public String methodName = "";
}

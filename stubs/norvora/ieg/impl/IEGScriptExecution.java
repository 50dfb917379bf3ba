// Stands in for the platform's IEGScriptExecution: an execution of an intake script on a datastore root entity, the form being filled; kept as a row of table IEGExecutionState once saved.
package norvora.ieg.impl;

import norvora.ieg.entity.struct.IEGExecutionStateDtls;

public final class IEGScriptExecution {

  final IEGExecutionStateDtls dtls;

  IEGScriptExecution(final IEGExecutionStateDtls dtls) {
    this.dtls = dtls;
  }

  /** 0 until the execution is first saved. */
  public long getExecutionID() {
    return dtls.executionID;
  }

  public long getRootEntityID() {
    return dtls.rootEntityID;
  }

  public void setSchemaName(final String schemaName) {
    dtls.schemaName = schemaName;
  }
}

/*
 * Persistent log entry that ties one intake program under authorisation to its application case,
 * product delivery, integrated case, outcome plan and the callback datastore entity. The two
 * created flags record whether the integrated case or outcome plan was made by the authorisation
 * run. On rollback, callbacks use them to choose between closing those cases and removing added
 * participant roles; on completion, they decide whether to create case relationships. Updates go
 * through the optimistic lock, so they pass the version number.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.user.impl.User;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.DateTime;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

/**
 * Programs to be authorised are stored on this entity.
 *
 * The notification of the programs to be authorised.
 */
@ImplementedBy(AuthorisationDataLogImpl.class)
public interface AuthorisationDataLog extends StandardEntity, Insertable,
  OptimisticLockModifiable {

  public void setApplicationCase(final ApplicationCase applicationCase);

  public void setIntegratedCase(final CaseHeader integratedCase);

  public void setOutcomePlan(final CaseHeader outcomePlan);

  public void setProductDelivery(final ProductDelivery productDelivery);

  /**
   * The datastore ID is the evidence broker passthrough ID, and search(long) matches on it.
   */
  public void setDatastore(final long datastoreID);

  public void setProgram(final IntakeProgramApplication program);

  /**
   * Rollback sets the record status to cancelled.
   */
  public void setRecordStatus(final RECORDSTATUSEntry recordStatus);

  public void setCreatedBy(final User createdBy);

  public void setCreatedTimestamp(final DateTime createdTimestamp);

  public void setComments(final String comments);

  public void setIntegratedCaseCreated(final boolean integratedCaseCreated);

  public void setOutcomePlanCreated(final boolean outcomePlanCreated);

  public ApplicationCase getApplicationCase();

  public ProductDelivery getProductDelivery();

  public CaseHeader getIntegratedCase();

  public CaseHeader getOutcomePlan();

  public IntakeProgramApplication getProgram();

  public long getDatastore();

  public RECORDSTATUSEntry getRecordStatus();

  public String getComments();

  public User getCreatedBy();

  public boolean isIntegratedCaseCreated();

  public boolean isOutcomePlanCreated();

}

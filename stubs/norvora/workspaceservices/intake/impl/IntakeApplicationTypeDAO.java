// Stands in for the platform's IntakeApplicationTypeDAO: reads intake application types by ID and by channel.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.util.persistence.StandardDAO;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;

@ImplementedBy(IntakeApplicationTypeDAOImpl.class)
public interface IntakeApplicationTypeDAO extends StandardDAO<IntakeApplicationType> {

  /** The types of the channel that are not cancelled. */
  List<IntakeApplicationType> listActiveByChannel(ApplicationChannelEntry channel);
}
